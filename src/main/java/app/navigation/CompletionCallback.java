package app.navigation;

/** Told once every request of a navigation has its result. */
public interface CompletionCallback {
    void onComplete(FragmentRequest result);
}
