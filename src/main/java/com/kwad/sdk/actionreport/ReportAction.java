/*
 * Builds one report record as a JSON object. The constructor copies every common parameter from
 * the rule manager's provider. It then adds the type, the data string, the event's timestamp and a
 * new random UUID under fixed keys. toJson and toString both expose that same params object, so
 * later edits to it show in both.
 */
package com.kwad.sdk.actionreport;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.u.boh.StringDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class ReportAction implements JsonModel {
    public String actionId;
    public JSONObject params = new JSONObject();

    public ReportAction(String type, String data, ReportEvent event) {
        // This runs at construction time, so RuleManager must already hold a provider from init.
        JSONObject commonParams = RuleManager.getInstance().getProvider().getCommonParams();
        Iterator<String> keys = commonParams.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            JsonUtils.put(this.params, next, commonParams.opt(next));
        }
        JsonUtils.putValue(this.params, StringDecoder.decode(new byte[]{}, 110), type);
        JsonUtils.putValue(this.params, StringDecryptKt.decryptString(new byte[]{}, 11), data);
        JsonUtils.putValue(this.params, StringDecoder.decode(new byte[]{}, 250), event.timestamp);
        // The id is kept in the field as well as in params, so callers can read it without parsing
        // the JSON.
        this.actionId = UUID.randomUUID().toString();
        JsonUtils.putValue(this.params, StringDecryptKt.decryptString(new byte[]{}, 106), this.actionId);
    }

    @Override
    public final JSONObject toJson() {
        return this.params;
    }

    @Override
    @NonNull
    public final String toString() {
        return this.params.toString();
    }
}
