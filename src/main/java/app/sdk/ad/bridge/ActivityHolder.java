package app.sdk.ad.bridge;

import ad.fullscreen.ActivityProvider;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Renders a house ad view that finished loading without a host: into the content of the current activity.
 */
public class ActivityHolder {
    public static class Renderer {
        public void render(View view, String slotKey) {
            Activity activity = ActivityProvider.getActivity();
            if (activity != null && view.getParent() == null) {
                ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
            }
        }
    }

    private static final Renderer RENDERER = new Renderer();

    public static Renderer getRenderer() {
        return RENDERER;
    }
}
