package com.kwad.components.ad.reward;

import com.kwad.sdk.core.response.base.BaseModel;

public class RewardPresenter {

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
    }
}
