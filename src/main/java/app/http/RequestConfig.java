/*
 * Holds mutable per-client request settings: three timeout values that default to 60, an ordered
 * header map, and chainable setters for the timeouts.
 */
package app.http;

import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestConfig {


    public int connectTimeout = 60;
    /**
     * A LinkedHashMap, so headers keep insertion order when copied out. The field is public and
     * getHeaders returns it directly, so callers mutate this live map.
     */
    public Map<String, String> headers = new LinkedHashMap<>();
    public int writeTimeout = 60;
    public int readTimeout = 60;


    public RequestConfig() {
    }

    public void putHeader(String key, String val) {
        headers.put(key, val);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }

    public RequestConfig setWriteTimeout(int timeout) {
        writeTimeout = timeout;
        return this;
    }

    public RequestConfig setConnectTimeout(int timeout) {
        connectTimeout = timeout;
        return this;
    }

    /**
     * Stores the caller's map itself rather than a copy. A null argument is ignored and the
     * current headers are kept.
     */
    public void setHeaders(Map<String, String> headers) {
        if (headers != null) {
            this.headers = headers;
        }
    }

    public RequestConfig setReadTimeout(int timeout) {
        readTimeout = timeout;
        return this;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 55) + connectTimeout +
                StringDecryptKt.decryptString(new byte[]{}, 164) + headers +
                StringDecoder.decode(new byte[]{}, 61) + writeTimeout +
                StringDecoder.decode(new byte[]{}, 174) + readTimeout +
                "}";
    }
}
