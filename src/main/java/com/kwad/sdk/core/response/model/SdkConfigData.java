package com.kwad.sdk.core.response.model;

import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.core.json.parser.AdSceneInfoJsonParser;
import com.kwad.sdk.function.ConfigDataParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The SDK config the server sends: kept as its JSON, which the callers pick their parts from. */
public class SdkConfigData extends BaseModel {
    public int goodIdcThresholdMs = 200;
    public JSONObject appConfigData;
    /** The H5 packages to preload, by scene (H5PreloadManager); read from the list under this plain key. */
    public java.util.List<com.kwad.sdk.apk.AdSceneInfo> h5PreloadConfigs;

    @Override
    public void afterParseJson(JSONObject json) {
        appConfigData = json;
        JSONArray preloads = json == null ? null : json.optJSONArray("h5PreloadConfigs");
        if (preloads != null) {
            h5PreloadConfigs = new ArrayList<>();
            for (int i = 0; i < preloads.length(); i++) {
                AdSceneInfo sceneInfo = new AdSceneInfo();
                new AdSceneInfoJsonParser().parseJson(sceneInfo, preloads.optJSONObject(i));
                h5PreloadConfigs.add(sceneInfo);
            }
        }
    }

    /** What the parser picks out of the app config, or the default when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T getAppConfigData(T defaultValue, ConfigDataParser parser) {
        Object value = appConfigData == null ? null : parser.apply(appConfigData);
        return value != null ? (T) value : defaultValue;
    }


    public static class CouponActiveConfig extends BaseModel {
        public int popUpShowTimeSeconds;
        public String title;
        public String secondTitle;
        public String bottomTitle;
        public int videoThreshold;
        public int videoSeconds;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
    }

    public static class TemplateConfigMap extends BaseModel {
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
    }
}
