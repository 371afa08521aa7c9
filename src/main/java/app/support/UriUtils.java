package app.support;

/** String checks for the router's keys. */
public class UriUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
