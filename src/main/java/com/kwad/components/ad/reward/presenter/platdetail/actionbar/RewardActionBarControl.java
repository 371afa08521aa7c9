package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The reward page's action bar: the parts that place themselves by it hear when it shows. */
public class RewardActionBarControl {
    /** How the action bar shows: the page's own (native) bar. */
    public enum ShowActionBarResult {
        SHOW_NATIVE
    }

    private final List<ActionBarCallback> callbacks = new CopyOnWriteArrayList<>();

    public void addActionBarCallback(ActionBarCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeActionBarCallback(ActionBarCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyActionBarShown(ShowActionBarResult result, View view) {
        for (ActionBarCallback callback : callbacks) {
            callback.onActionBarShown(result, view);
        }
    }
}
