package app.data.cache.loader;

/** Gets one string result, such as the channel the channel fetch found. */
public interface StringCallback {
    void onResult(String value);
}
