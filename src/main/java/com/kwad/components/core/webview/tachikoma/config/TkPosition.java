/*
 * Turns a screen position (x, y and an optional index) into a JSONObject through the JsonModel
 * toJson contract. The JSON keys are produced at call time by decoding helpers rather than written
 * as literals.
 */
package com.kwad.components.core.webview.tachikoma.config;

import app.util.codec.StringDecryptKt;

import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class TkPosition extends JsonModel {
	/**
	 * -1 is the "no index" marker that toJson checks for, so an index of 0 is still written.
	 */
	public int index = -1;
	public int x;
	public int y;

	@Override
	public final JSONObject toJson() {
		JSONObject json = new JSONObject();
		JsonUtils.putValue(json, StringDecoder.decode(new byte[] {}, 24), this.x);
		JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 240), this.y);
		int currentIndex = this.index;
		// The index is only written when it has been set
		if (currentIndex != -1) {
			JsonUtils.putValue(json, StringDecryptKt.decryptString(new byte[] {}, 18), currentIndex);
		}

		return json;
	}
}
