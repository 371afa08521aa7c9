/*
 * Serializes the event as a flat object built from the key-value items plus the event type, nested
 * under a single key of an outer object.
 */
package com.kwad.sdk.report.model;

import com.u.boh.StringDecoder;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.log.CommercialEvent;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

import org.json.JSONObject;

@KsJson
public class ReportPayload extends CommercialEvent {
	public int eventType;
	public List<KeyValueInfo> items;

	@Override
	public JSONObject toJson() {
		JSONObject payload = new JSONObject();
		// Items are written in list order, so a later item overwrites an earlier one with the same
		// key; eventType is written last and replaces any item using its key.
		for (KeyValueInfo kv : items) {
			JsonUtils.putValue(payload, kv.key, kv.value);
		}
		JsonUtils.putValue(payload, StringDecoder.decode(new byte[]{}, 204), eventType);
		JSONObject item = new JSONObject();
		JsonUtils.putValue(item, StringDecoder.decode(new byte[]{}, 110), payload);
		return item;
	}
}
