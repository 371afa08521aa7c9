package ad.bridge;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

/** Test host for ad views: an AdContext over an activity that puts every ad view into one container. */
public class ContainerHost implements AdContext {
    private final Activity activity;
    private final FrameLayout container;

    public ContainerHost(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void addView(View view, String slotKey) {
        container.addView(view);
    }
}
