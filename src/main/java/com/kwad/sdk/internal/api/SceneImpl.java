/*
 * A public-field model of an ad request's scene. It holds the position id, ad count and style,
 * width, height and orientation, and bid response strings. It also holds optional label, splash
 * and native extra data objects. The two setters and three getters read and write the same public
 * fields.
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.base.BaseModel;

public class SceneImpl extends BaseModel implements KsScene {
    /**
     * Casts without a check, so it works only when the KsScene is a SceneImpl and throws
     * ClassCastException otherwise; null passes through as null.
     */
    public static SceneImpl covert(KsScene scene) {
        return (SceneImpl) scene;
    }

    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public int adStyle;

    public int getAdNum() {
        return adNum;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    @Override
    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }
    public int screenOrientation;
    public String promoteId;
    public String comment;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public com.kwad.sdk.internal.api.AdLabelImpl mKsAdLabel;
    public com.kwad.sdk.internal.api.SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.internal.api.NativeAdExtraDataImpl nativeAdExtraData;
}
