/*
 * Holds the outcome of an ad operation and turns it into JSON. The four public text fields are set
 * at construction. Title, source, url and code are added later through setValues. All eight values
 * are written into one JSON string.
 */
package ad.bridge;

import static app.util.codec.StringDecryptKt.decryptString;

import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdResult {
	public String type;
	public String name;
	public String detail;
	public String message;
	private String title;
	private int code;
	private String source;
	private String url;

	public AdResult(String type_in, String name_in, String detail_in, String message_in) {
		type = type_in;
		name = name_in;
		detail = detail_in;
		message = message_in;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}


	public void setValues(String title, String source, String url, int code) {
		this.title = title;
		this.source = source;
		this.url = url;
		this.code = code;
	}

	/**
	 * Before setValues runs, code is 0 and title, source and url are null, and org.json leaves out
	 * any key whose value is null. Any JSONException returns an empty string instead of partial
	 * JSON.
	 */
	public String toJson(){
		JSONObject obj = new JSONObject();
		try {
			obj.put(decryptString(new byte[]{}, 148), code);
			obj.put(StringDecoder.decode(new byte[]{}, 226), title);
			obj.put(StringDecoder.decode(new byte[]{}, 242), source);
			obj.put(StringDecoder.decode(new byte[]{}, 230), url);
			obj.put(StringDecoder.decode(new byte[]{}, 38), type);
			obj.put(decryptString(new byte[]{}, 177), name);
			obj.put(decryptString(new byte[]{}, 86), detail);
			obj.put(decryptString(new byte[]{}, 237), message);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}


		return obj.toString();
	}
}
