/*
 * Maps a FeedWebViewInfo to and from a JSONObject for the d_2 contract. The public a copies JSON
 * fields into an existing model, and the public b writes the model's non-default fields into a
 * JSON object. Both public methods cast the incoming b_2 to FeedWebViewInfo and forward to the
 * private static pair, so any other b_2 type fails with a ClassCastException. The model is changed
 * in place, and the class itself holds no state.
 */
package com.kwad.sdk.core.b.a;

import app.util.codec.StringDecryptKt;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class eo implements d_2 {

    /**
     * A null source does nothing and leaves every field as it was. Any other source overwrites all
     * five fields: a missing key gives "" for the strings and 0 for the numbers.
     */
    private static void a(FeedWebViewInfo feedWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        feedWebViewInfo.event = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 74));
        // optString turns a JSON null into the text "null". This check maps that text back to "",
        // so a null value under this key leaves event empty instead of holding the word null.
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
            feedWebViewInfo.event = "";
        }

        feedWebViewInfo.url = jsonObject.optString(StringDecryptKt.decryptString(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
            feedWebViewInfo.url = "";
        }

        feedWebViewInfo.sceneId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
            feedWebViewInfo.sceneId = "";
        }

        // optLong and optInt fall back to 0 when the key is missing, so the numeric fields need no
        // null cleanup.
        feedWebViewInfo.durationMs = jsonObject.optLong(StringDecryptKt.decryptString(new byte[]{}, 22));
        feedWebViewInfo.timeType = jsonObject.optInt(StringDecryptKt.decryptString(new byte[]{}, 4));
    }

    /**
     * A null argument gets a new JSONObject; otherwise the given object is filled and returned as
     * the same instance. Null or empty strings and zero numbers are skipped, so a model that holds
     * only defaults adds no keys.
     */
    private static JSONObject b(FeedWebViewInfo feedWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String str = feedWebViewInfo.event;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), feedWebViewInfo.event);
        }
        String url = feedWebViewInfo.url;
        if (url != null && !url.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 207), feedWebViewInfo.url);
        }
        String sceneId = feedWebViewInfo.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 195), feedWebViewInfo.sceneId);
        }
        long durationMs = feedWebViewInfo.durationMs;
        if (durationMs != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 1), durationMs);
        }
        int timeType = feedWebViewInfo.timeType;
        if (timeType != 0) {
            com.kwad.sdk.utils.z.putValue(jsonObject, StringDecryptKt.decryptString(new byte[]{}, 84), timeType);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 obj, JSONObject jsonObject) {
        a((FeedWebViewInfo) obj, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 obj, JSONObject jsonObject) {
        return b((FeedWebViewInfo) obj, jsonObject);
    }
}
