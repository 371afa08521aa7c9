package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/**
 * The frame the reward page shows when its video ends: the ad's name and its action button, laid out for the screen
 * (portrait or landscape) and the video (vertical or not). A click on the button, or on the frame, goes to the listener.
 */
public class TailFrameView extends LinearLayout implements View.OnClickListener {
    private TextView titleView;
    private TextView buttonView;
    private RewardPresenterContext callerContext;
    private TailFrameClickListener clickListener;

    public TailFrameView(Context context) {
        super(context);
    }

    public TailFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallerContext(RewardPresenterContext callerContext) {
        this.callerContext = callerContext;
    }

    public void setClickListener(TailFrameClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Fills the frame with the page's ad: stacked on a portrait screen or for a vertical video, side by side otherwise. */
    public void bindView(Context context, boolean portrait, boolean verticalVideo) {
        if (titleView == null) {
            titleView = new TextView(context);
            buttonView = new TextView(context);
            addView(titleView);
            addView(buttonView);
        }
        setGravity(Gravity.CENTER);
        setOrientation(portrait || verticalVideo ? VERTICAL : HORIZONTAL);
        refreshTailFrame();
        setOnClickListener(this);
        buttonView.setOnClickListener(this);
    }

    /** Shows the ad's name and action again (after the page's state changed, e.g. the reward was earned). */
    public void refreshTailFrame() {
        if (titleView == null || callerContext == null) {
            return;
        }
        AdInfo adInfo = AdInfoUtils.getAdInfo(callerContext.mAdTemplate);
        titleView.setText(AdInfoUtils.getDisplayName(adInfo));
        buttonView.setText(AdInfoUtils.getAdActionDescription(adInfo));
    }

    public void destroy() {
        setOnClickListener(null);
        if (buttonView != null) {
            buttonView.setOnClickListener(null);
        }
        clickListener = null;
    }

    @Override
    public void onClick(View view) {
        if (callerContext != null) {
            AdClickHandler.handleClick(new AdClickHandler.ClickParams(getContext(), callerContext.mAdTemplate));
        }
        if (clickListener != null) {
            clickListener.onClick(view == buttonView);
        }
    }
}
