/*
 * The impression asked for in an ad request. BaseAdRequest puts its JSON form in the body's
 * impInfo array, and the scene constructor fills it from a SceneImpl.
 */
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class ImpInfo extends BaseModel {
    public long pageScene;
    public long subPageScene;
    public String sdkExtraData;
    public long posId;
    public long entryScene;
    public int adNum;
    public int action;
    public int width;
    public int height;
    public long cpmBidFloor;
    public int adStyle;
    public String promoteId;
    public String comment;
    public String backUrl;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int screenOrientation;
    public String extraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    /** The scene this impression was asked for; the result's templates are tied to it. */
    public com.kwad.sdk.internal.api.SceneImpl adScene;

    /**
     * For callers that fill the fields themselves; every field starts at 0 or null.
     */
    public ImpInfo() {
    }

    /** The impression request of one ad scene. */
    public ImpInfo(com.kwad.sdk.internal.api.SceneImpl scene) {
        // The fields are copied now, so later scene changes show only through adScene; pageScene,
        // subPageScene, sdkExtraData, cpmBidFloor and extraData are not copied and stay 0 or null.
        adScene = scene;
        posId = scene.posId;
        entryScene = scene.entryScene;
        adNum = scene.adNum;
        action = scene.action;
        width = scene.width;
        height = scene.height;
        adStyle = scene.adStyle;
        promoteId = scene.promoteId;
        comment = scene.comment;
        backUrl = scene.backUrl;
        userCommRateBuying = scene.userCommRateBuying;
        userCommRateSharing = scene.userCommRateSharing;
        screenOrientation = scene.screenOrientation;
        urlPackage = scene.urlPackage;
    }
}
