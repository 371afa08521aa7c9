/*
 * A parsed model that pairs a scene id with that scene's APK download entries.
 */
package com.kwad.sdk.apk;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdSceneInfo extends BaseModel {
    public String sceneId;
    public java.util.List<com.kwad.sdk.apk.ApkDownloadInfo> apkInfoList;
}
