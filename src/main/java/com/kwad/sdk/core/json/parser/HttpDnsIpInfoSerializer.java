/*
 * Reads and writes the ip and weight of an HttpDnsInfo.IpInfo as a JSONObject; the JsonParser
 * methods cast the model and delegate to readFrom and writeTo, whose keys come from run-time
 * decode calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class HttpDnsIpInfoSerializer implements JsonParser {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFrom((HttpDnsInfo.IpInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeTo((HttpDnsInfo.IpInfo) model, json);
    }

    private static void readFrom(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        ipInfo.ip = json.optString(StringDecryptKt.decrypt(new byte[]{}, 131));
        // optString yields the text "null" for a JSON null; store it as empty
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        ipInfo.weight = json.optInt(StringDecryptKt.decrypt(new byte[]{}, 16));
    }

    private static JSONObject writeTo(HttpDnsInfo.IpInfo ipInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String ip = ipInfo.ip;
        // A null or empty ip is not written; reading back, the absent key gives optString's empty
        // default, so a blank ip stays empty.
        if (ip != null && !ip.equals("")) {
            JsonUtils.putValue(json, StringDecryptKt.decrypt(new byte[]{}, 72), ipInfo.ip);
        }
        // A weight of 0 is skipped, and optInt returns 0 for the missing key, so zero survives a
        // round trip.
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), ipInfo.weight);
        }
        return json;
    }
}
