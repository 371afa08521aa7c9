package app.dispatch.sdk.core.callback;

/** A listener told how a pay request ended (PayCallbackManager fans the result out to each). */
public interface ConfigCallback {
    void onSuccess();

    void onFailure(int code, String message);
}
