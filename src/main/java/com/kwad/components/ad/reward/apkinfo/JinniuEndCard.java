package com.kwad.components.ad.reward.apkinfo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPresenterContext;

/** The reward page's end card of a shop (Jinniu) ad: its root in the page, or the stub it inflates from. */
public class JinniuEndCard {
    private final RewardPresenterContext callerContext;
    @Nullable
    private final ViewStub stub;
    @Nullable
    private ViewGroup root;

    public JinniuEndCard(RewardPresenterContext callerContext, @Nullable ViewStub stub) {
        this.callerContext = callerContext;
        this.stub = stub;
    }

    public JinniuEndCard(RewardPresenterContext callerContext, @Nullable ViewGroup root) {
        this.callerContext = callerContext;
        this.stub = null;
        this.root = root;
    }

    public void hide() {
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }
}
