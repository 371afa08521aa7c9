/*
 * Moves the fields of ExtendedEventBuilder between the model and a JSONObject. The JsonParser
 * overrides cast the model and delegate to static helpers. The string fields logId and extra turn
 * JSON null into "". The long fields timestamp, duration and sequence default to 0 and are written
 * only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.u.boh.StringDecoder;

import com.kwad.components.core.commercial.event.ExtendedEventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TrackInfoJsonParser implements JsonParser {
	@Override
	public final void parseFields(JsonModel target, JSONObject json) {
		parseFields((ExtendedEventBuilder)target, json);
	}

	@Override
	public final JSONObject toJsonFields(JsonModel target, JSONObject json) {
		return toJsonFields((ExtendedEventBuilder)target, json);
	}

	private static void parseFields(ExtendedEventBuilder info, JSONObject json) {
		if (json == null) {
			return;
		}
		info.logId = json.optString(StringDecoder.DeStr(new byte[]{}, 214));
		if (JSONObject.NULL.toString().equals(info.logId)) {
			info.logId = "";
		}

		// optLong returns 0 for a missing or non-numeric key, so an absent timestamp, duration or
		// sequence reads as 0.
		info.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 35));

		info.duration = json.optLong(StringDecoder.decode(new byte[]{}, 91));

		info.sequence = json.optLong(StringDecoder.DeStr(new byte[]{}, 121));

		info.extra = json.optString(StringDecoder.decode(new byte[]{}, 11));
		if (JSONObject.NULL.toString().equals(info.extra)) {
			info.extra = "";
		}
	}

	private static JSONObject toJsonFields(ExtendedEventBuilder info, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		if (info.logId != null && !info.logId.equals("")) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 181), info.logId);
		}

		// Zero longs are left out. For example, a duration of 0 adds no entry, while a duration of
		// 1500 is written as is.
		if (info.timestamp != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 126), info.timestamp);
		}

		if (info.duration != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 202), info.duration);
		}

		if (info.sequence != 0) {
			JsonUtils.putValue(json, StringDecoder.DeStr(new byte[]{}, 154), info.sequence);
		}

		// extra is written only when it is non-null and non-empty.
		if (info.extra != null && !info.extra.equals("")) {
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 66), info.extra);
		}

		return json;
	}
}
