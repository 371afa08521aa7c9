/*
 * Shows the native action bar on bind: the title gets the ad's display name and the button gets
 * the action text when there is one. Both the bar and the button call clickAd. clickAd is static,
 * so any part holding the page context can reuse the same click path: open the ad, log the click,
 * then tell the player bridge.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

/** The page's action bar: the ad's name and its action; a click on it opens the ad, logs and tells the page's bridge. */
public class RewardActionBarPresenter extends BasePresenter implements View.OnClickListener {
    /**
     * The context passed in; it is used instead of the inherited ones for the ad, the action bar
     * control and clicks.
     */
    private final RewardPresenterContext pageContext;
    private View actionBar;

    public RewardActionBarPresenter(RewardPresenterContext pageContext) {
        this.pageContext = pageContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Found once in onCreate, before onBind and onUnbind use it.
        actionBar = findViewById(R.id.ksad_reward_action_bar);
    }

    @Override
    public void onBind() {
        super.onBind();
        AdInfo adInfo = AdInfoUtils.getAdInfo(pageContext.mAdTemplate);
        ((TextView) findViewById(R.id.ksad_action_bar_title)).setText(AdInfoUtils.getDisplayName(adInfo));
        TextView button = findViewById(R.id.ksad_action_bar_btn);
        String action = AdInfoUtils.getAdActionDescription(adInfo);
        // With a null or empty action description, the button keeps its layout text.
        if (action != null && !action.isEmpty()) {
            button.setText(action);
        }
        actionBar.setVisibility(View.VISIBLE);
        // The action bar control is told that the native bar is showing, and given its view, only
        // after the bar is made visible.
        pageContext.actionBarControl.notifyActionBarShown(RewardActionBarControl.ShowActionBarResult.SHOW_NATIVE, actionBar);
        actionBar.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        clickAd(pageContext);
    }

    /** Opens the page's ad and logs the click. */
    public static void clickAd(RewardPresenterContext context) {
        // The click is handled first and logged with the page's report data second; the bridge
        // hears it last, and a page with no bridge skips only that step.
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(context.mContext, context.mAdTemplate));
        AdLogRecord.reportClick(context.mAdTemplate, context.mReportExtData);
        if (context.mPlayerBridge != null) {
            context.mPlayerBridge.onAdClicked();
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Clearing the bar's listener stops taps on the bar from reaching clickAd after unbind.
        actionBar.setOnClickListener(null);
    }
}
