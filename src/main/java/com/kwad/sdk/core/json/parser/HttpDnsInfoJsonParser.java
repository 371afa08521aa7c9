/*
 * Maps HttpDnsInfo's three lists of IP entries to and from JSON arrays. Reading rebuilds every
 * list from scratch and hands each array element to IpInfo.parseJson. Writing passes the lists to
 * JsonUtils.putValue as they are. The public JsonParser methods cast the model and forward to the
 * private static pair.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.codec.StringDecryptKt.decryptString;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonParser implements JsonParser {
    private static void readFromJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each read replaces the list, so earlier contents are dropped, and a missing array leaves
        // an empty list rather than null.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray recommendArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{},
                141));
        // This counter is used only by the third loop below.
        int i = 0;
        if (recommendArray != null) {
            for (int j = 0; j < recommendArray.length(); j++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object, but an IpInfo
                // is still added for each index, so a three-element array gives three entries.
                ipInfo.parseJson(recommendArray.optJSONObject(j));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray backUpArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{},
                103));
        if (backUpArray != null) {
            for (int j = 0; j < backUpArray.length(); j++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(backUpArray.optJSONObject(j));
                httpDnsInfo.backUpList.add(ipInfo);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray otherArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 15));
        if (otherArray != null) {
            while (i < otherArray.length()) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(otherArray.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo);
                i++;
            }
        }
    }

    private static JSONObject writeToJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The lists are passed without a null or emptiness check, so an empty list is handed over
        // as is.
        JsonUtils.putValue(json, decryptString(new byte[]{}, 228), httpDnsInfo.recommendList);
        JsonUtils.putValue(json, decryptString(new byte[]{}, 152), httpDnsInfo.backUpList);
        JsonUtils.putValue(json,
                StringDecoder.decryptString(new byte[]{}, 109),
                httpDnsInfo.otherList);
        return json;
    }

    @Override

    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((HttpDnsInfo) jsonModel, json);
    }

    @Override

    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((HttpDnsInfo) jsonModel, json);
    }
}
