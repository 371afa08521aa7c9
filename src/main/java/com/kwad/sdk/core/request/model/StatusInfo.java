/*
 * A status model with status and type ints, nested splash and native-ad parts, and a list of
 * RequestItemInfo. The splash style flags are disable switches and the native style flags are
 * enable switches. Their false defaults therefore point opposite ways.
 */
package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class StatusInfo extends BaseModel {
    public int status;
    public int type;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    /**
     * Element type is the RequestItemInfo model.
     */
    public java.util.List<com.kwad.sdk.core.request.model.RequestItemInfo> requestItems;

    public static class NativeAdRequestInfo extends BaseModel {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends BaseModel {
        public boolean enableShake;
        public boolean enableRotate;
    }

    public static class SplashAdInfo extends BaseModel {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends BaseModel {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
