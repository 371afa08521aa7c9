/*
 * Carries a status code and message, defaulting to 0 and empty, and copies both into a string map.
 */
package app.callback;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.util.HashMap;

public class ResultInfo {

    private int code = 0;
    private String message = "";

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Writes the code as a decimal string and the message under two decoded keys, replacing any
     * entries already under those keys.
     */
    public void addToMap(HashMap<String, String> data) {
        String sCode = String.valueOf(getCode());
        data.put(StringDecryptKt.decryptString(new byte[]{}, 57), sCode);
        String msg = getMessage();
        data.put(StringDecoder.decode(new byte[]{}, 109), msg);
    }

    /**
     * Fills a fresh map, so the text is HashMap.toString output with only these two entries, in
     * unspecified order.
     */
    public String describe() {
        HashMap<String, String> map = new HashMap<>();
        addToMap(map);
        return map.toString();
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
