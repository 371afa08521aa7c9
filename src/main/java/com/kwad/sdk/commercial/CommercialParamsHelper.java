package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONException;
import org.json.JSONObject;

/** The common params and style that commercial events carry for an ad or a scene. */
public final class CommercialParamsHelper {

    private CommercialParamsHelper() {
    }

    public static JSONObject fromTemplate(AdTemplate adTemplate) {
        JSONObject json = new JSONObject();
        if (adTemplate != null) {
            try {
                json.put("llsid", adTemplate.llsid);
                json.put("posId", adTemplate.posId);
                json.put("adStyle", adTemplate.adStyle);
            } catch (JSONException ignored) {
            }
        }
        return json;
    }

    public static JSONObject buildParams(AdTemplate adTemplate) {
        return fromTemplate(adTemplate);
    }

    public static JSONObject getSceneStyle(int adStyle) {
        JSONObject json = new JSONObject();
        try {
            json.put("adStyle", adStyle);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static JSONObject getTemplateStyle(AdTemplate adTemplate) {
        return getSceneStyle(adTemplate == null ? 0 : adTemplate.adStyle);
    }

    /** The error code a scene load failure is reported under: the load's own code. */
    public static int getErrorCode(int code) {
        return code;
    }
}
