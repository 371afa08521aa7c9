package app.data.cache.loader;

/** Gets a result of two strings, such as a handler's event and channel. */
public interface StringPairCallback {
    void onResult(String first, String second);
}
