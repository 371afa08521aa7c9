/*
 * Converts the webview TemplateExtra model to and from JSON as a nested AdTemplate plus two
 * strings, templateId and extra. fillFromJson and toJsonObject cast the generic model and call the
 * static helpers. Parsing turns absent and JSON-null strings into "", and building drops empty
 * strings, so an unset string stays absent across a parse and rebuild.
 */
package com.kwad.sdk.core.json.parser;

public final class WebViewDataConverter
        implements com.kwad.sdk.core.JsonParser {
    @Override
    public final void fillFromJson(final com.kwad.sdk.core.JsonModel jsonModel,
                                   final org.json.JSONObject jsonObject) {
        com.kwad.sdk.core.json.parser.WebViewDataConverter.fillWebViewData(
                (com.kwad.sdk.core.webview.handler.model.TemplateExtra) jsonModel, jsonObject);
    }

    @Override
    public final org.json.JSONObject toJsonObject(final com.kwad.sdk.core.JsonModel jsonModel,
                                                  final org.json.JSONObject jsonObject) {
        return com.kwad.sdk.core.json.parser.WebViewDataConverter.buildWebViewDataJson(
                (com.kwad.sdk.core.webview.handler.model.TemplateExtra) jsonModel, jsonObject);
    }

    private static void fillWebViewData(final com.kwad.sdk.core.webview.handler.model.TemplateExtra webViewData,
                                        final org.json.JSONObject jsonObject) {
        // A null jsonObject leaves every field as it was; otherwise all three are overwritten.
        if (null == jsonObject) {
            return;
        }
        // A new AdTemplate replaces any previous one even when the nested key is missing, in which
        // case parseJson receives null from optJSONObject.
        webViewData.adTemplate = new com.kwad.sdk.core.response.model.AdTemplate();
        webViewData.adTemplate.parseJson(
                jsonObject.optJSONObject(app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 49)));
        webViewData.templateId = jsonObject.optString(
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 170));
        // a JSON null comes back from optString as the text "null"
        if (org.json.JSONObject.NULL.toString().equals(webViewData.templateId)) {
            webViewData.templateId = "";
        }
        webViewData.extra =
                jsonObject.optString(com.u.boh.StringDecoder.decryptString(new byte[]{}, 37));
        // Same normalisation as for templateId, which also means a literal text value "null" in
        // extra is stored as "".
        if (org.json.JSONObject.NULL.toString().equals(webViewData.extra)) {
            webViewData.extra = "";
        }
    }

    /**
     * Adds to the caller's object when one is passed and returns it; a new JSONObject is created
     * only for null.
     */
    private static org.json.JSONObject buildWebViewDataJson
            (final com.kwad.sdk.core.webview.handler.model.TemplateExtra webViewData,
             org.json.JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new org.json.JSONObject();
        }
        com.kwad.sdk.utils.JsonUtils.putModel(jsonObject,
                app.util.codec.StringDecryptKt.decryptString(new byte[]{}, 181)
                , webViewData.adTemplate);
        String templateId = webViewData.templateId;
        // Both strings follow the same rule: null or "" adds no key. For example, a templateId of
        // "" left by a parse with no such key produces no output key.
        if (templateId != null && !templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 224)
                    , webViewData.templateId);
        }
        String extra = webViewData.extra;
        if (extra != null && !extra.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.u.boh.StringDecoder.decryptString(new byte[]{}, 90)
                    , webViewData.extra);
        }
        return jsonObject;
    }
}
