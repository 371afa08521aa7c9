package app.config2;

import android.util.Xml;

import app.util.codec.StringDecryptKt;
import com.ixletro.AnalyticsTracker;
import com.u.boh.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlConfig {

    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<String> categories = new ArrayList<>();
    private String xmlSource;
    private ArrayList<ConfigAccessor> headers;
    private ArrayList<ConfigAccessor> tabs;
    private ArrayList<ConfigAccessor> footers;
    private ArrayList<ConfigAccessor> menus;
    private ArrayList<ConfigAccessor> banners;
    private HashMap<String, String> attributes;

    public void parse(String source) {
        if (xmlSource != null && xmlSource.equals(source)) {
            return;
        }
        headers = null;
        attributes = null;
        tabs = null;
        footers = null;
        menus = null;
        banners = null;
        names.clear();
        categories.clear();
        XmlPullParser xmlPullParser = Xml.newPullParser();
        ByteArrayInputStream bs = new ByteArrayInputStream(source.getBytes());
        try {
            xmlPullParser.setInput(bs, StringDecryptKt.decryptString(new byte[]{}, 56));
            int eventType = xmlPullParser.getEventType();
            ConfigAccessor currentAccessor = null;
            ArrayList<ConfigAccessor> currentList = null;
            boolean flag = false;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String tag = xmlPullParser.getName();
                    if (StringDecryptKt.decryptString(new byte[]{}, 68).equals(tag)) {
                        currentList = new ArrayList<>();
                        headers = currentList;
                    } else if (StringDecryptKt.decryptString(new byte[]{}, 184).equals(tag)) {
                        currentList = new ArrayList<>();
                        banners = currentList;
                    } else if (StringDecoder.decode(new byte[]{}, 159).equals(tag)) {
                        currentList = new ArrayList<>();
                        footers = currentList;
                    } else if (StringDecryptKt.decryptString(new byte[]{}, 151).equals(tag)) {
                        currentList = new ArrayList<>();
                        tabs = currentList;
                    } else if (StringDecryptKt.decryptString(new byte[]{}, 13).equals(tag)) {
                        currentList = new ArrayList<>();
                        menus = currentList;
                    } else if (StringDecryptKt.decryptString(new byte[]{}, 204).equals(tag)) {
                        HashMap<String, String> attrMap = new HashMap<>();
                        int attributeCount = xmlPullParser.getAttributeCount();
                        for (int n = 0; n < attributeCount; n++) {
                            attrMap.put(xmlPullParser.getAttributeName(n), xmlPullParser.getAttributeValue(n));
                        }
                        currentAccessor = new ConfigAccessor(attrMap);
                    } else if (StringDecoder.decode(new byte[]{}, 179).equals(tag)) {
                        attributes = new HashMap<>();
                        flag = true;
                    } else if (flag) {
                        String text = xmlPullParser.nextText();
                        attributes.put(tag, text);
                    } else if (StringDecryptKt.decryptString(new byte[]{}, 75).equals(tag)) {
                        String text = xmlPullParser.nextText();
                        if (text.length() > 0) {
                            String[] split = text.split(StringDecoder.decode(new byte[]{}, 94));
                            if (split.length > 0) {
                                Collections.addAll(categories, split);
                            }
                        }
                    } else if (StringDecoder.decode(new byte[]{}, 43).equals(tag)) {
                        String attrValue = xmlPullParser.getAttributeValue(null, StringDecryptKt.decryptString(new byte[]{}, 124));
                        if (attrValue != null) {
                            names.add(attrValue);
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    String tag = xmlPullParser.getName();
                    if (StringDecoder.decode(new byte[]{}, 4).equals(tag)) {
                        if (currentList != null) {
                            currentList.add(currentAccessor);
                        }
                    } else if (StringDecoder.decode(new byte[]{}, 196).equals(tag)) {
                        flag = false;
                    }
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        xmlSource = source;
    }

    public String getXmlSource() {
        return xmlSource;
    }

    public ArrayList<ConfigAccessor> getBanners() {
        return banners;
    }

    public ArrayList<ConfigAccessor> getHeaders() {
        return headers;
    }

    public ArrayList<ConfigAccessor> getFooters() {
        return footers;
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public boolean containsName(String name) {
        for (int i = 0; i < names.size(); i++) {
            if (names.get(i).equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    public String getAttribute(String key) {
        return attributes != null ? attributes.get(key) : null;
    }

    public ArrayList<ConfigAccessor> getTabs() {
        return tabs;
    }

    public ArrayList<ConfigAccessor> getMenus() {
        return menus;
    }

    public void dispatchEvent(ConfigAccessor configAccessor, ConfigAccessor.Callback2 callback2Impl) {
        String tag = configAccessor.getBeta();
        reportSecondary(configAccessor);
        if (callback2Impl == null) {
            return;
        }
        if (StringDecryptKt.decryptString(new byte[]{}, 149).equals(tag)) {
            callback2Impl.onCancel(configAccessor.getPrimary());
        } else if (StringDecoder.decode(new byte[]{}, 101).equals(tag)) {
            callback2Impl.onProgress(configAccessor.getPrimary(), configAccessor.getQuaternary());
        } else if (StringDecryptKt.decryptString(new byte[]{}, 23).equals(tag)) {
            callback2Impl.onError(configAccessor.getPrimary());
        } else if (StringDecryptKt.decryptString(new byte[]{}, 252).equals(tag)) {
            callback2Impl.onFinish(configAccessor.getPrimary());
        } else if (StringDecoder.decode(new byte[]{}, 231).equals(tag)) {
            callback2Impl.onStop(configAccessor.getQuaternary());
        } else if (StringDecoder.decode(new byte[]{}, 168).equals(tag)) {
            callback2Impl.onStart(configAccessor.getPrimary());
        } else if (StringDecoder.decode(new byte[]{}, 78).equals(tag)) {
            String quaternary = configAccessor.getQuaternary();
            quaternary = quaternary.replace(StringDecoder.decode(new byte[]{}, 208), StringDecryptKt.decryptString(new byte[]{}, 249));
            callback2Impl.onUpdate(configAccessor.getPrimary(), quaternary);
        }
    }

    public void report(ConfigAccessor accessor) {
        String marker = accessor.getSecondary();
        String value = getAttribute(StringDecoder.decode(new byte[]{}, 182));
        if (value != null && marker != null) {
            AnalyticsTracker.trackEvent(value, marker);
        }
    }

    public void reportSecondary(ConfigAccessor accessor) {
        String marker = accessor.getSecondary();
        String value = getAttribute(StringDecryptKt.decryptString(new byte[]{}, 14));
        if (value != null && marker != null) {
            AnalyticsTracker.trackEvent(value, marker);
        }
    }
}
