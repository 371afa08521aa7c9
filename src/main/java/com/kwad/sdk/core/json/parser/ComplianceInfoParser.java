/*
 * Reads and writes the four int fields of AdInfo.ComplianceInfo to and from a JSONObject whose
 * keys come from decoder calls. parseJson fills the model in place and does nothing when the
 * object is null. toJson writes into the given object, or into a new one when it is null, and
 * returns that object. A field equal to 0 is left out on write, and a missing key reads back as 0,
 * so zero and absent mean the same thing.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class ComplianceInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.ComplianceInfo) model, json);
    }
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.ComplianceInfo) model, json);
    }
    private static void readFields(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each optInt overwrites its model field even when the key is missing, setting it to 0
        // instead of keeping a previous value.
        complianceInfo.materialJumpType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 152));
        complianceInfo.actionBarType = json.optInt(StringDecryptKt.decryptString(new byte[]{}, 37));
        complianceInfo.describeBarType = json.optInt(StringDecoder.decryptString(new byte[]{}, 159));
        complianceInfo.titleBarTextSwitch = json.optInt(StringDecoder.decryptString(new byte[]{}, 77));
    }
    private static JSONObject writeFields(AdInfo.ComplianceInfo complianceInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only nonzero values are written, so a model whose four fields are all 0 leaves the
        // passed object unchanged.
        int materialJumpType = complianceInfo.materialJumpType;
        if (materialJumpType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 64), materialJumpType);
        }
        int actionBarType = complianceInfo.actionBarType;
        if (actionBarType != 0) {
            JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[]{}, 141), actionBarType);
        }
        int describeBarType = complianceInfo.describeBarType;
        if (describeBarType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 217), describeBarType);
        }
        int titleBarTextSwitch = complianceInfo.titleBarTextSwitch;
        if (titleBarTextSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 136), titleBarTextSwitch);
        }
        return json;
    }
}
