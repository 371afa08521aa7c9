/*
 * Reads one ad response into fields and ties each ad template to the scene and request id it came
 * from. createFromResponseJson builds an instance from response text. afterParseJson reads the
 * codes, config and "impAdInfo" templates, then runs getProceedTemplateList to fill in each
 * template's missing scene and llsid. afterToJson writes the same keys back, so getResponseJson
 * gives JSON in the shape that was read. The copy constructor and setAdTemplateList each keep
 * their own list, but the AdTemplate objects in it are shared, not copied.
 */
package com.kwad.sdk.core.response.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's answer to one ad request: a result code (1 = success), error texts, the global ad
 * config and the ad templates, each tied to the scene the request was made for.
 */
public class AdResultData extends BaseModel {
    public int result;
    public String errorMsg = "";
    public String testErrorMsg = "";
    /**
     * Request id; getProceedTemplateList copies it into each template whose own llsid is 0.
     */
    public long llsid;
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private String adSource;
    /**
     * Scene the request was made for; it can be null, and then templates without a scene keep
     * none.
     */
    private SceneImpl defaultAdScene;
    @NonNull
    private List<AdTemplate> adTemplateList = new ArrayList<>();

    public AdResultData() {
    }

    public AdResultData(SceneImpl defaultAdScene) {
        this.defaultAdScene = defaultAdScene;
    }

    /** A result like {@code source} (codes and config) that holds other templates. */
    public AdResultData(@Nullable AdResultData source, SceneImpl defaultAdScene, List<AdTemplate> templates) {
        // Sets the scene first, so the scene passed here is kept even when source is null.
        this(defaultAdScene);
        // A null source leaves result 0, empty error texts, llsid 0 and no global config.
        if (source != null) {
            result = source.result;
            errorMsg = source.errorMsg;
            testErrorMsg = source.testErrorMsg;
            llsid = source.llsid;
            adGlobalConfigInfo = source.adGlobalConfigInfo;
        }
        setAdTemplateList(templates);
    }

    @NonNull
    public static AdResultData createFromResponseJson(String responseJson, SceneImpl defaultAdScene) {
        AdResultData data = new AdResultData(defaultAdScene);
        try {
            // A malformed string throws JSONException before any field is read, so the caller
            // still gets a non-null object with no templates.
            data.parseJson(new JSONObject(responseJson));
        } catch (JSONException e) {
            // Forces the failure code, whatever an earlier partial parse may have set.
            data.result = 0;
        }
        return data;
    }

    /** The server's video pre-cache setting, else one that pre-caches {@code defaultSize}. */
    @NonNull
    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(@Nullable AdResultData data, int defaultSize) {
        // Each link in the chain is checked, so a null result, a missing global config or a
        // missing pre-cache entry all fall back to the default below.
        if (data != null && data.adGlobalConfigInfo != null && data.adGlobalConfigInfo.adVideoPreCacheConfig != null) {
            return data.adGlobalConfigInfo.adVideoPreCacheConfig;
        }
        AdVideoPreCacheConfig config = new AdVideoPreCacheConfig();
        config.adVideoPreCacheSize = defaultSize;
        return config;
    }

    @NonNull
    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> templates) {
        // A null list becomes empty, and a non-null one is copied, so later changes to the
        // caller's list do not reach this result.
        adTemplateList = templates == null ? new ArrayList<AdTemplate>() : new ArrayList<>(templates);
    }

    /** The templates, each tied to this result's scene and request id where it has none of its own. */
    @NonNull
    public List<AdTemplate> getProceedTemplateList() {
        for (AdTemplate template : adTemplateList) {
            // Replaces a missing scene, or one whose posId is 0 when a default exists; for
            // example, a template scene with posId 0 and a default scene with posId 123 ends up
            // with 123.
            if (template.mAdScene == null || (template.mAdScene.posId == 0 && defaultAdScene != null)) {
                template.mAdScene = defaultAdScene;
            }
            // An llsid of 0 counts as unset. The templates are changed in place, and the same list
            // as getAdTemplateList is returned.
            if (template.llsid == 0) {
                template.llsid = llsid;
            }
        }
        return adTemplateList;
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return defaultAdScene == null ? 0 : defaultAdScene.posId;
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    /**
     * Rebuilds the text from the current fields through toJson, so changes made after parsing show
     * up in it.
     */
    public String getResponseJson() {
        return toJson().toString();
    }

    @Override
    public void afterParseJson(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        // The opt readers return 0 or "" for missing keys, so a response without "result" reads as
        // code 0.
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg");
        llsid = json.optLong("llsid");
        JSONObject config = json.optJSONObject("adGlobalConfigInfo");
        // Without this key the config is not replaced, so any earlier value stays.
        if (config != null) {
            adGlobalConfigInfo = new AdGlobalConfigInfo();
            adGlobalConfigInfo.parseJson(config);
        }
        List<AdTemplate> templates = new ArrayList<>();
        JSONArray array = json.optJSONArray("impAdInfo");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the list can be shorter than the
            // array.
            if (item != null) {
                AdTemplate template = new AdTemplate();
                template.parseJson(item);
                templates.add(template);
            }
        }
        setAdTemplateList(templates);
        getProceedTemplateList();
    }

    @Override
    public void afterToJson(JSONObject json) {
        try {
            json.put("result", result);
            json.put("errorMsg", errorMsg);
            json.put("testErrorMsg", testErrorMsg);
            json.put("llsid", llsid);
            if (adGlobalConfigInfo != null) {
                // The config key is left out when it is null, while "impAdInfo" is always written,
                // even empty.
                json.put("adGlobalConfigInfo", adGlobalConfigInfo.toJson());
            }
            JSONArray array = new JSONArray();
            for (AdTemplate template : adTemplateList) {
                array.put(template.toJson());
            }
            json.put("impAdInfo", array);
        } catch (JSONException ignored) {
        }
    }
}
