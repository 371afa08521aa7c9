/*
 * Reads and writes the single tachikomaVersion integer of TachikomaInfo3 through the JsonParser
 * interface. A null input leaves the model unchanged, and a zero version is left out of the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.components.core.webview.tachikoma.config.TachikomaInfo3;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser3 implements JsonParser {
	@Override
	public final void parseFields(JsonModel target, JSONObject json) {
		parseFields((TachikomaInfo3)target, json);
	}

	@Override
	public final JSONObject toJsonFields(JsonModel target, JSONObject json) {
		return toJsonFields((TachikomaInfo3)target, json);
	}

	private static void parseFields(TachikomaInfo3 info, JSONObject json) {
		if (json == null) {
			return;
		}
		// optInt gives 0 when the key is missing or not numeric.
		info.tachikomaVersion = json.optInt(StringDecoder.DeStr(new byte[]{}, 98));
	}

	private static JSONObject toJsonFields(TachikomaInfo3 info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// A version of 0 adds no entry. A new JSONObject is still returned when none was given.
		if (info.tachikomaVersion != 0) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 75), info.tachikomaVersion);
		}

		return json;
	}
}
