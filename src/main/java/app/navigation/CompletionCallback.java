package app.navigation;

/**
 * Told once every part of a navigation request has a result.
 */
public interface CompletionCallback {
    void onComplete(FragmentRequest result);
}
