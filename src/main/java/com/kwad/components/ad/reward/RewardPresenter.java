package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdInfo;

/** The reward page's confirm page (what is shown before the page is left early) and what it reports. */
public class RewardPresenter {

    /** What the confirm page tells its caller: shown, closed (the user stays), a result (the user leaves), errors. */
    public abstract static class Callback {
        public void onShow() {
        }

        public void onClose() {
        }

        public void onResult(boolean confirmed) {
        }

        public void onProgress(int current, int total) {
        }

        public void onAdError() {
        }

        public void onAdResume() {
        }
    }

    /** The confirm page for the page's ad, in the page's style, under the given title (null: none). */
    public static PageInfo2 createPageInfo(RewardPresenterContext context, String title) {
        PageInfo2 pageInfo = new PageInfo2();
        AdInfo adInfo = AdInfoUtils.getAdInfo(context.mAdTemplate);
        pageInfo.style = context.mPageStyle;
        pageInfo.title = title;
        if (adInfo.adBaseInfo != null) {
            pageInfo.appName = adInfo.adBaseInfo.appName;
            pageInfo.packageName = adInfo.adBaseInfo.appPackageName;
            pageInfo.iconUrl = adInfo.adBaseInfo.appIconUrl;
            pageInfo.descText = adInfo.adBaseInfo.adDescription;
        }
        return pageInfo;
    }

    public static class PageInfo2 extends BaseModel {
        public int style;
        public String title;
        public String subtitle;
        public String descText;
        public String iconUrl;
        public String buttonText;
        public String imageUrl;
        public String appName;
        public String packageName;
        public String tag;

        public int getStyle() {
            return style;
        }
    }
}
