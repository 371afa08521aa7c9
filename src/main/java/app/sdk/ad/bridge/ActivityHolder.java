package app.sdk.ad.bridge;

import ad.bridge.AdContext;
import ad.view.base.BaseAdView;

import android.view.View;

/**
 * Renders a house template ad view that finished loading without a host: into the host of its show (not shown
 * yet, its show renders it).
 */
public class ActivityHolder {
    public static class Renderer {
        public void render(View view, String slotKey) {
            AdContext host = view instanceof BaseAdView ? ((BaseAdView) view).getHost() : null;
            if (host != null && view.getParent() == null) {
                host.addView(view, slotKey);
            }
        }
    }

    private static final Renderer RENDERER = new Renderer();

    public static Renderer getRenderer() {
        return RENDERER;
    }
}
