package app.navigation;

/** The target of a callback route. */
public interface TargetCallback {
    void onTarget(MediaRequest request, FragmentRequest result);
}
