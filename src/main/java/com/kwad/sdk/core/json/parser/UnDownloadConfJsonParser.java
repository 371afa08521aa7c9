/*
 * Handles the nested UnDownloadRegionConf inside AdInfo.UnDownloadConf. Parsing hands a sub-object
 * to that model's parseJson, and serializing writes it back through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements JsonParser {
	@Override
	public final void parseFields(JsonModel target, JSONObject json) {
		parseFields((AdInfo.UnDownloadConf)target, json);
	}

	@Override
	public final JSONObject toJsonFields(JsonModel target, JSONObject json) {
		return toJsonFields((AdInfo.UnDownloadConf)target, json);
	}

	private static void parseFields(AdInfo.UnDownloadConf info, JSONObject json) {
		if (json == null) {
			return;
		}
		// Each parse with a non-null input creates a new region config and drops any earlier one,
		// even when the key is absent.
		info.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
		// optJSONObject returns null when the key is missing or its value is not an object.
		info.unDownloadRegionConf.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 44)));
	}

	private static JSONObject toJsonFields(AdInfo.UnDownloadConf info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Unlike the other fields in this package, this entry is written without a zero or empty
		// check.
		JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 213), info.unDownloadRegionConf);

		return json;
	}
}
