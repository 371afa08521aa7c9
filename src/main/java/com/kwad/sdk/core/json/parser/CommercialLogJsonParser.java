/*
 * Maps an event model's ids, template details, error details and several integer type codes
 * between the object and a JSONObject. parseJson and toJson cast the JsonModel to the event type
 * and delegate to static helpers. Reading fills every field from the JSON, with defaults for
 * absent keys. Writing adds only fields that differ from those defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialLogJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel obj, JSONObject jsonObject) {
        parseFields((CommercialEvent) obj, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject jsonObject) {
        return writeFields((CommercialEvent) obj, jsonObject);
    }

    /**
     * Nothing happens when json is null. Otherwise every field is overwritten, so values already
     * on the event are replaced even when their key is missing: longs and ints become 0 and
     * strings become empty through optString.
     */
    private static void parseFields(CommercialEvent event, JSONObject json) {
        if (json != null) {
            event.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 222));
            event.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 81));
            event.posId = json.optLong(StringDecoder.decode(new byte[]{}, 226));
            // optString turns non-string values into text, so a numeric value such as 7 is stored
            // as "7".
            event.templateId = json.optString(StringDecoder.decode(new byte[]{}, 141));
            // a JSON null read as a string comes back as "null"; store it as empty
            if (JSONObject.NULL.toString().equals(event.templateId)) {
                event.templateId = "";
            }
            event.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 232));
            if (JSONObject.NULL.toString().equals(event.templateVersion)) {
                event.templateVersion = "";
            }
            // optInt coerces numeric strings as well, so "3" yields 3, while a missing or
            // non-numeric value yields 0.
            event.tkPublishType = json.optInt(StringDecoder.decode(new byte[]{}, 162));
            event.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 16));
            event.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 84));
            if (JSONObject.NULL.toString().equals(event.errorMsg)) {
                event.errorMsg = "";
            }
            event.campaignType = json.optInt(StringDecoder.decode(new byte[]{}, 157));
            event.ocpcActionType = json.optInt(StringDecoder.decode(new byte[]{}, 199));
            event.industryFirstLevelId = json.optInt(StringDecoder.decode(new byte[]{}, 175));
            event.adOperationType = json.optInt(StringDecoder.decode(new byte[]{}, 169));
            event.webUriSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 52));
        }
    }

    /**
     * When json is null, a new object is created and returned; otherwise keys are added to the
     * caller's object, which is returned too.
     */
    private static JSONObject writeFields(CommercialEvent event, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Numeric fields equal to 0 are skipped, so after writing, an errorCode or id of 0 cannot
        // be told apart from one that was never set.
        if (event.creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 162), event.creativeId);
        }
        if (event.llsid != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 148), event.llsid);
        }
        if (event.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 144), event.posId);
        }
        // Null and empty strings are both skipped. Because parsing maps a JSON null to "", a
        // template id read as null is never written back.
        if (!(event.templateId == null || event.templateId.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 17), event.templateId);
        }
        if (!(event.templateVersion == null || event.templateVersion.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 182), event.templateVersion);
        }
        if (event.tkPublishType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 186), event.tkPublishType);
        }
        if (event.errorCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 87), event.errorCode);
        }
        if (!(event.errorMsg == null || event.errorMsg.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), event.errorMsg);
        }
        if (event.campaignType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 79), event.campaignType);
        }
        if (event.ocpcActionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 88), event.ocpcActionType);
        }
        if (event.industryFirstLevelId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 12), event.industryFirstLevelId);
        }
        if (event.adOperationType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 202), event.adOperationType);
        }
        if (event.webUriSourceType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 33), event.webUriSourceType);
        }
        return json;
    }
}
