/*
 * Reads and writes the three integer display settings of AdInfo.UnDownloadRegionConf through
 * JsonParser overrides that cast and delegate. Parsing with a null input leaves the model
 * unchanged. Serializing omits every setting equal to 0, so an all-default config turns into an
 * empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements JsonParser {
	@Override
	public final void parseFields(JsonModel target, JSONObject json) {
		parseFields((AdInfo.UnDownloadRegionConf)target, json);
	}

	@Override
	public final JSONObject toJsonFields(JsonModel target, JSONObject json) {
		return toJsonFields((AdInfo.UnDownloadRegionConf)target, json);
	}

	private static void parseFields(AdInfo.UnDownloadRegionConf info, JSONObject json) {
		if (json == null) {
			return;
		}
		// Each setting falls back to 0 when its key is missing or not numeric, because that is
		// optInt's default.
		info.materialJumpType = json.optInt(StringDecoder.DeStr(new byte[]{}, 224));
		info.actionBarType = json.optInt(StringDecoder.DeStr(new byte[]{}, 29));
		info.describeBarType = json.optInt(StringDecoder.DeStr(new byte[]{}, 26));
	}

	private static JSONObject toJsonFields(AdInfo.UnDownloadRegionConf info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// Each check is independent. With materialJumpType 2, actionBarType 0 and describeBarType
		// 1, only two entries are written.
		if (info.materialJumpType != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 147), info.materialJumpType);
		}
		if (info.actionBarType != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 235), info.actionBarType);
		}
		if (info.describeBarType != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 132), info.describeBarType);
		}

		return json;
	}
}
