/*
 * Model that, after its base class fills the plain fields, turns one JSON field holding an
 * embedded JSON string into an AdTemplate. parseJson runs the base parse, reads that string and,
 * unless StringUtils.isNullString rejects it, parses it into a new AdTemplate stored in
 * adTemplate.
 */
package com.kwad.sdk.core.webview.handler.model;

import app.util.codec.StringDecryptKt;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class TemplateExtra extends BaseModel {
    public AdTemplate adTemplate;
    public String extra;
    public String templateId;

    @Override
    public final void parseJson(@Nullable JSONObject jSONObject) {
        super.parseJson(jSONObject);
        try {
            // A null argument makes this throw; the outer catch swallows it, so adTemplate keeps
            // its earlier value.
            String optString = jSONObject.optString(StringDecryptKt.decryptString(new byte[0], 254));
            if (!StringUtils.isNullString(optString)) {
                try {
                    // If the string is not valid JSON the constructor throws before adTemplate is
                    // replaced, and the exception is reported to the SDK instead of propagating.
                    JSONObject jSONObject2 = new JSONObject(optString);
                    AdTemplate adTemplate = new AdTemplate();
                    this.adTemplate = adTemplate;
                    adTemplate.parseJson(jSONObject2);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable unused) {
            // malformed or missing input leaves the fields as they are
        }
    }
}
