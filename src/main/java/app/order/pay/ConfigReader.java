package app.order.pay;

import android.content.Context;
import android.util.Xml;

import app.model3.Request2;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A pay channel's fee list, read from its asset XML file: every element with a name attribute is one
 * fee item (its attributes name, type, value, status, tag, label, owner, code fill a Request2).
 */
public class ConfigReader {

    private String rawXml;
    private final List<Request2> items = new ArrayList<>();

    public void load(Context context, String fileName) {
        items.clear();
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            rawXml = out.toString("UTF-8");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new ByteArrayInputStream(rawXml.getBytes(StandardCharsets.UTF_8)), "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getAttributeValue(null, "name") != null) {
                    Request2 item = new Request2(parser.getAttributeValue(null, "name"));
                    item.setType(parser.getAttributeValue(null, "type"));
                    item.setValue(parser.getAttributeValue(null, "value"));
                    item.setStatus(parser.getAttributeValue(null, "status"));
                    item.setTag(parser.getAttributeValue(null, "tag"));
                    item.setLabel(parser.getAttributeValue(null, "label"));
                    item.setOwner(parser.getAttributeValue(null, "owner"));
                    item.setCode(parser.getAttributeValue(null, "code"));
                    items.add(item);
                }
            }
        } catch (Exception e) {
            rawXml = null;
            items.clear();
        }
    }

    public String getRawXml() {
        return rawXml;
    }

    public int getItemCount() {
        return items.size();
    }

    /** The items of that name in file order, or null if there is none. */
    public List<Request2> getItemsByName(String name) {
        List<Request2> found = new ArrayList<>();
        for (Request2 item : items) {
            if (item.getName().equals(name)) {
                found.add(item);
            }
        }
        return found.isEmpty() ? null : found;
    }

    /** The item of that name at that rank among its namesakes (0 = first in the file), or null. */
    public Request2 findItemByNamePriority(String name, int priority) {
        List<Request2> found = getItemsByName(name);
        if (found == null || priority < 0 || priority >= found.size()) {
            return null;
        }
        return found.get(priority);
    }
}
