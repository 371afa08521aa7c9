package app.navigation;

/** A service told of each request's result: 1 when it reached its target, 2 when it was stopped, else 0. */
public interface IndexedCallback {
    void onIndexed(MediaRequest request, int type);
}
