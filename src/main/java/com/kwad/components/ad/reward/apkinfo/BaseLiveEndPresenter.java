package com.kwad.components.ad.reward.apkinfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

/**
 * A part of the reward page whose views sit in the page's layout, behind a view stub until first shown:
 * {@link #inflateStub}/{@link #initRootView} find (or inflate) its root, {@link #bindData} hands it the ad's data.
 */
public abstract class BaseLiveEndPresenter {
    protected ViewGroup rootView;
    protected RewardData rewardData;

    /** The root by its id in {@code parent}, else inflated from the stub with {@code stubId}. */
    public void inflateStub(ViewGroup parent, int stubId, int rootId) {
        if (rootView != null || parent == null) {
            return;
        }
        View root = parent.findViewById(rootId);
        if (root == null) {
            View stub = parent.findViewById(stubId);
            if (stub instanceof ViewStub) {
                root = ((ViewStub) stub).inflate();
            }
        }
        if (root instanceof ViewGroup) {
            rootView = (ViewGroup) root;
        }
    }

    public void initRootView(ViewGroup parent, int stubId, int rootId) {
        inflateStub(parent, stubId, rootId);
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public void bindData(RewardData data) {
        rewardData = data;
    }
}
