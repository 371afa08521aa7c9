/*
 * Parameters handed to a web template, parsed from JSON with a fallback for a nested layout.
 * parseJson runs the base parse first. If cardType and pageEndIndex are both still 0 and a marker
 * key is present, it copies cardType, pageEndIndex and isReady from a nested object. It then
 * parses an embedded JSON string into a new adTemplate. Any failure ends parsing quietly and
 * leaves whatever was set so far.
 */
package com.kwad.sdk.core.webview.handler.model;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class TemplateParams extends BaseModel {
    public AdTemplate adTemplate;
    public int adStyle = -1;
    public int cardType;
    @Deprecated
    public boolean isDeprecatedFlag;
    @Deprecated
    public boolean isLegacyFlag;
    public int pageEndIndex;
    public int pageStartIndex;
    public int templateType;
    public boolean isReady = false;
    public boolean isEnabled = true;
    public long creativeId = -1;
    public boolean isLoaded = false;
    public WebViewDataInfo templateStyle;
    public String pageId;

    public final boolean isInteractive() {
        // Only templateType 1 counts as interactive; 0 and every other value return false.
        return 1 == this.templateType;
    }

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            // The fallback runs only when the base parse left both values at 0; for example
            // cardType 3 with pageEndIndex 0 skips it.
            if (this.cardType == 0 && this.pageEndIndex == 0) {
                if (jSONObject != null && jSONObject.has(StringDecoder.decryptString(new byte[0], 58))) {
                    // optJSONObject may return null and getInt throws on a missing key; either
                    // failure jumps to the outer catch. That also skips the adTemplate step below,
                    // and cardType may already be overwritten when pageEndIndex fails.
                    JSONObject optJSONObject = jSONObject.optJSONObject(StringDecryptKt.decryptString(new byte[0], 14));
                    this.cardType = optJSONObject.getInt(StringDecryptKt.decryptString(new byte[0], 168));
                    this.pageEndIndex = optJSONObject.getInt(StringDecryptKt.decryptString(new byte[0], 158));
                    // isReady uses optBoolean, so a missing key sets it to false instead of
                    // failing.
                    this.isReady = optJSONObject.optBoolean(StringDecryptKt.decryptString(new byte[0], 44));
                }
            }
            // With a null argument this line throws and the exception is swallowed, so null input
            // changes nothing after the base parse.
            String optString = jSONObject.optString(StringDecryptKt.decryptString(new byte[0], 32));
            if (!StringUtils.isNullString(optString)) {
                try {
                    JSONObject jSONObject2 = new JSONObject(optString);
                    AdTemplate adTemplate = new AdTemplate();
                    this.adTemplate = adTemplate;
                    adTemplate.parseJson(jSONObject2);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable unused) {
            // malformed input leaves the fields as they are
        }
    }
}
