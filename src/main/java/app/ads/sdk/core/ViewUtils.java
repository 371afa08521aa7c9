package app.ads.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Hands a full-screen ad view (reward video, video interstitial) to the SDK's ad page
 * (VigameApiActivity) and closes that page again.
 */
public final class ViewUtils {
    private static View rootView;
    private static WeakReference<Activity> page = new WeakReference<>(null);

    private ViewUtils() {
    }

    public static void setupRootView(View view) {
        rootView = view;
    }

    /** Called by the ad page when it opens: it shows the view that was handed over. */
    public static View attach(Activity activity) {
        page = new WeakReference<>(activity);
        View view = rootView;
        rootView = null;
        return view;
    }

    public static void closeActivity(Context context) {
        Activity activity = page.get();
        if (activity != null) {
            activity.finish();
        }
        page = new WeakReference<>(null);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
