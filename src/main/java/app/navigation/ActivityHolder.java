package app.navigation;

/**
 * Keeps a tracked request open after its activity or callback started: its result is handed in
 * later through RequestGroup.handleResult(request, result), which completes the group.
 */
public class ActivityHolder {
    public static void onNavigated(MediaRequest request, FragmentRequest result) {
        app.support.Logger2.getInstance().debug("%s waits for its target", request.getRequestKey());
    }
}
