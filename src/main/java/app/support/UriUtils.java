package app.support;

/**
 * Text checks for request keys and uris.
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
