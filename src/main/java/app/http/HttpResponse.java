/*
 * Holds the outcome of one request as HttpClientManager fills it, starting from defaults that a
 * failed blocking call leaves unchanged.
 */
package app.http;

import com.u.boh.StringDecoder;


public class HttpResponse {

    /**
     * Stays 500 when a blocking request throws before a reply is read; asynchronous failures
     * overwrite it with failureCode.
     */
    public int statusCode = 500;
    public String message = "";
    public String text = "";
    /**
     * No HttpClientManager method sets this, so it stays 0 unless a caller sets it.
     */
    public long duration = 0;
    /**
     * Set only by the byte-reading methods; text-reading methods leave it null.
     */
    public byte[] body;

    public long getDuration() {
        return duration;
    }

    public byte[] getBody() {
        return body;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Quotes text and message between decoded field labels and ends with a brace; body is left
     * out.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, 225) +
                text + '\'' + StringDecoder.decode(new byte[]{}, 13) +
                statusCode + StringDecoder.decode(new byte[]{}, 142) + duration +
                StringDecoder.decode(new byte[]{}, 210) + message + '\'' +
                '}';
    }
}
