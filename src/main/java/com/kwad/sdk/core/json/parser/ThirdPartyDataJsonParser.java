/*
 * Copies the third-party user fields of ThirdPartyData between the model and a JSONObject, through
 * casting JsonParser overrides that delegate to private static helpers. Parsing maps JSON null
 * strings to "" and leaves absent numbers at 0. Serializing skips empty strings and zero numbers,
 * so only fields that were set appear in the output. Every key comes from a StringDecoder call.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.request.model.ThirdPartyData;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ThirdPartyDataJsonParser implements JsonParser {
	@Override
	public final void parseFields(JsonModel target, JSONObject json) {
		parseFields((ThirdPartyData)target, json);
	}

	@Override
	public final JSONObject toJsonFields(JsonModel target, JSONObject json) {
		return toJsonFields((ThirdPartyData)target, json);
	}

	private static void parseFields(ThirdPartyData info, JSONObject json) {
		if (json == null) {
			return;
		}

		info.thirdUserId = json.optString(StringDecoder.DeStr(new byte[]{}, 142));
		// optString returns "null" for a JSON null value. Storing "" instead means a null user id
		// and an absent one look the same.
		if (JSONObject.NULL.toString().equals(info.thirdUserId)) {
			info.thirdUserId = "";
		}

		info.thirdAccountId = json.optString(StringDecoder.DeStr(new byte[]{}, 65));
		if (JSONObject.NULL.toString().equals(info.thirdAccountId)) {
			info.thirdAccountId = "";
		}

		// Age and gender become 0 when missing or non-numeric, because optInt has no other
		// fallback.
		info.thirdAge = json.optInt(StringDecoder.DeStr(new byte[]{}, 113));

		info.thirdGender = json.optInt(StringDecoder.DeStr(new byte[]{}, 17));

		info.thirdInterest = json.optString(StringDecoder.DeStr(new byte[]{}, 159));
		if (JSONObject.NULL.toString().equals(info.thirdInterest)) {
			info.thirdInterest = "";
		}

	}

	private static JSONObject toJsonFields(ThirdPartyData info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (info.thirdUserId != null && !info.thirdUserId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 31), info.thirdUserId);
		}

		if (info.thirdAccountId != null && !info.thirdAccountId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), info.thirdAccountId);
		}

		// A zero age or gender is treated as unset and produces no entry. Reading a missing key
		// with optInt gives 0 again.
		if (info.thirdAge != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 56), info.thirdAge);
		}

		if (info.thirdGender != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 170), info.thirdGender);
		}

		if (info.thirdInterest != null && !info.thirdInterest.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), info.thirdInterest);
		}

		return json;
	}
}
