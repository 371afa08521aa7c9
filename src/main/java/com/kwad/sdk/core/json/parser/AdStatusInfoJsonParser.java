/*
 * Converts AdStatusInfo to and from a JSONObject for the JsonParser interface, with the public
 * methods casting the model and delegating to private static helpers. Reading takes each of the
 * six values with optBoolean, optLong or optInt, so a missing key yields false or 0; writing adds
 * an entry only for a true flag or a nonzero number.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class AdStatusInfoJsonParser implements JsonParser {
    @Override
    public final void readFromJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any other JsonModel.
        readFields((AdStatusInfo) model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return writeFields((AdStatusInfo) model, json);
    }

    private static void readFields(AdStatusInfo adStatusInfo, JSONObject json) {
        // A null object leaves the model unchanged.
        if (json == null) {
            return;
        }
        adStatusInfo.loadFromCache = json.optBoolean(StringDecoder.decode(new byte[]{}, 22));
        adStatusInfo.loadDataTime = json.optLong(StringDecoder.decode(new byte[]{}, 167));
        adStatusInfo.downloadFinishTime = json.optLong(StringDecoder.decode(new byte[]{}, 10));
        adStatusInfo.downloadType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 63));
        adStatusInfo.downloadSize = json.optLong(StringDecoder.decode(new byte[]{}, 139));
        adStatusInfo.downloadStatus = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 13));
    }

    private static JSONObject writeFields(AdStatusInfo adStatusInfo, JSONObject json) {
        // A null argument gets a new object; otherwise entries go into the caller's object, which
        // is returned.
        if (json == null) {
            json = new JSONObject();
        }
        boolean loadFromCache = adStatusInfo.loadFromCache;
        if (loadFromCache) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 115), loadFromCache);
        }
        long loadDataTime = adStatusInfo.loadDataTime;
        // Zero is skipped, so loadDataTime 0 writes nothing and 1500 writes one entry.
        if (loadDataTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 23), loadDataTime);
        }
        long downloadFinishTime = adStatusInfo.downloadFinishTime;
        if (downloadFinishTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 191), downloadFinishTime);
        }
        int downloadType = adStatusInfo.downloadType;
        if (downloadType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 123), downloadType);
        }
        long downloadSize = adStatusInfo.downloadSize;
        if (downloadSize != 0) {
            // downloadSize is a long; a size of 0 is skipped, like every other zero number written
            // here.
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 230), downloadSize);
        }
        int downloadStatus = adStatusInfo.downloadStatus;
        if (downloadStatus != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 181), downloadStatus);
        }
        return json;
    }
}
