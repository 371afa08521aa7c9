/*
 * Holds the server's display settings for one ad, as a tree of nested models. Top-level fields
 * pick a block for the play detail page, the play end, the feed card, browsing and extra display
 * tags. Any block the object has not been given stays null, and unset ints and booleans keep
 * Java's defaults of 0 and false.
 */
package com.kwad.sdk.core.response.model;

public class AdStyleInfo extends BaseModel {
    public String playableExtraData;
    public boolean slideClick;
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo playDetailInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo playEndInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo feedAdInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;

    /**
     * Groups the detail page parts: web card, top toolbar, action bar, patch ad, common settings
     * and draw ad, plus a type code.
     */
    public static class PlayDetailInfo extends BaseModel {
        public int type;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;

        /**
         * Three long show times: for the translate button, the light button and the card.
         */
        public static class ActionBarInfo extends BaseModel {
            public long translateBtnShowTime;
            public long lightBtnShowTime;
            public long cardShowTime;
        }

        /**
         * Int settings for the middle end card show time, a reward full-click switch and a reward
         * interaction type.
         */
        public static class DetailCommonInfo extends BaseModel {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
        }

        /**
         * Toolbar call button text and show time, a reward icon URL and call text, a style code
         * and a maximum timeout.
         */
        public static class DetailTopToolBarInfo extends BaseModel {
            public long callButtonShowTime;
            public String callButtonDescription;
            public String rewardIconUrl;
            public String rewardCallDescription;
            public int style;
            public long maxTimeOut;
        }

        /**
         * A single flag, forcedWatch.
         */
        public static class DrawAdInfo extends BaseModel {
            public boolean forcedWatch;
        }

        /**
         * Fields come in weak and strong style sets, each with a title, an ad mark, appear and
         * show times and a close flag. The weak set also has an icon and a downloading title, and
         * the strong set a card URL and a subtitle.
         */
        public static class PatchAdInfo extends BaseModel {
            public String weakStyleIcon;
            public String weakStyleTitle;
            public String weakStyleDownloadingTitle;
            public String weakStyleAdMark;
            public long weakStyleAppearTime;
            public boolean weakStyleEnableClose;
            public int typePortrait;
            public String strongStyleCardUrl;
            public long strongStyleAppearTime;
            public String strongStyleTitle;
            public String strongStyleSubTitle;
            public String strongStyleAdMark;
            public boolean strongStyleEnableClose;
            public long weakStyleShowTime;
            public long strongStyleShowTime;
        }

        /**
         * Strong-style item fields (id, picture, item URL, price, price after commission, two
         * commission amounts), plus a platform type code, a link and a link code. Prices and
         * amounts are kept as strings.
         */
        public static class PatchEcInfo extends BaseModel {
            public int platformTypeCode;
            public String strongStyleItemId;
            public String strongStylePicUrl;
            public String strongStyleItemUrl;
            public String strongStyleItemPrice;
            public String strongStylePriceAfterComm;
            public String strongStyleUserCommAmountBuying;
            public String strongStyleUserCommAmountSharing;
            public String nebulaKwaiLink;
            public String linkCode;
        }

        /**
         * Widget icon, labels for download start, ongoing and resume and for install and open, and
         * a type code.
         */
        public static class WidgetAdInfo extends BaseModel {
            public String widgetAdIcon;
            public String downloadStartLabel;
            public String downloadOngoingLabel;
            public String downloadResumeLabel;
            public String installAppLabel;
            public String openAppLabel;
            public int type;
        }

        /**
         * Card URL and card data with landscape and portrait type codes (longs), a style, a
         * timeout, a show time and a card type.
         */
        public static class DetailWebCardInfo extends BaseModel {
            public int style;
            public long maxTimeOut;
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public long cardShowTime;
            public int cardType;
        }
    }

    /**
     * Browse switch and duration as ints, with a reward description text.
     */
    public static class AdBrowseInfo extends BaseModel {
        public int enableAdBrowse;
        public int adBrowseDuration;
        public String rewardDescription;
    }

    /**
     * The end block's type code and showLandingPage3 value, with its web card and top toolbar.
     */
    public static class PlayEndInfo extends BaseModel {
        public int type;
        public int showLandingPage3;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;

        /**
         * Like the detail web card, but with a play count and a delay time as well as a show time.
         */
        public static class AdWebCardInfo extends BaseModel {
            public long typeLandscape;
            public long typePortrait;
            public String cardUrl;
            public String cardData;
            public int cardShowPlayCount;
            public long cardShowTime;
            public long cardDelayTime;
        }

        public static class EndTopToolBarInfo extends BaseModel {
            public String callButtonDescription;
            public String rewardIconUrl;
        }
    }

    /**
     * A tag made of one text.
     */
    public static class ExposeTagInfo extends BaseModel {
        public String text;
    }

    /**
     * List of expose tags; null until set.
     */
    public static class ExtraDisplayInfo extends BaseModel {
        public java.util.List<com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo> exposeTagInfoList;
    }

    /**
     * A template config string and a double height ratio.
     */
    public static class FeedAdInfo extends BaseModel {
        public String templateConfig;
        public double heightRatio;
    }
}
