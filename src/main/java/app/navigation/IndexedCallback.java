package app.navigation;

/**
 * Told the state of each part of a request group: 0 done, 1 and 2 the two named failure results.
 */
public interface IndexedCallback {
    void onIndexed(MediaRequest request, int type);
}
