package com.kwad.components.ad.push;

import android.content.Context;

import com.kwad.components.ad.base.listener.AdShowCallback;
import com.kwad.components.core.overlay.ActivityOverlay;
import com.kwad.components.core.overlay.OverlayListener;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdTemplate;

/** The push ad: its card goes over the current activity (an {@link ActivityOverlay}) until that activity goes. */
public final class PushAdView implements OverlayListener {
    private final AdTemplate adTemplate;
    private final ActivityOverlay overlay = new ActivityOverlay();
    private AdShowCallback showCallback;

    public PushAdView(Context context, AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    /** A push needs an activity to go over, and no other push on screen. */
    public boolean isReady() {
        return ActivityLifecycleManager.getInstance().getCurrentActivity() != null && !PushAdHelper.getInstance().isShowing();
    }

    public void show(AdShowCallback callback) {
        showCallback = callback;
        overlay.show(adTemplate, this);
    }

    @Override
    public void onOverlayShown() {
        showCallback.onShow();
    }

    @Override
    public void onOverlayDismissed() {
        showCallback.onDismiss();
    }
}
