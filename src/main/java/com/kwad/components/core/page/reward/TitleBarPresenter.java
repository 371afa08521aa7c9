/*
 * Builds the title bar for the reward web page with a TitleBarHelper and routes its clicks back to
 * the shared web view presenter. onBind first decides whether the current page URL equals the ad's
 * H5 URL, then initTitleBar sets the title, close button, click listener and initial visibility
 * and subscribes to page status changes. The left click passes that URL flag to
 * onTitleBarLeftClick, and the right click goes to the presenter's PageHelper when one is set.
 */
package com.kwad.components.core.page.reward;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.u.boh.StringDecoder;
import com.kwad.components.core.page.helper.PageHelper;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.components.core.titlebar.TitleInfo;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.List;

public final class TitleBarPresenter extends BaseRewardPresenter {

    /**
     * True when the loaded page URL matches the ad's H5 URL under TextUtils.equals; computed once
     * per bind.
     */
    private boolean mIsLandingPageUrl;
    private TitleBarHelper mTitleBarHelper;

    private void handleLeftClick(View view) {
        if (mWebViewPresenter != null) {
            mWebViewPresenter.onTitleBarLeftClick(mIsLandingPageUrl, view);
        }
    }

    private void handleRightClick(View view) {
        PageHelper helper = mWebViewPresenter.mPageHelper;
        if (helper != null) {
            helper.onTitleBarRightClick();
        }
    }

    private String getTitle() {
        // Starts from decoded default text; a non-empty page title wins, otherwise the ad's
        // display name is used when the template's ad list has a non-null first entry.
        String title = StringDecoder.decode(new byte[]{}, 17);
        if (!TextUtils.isEmpty(mWebViewPresenter.mPageTitle)) {
            title = mWebViewPresenter.mPageTitle;
        } else {
            List<AdInfo> adInfoList = mWebViewPresenter.mAdTemplate.adInfoList;
            if (adInfoList != null && adInfoList.size() > 0
                    && mWebViewPresenter.mAdTemplate.adInfoList.get(0) != null) {
                title = AdInfoUtils.getDisplayName(AdInfoHelper.getAdInfo(mWebViewPresenter.mAdTemplate));
            }
        }
        return title;
    }

    private void initTitleBar() {
        mTitleBarHelper = new TitleBarHelper(
                mWebViewPresenter.mContext);
        mTitleBarHelper.setTitleInfo(new TitleInfo(getTitle()));
        mTitleBarHelper.setShowClose(true);
        mTitleBarHelper.setClickListener(new TitleBarHelper.ClickListener() {
            @Override
            public final void onLeftClick(View view) {
                TitleBarPresenter.this.handleLeftClick(view);
            }

            @Override
            public final void onRightClick(View view) {
                TitleBarPresenter.this.handleRightClick(view);
            }
        });

        ViewGroup titleView = mTitleBarHelper.getTitleBarView();
        // The bar starts visible if any one of three conditions holds: the ad forces a
        // landing-page jump, the aggregate middle-page path is enabled, or the compliance title
        // bar is enabled. Otherwise it starts hidden.
        boolean isShowRightTxt =
                mWebViewPresenter.mAdTemplate.mIsForceJumpLandingPage
                        || AdInfoUtils.isAggregateMiddlePageShowPathEnabled(mWebViewPresenter.mAdTemplate)
                        || AdInfoUtils.isComplianceTitleBarEnabled(AdInfoHelper.getAdInfo(mWebViewPresenter.mAdTemplate));
        titleView.setVisibility(isShowRightTxt ? View.VISIBLE : View.GONE);

        // Later status changes override that initial choice: status 1 shows the bar and any other
        // value hides it, whatever the flags above were.
        mWebViewPresenter.addPageStatusListener(new PageStatusListener() {
            @Override
            public final void onPageStatusChanged(int status) {
                mTitleBarHelper
                        .getTitleBarView()
                        .setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public final void onBind() {
        super.onBind();
        mIsLandingPageUrl =
                TextUtils.equals(mWebViewPresenter.mPageUrl,
                        AdInfoUtils.getH5Url(AdInfoHelper.getAdInfo(mWebViewPresenter.mAdTemplate)));
        // mIsLandingPageUrl is set first so that clicks on the bar built here see this bind's
        // value.
        initTitleBar();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Callback through which the web view presenter reports page status; this presenter treats
     * only the value 1 as visible.
     */
    public interface PageStatusListener {

        void onPageStatusChanged(int status);
    }
}
