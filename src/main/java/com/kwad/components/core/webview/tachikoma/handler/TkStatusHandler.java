/*
 * Passes a script call, routed by the key from getKey, on to a StatusListener as a StatusResult.
 * The listener is called even when parsing fails. setStatusListener registers the receiver, and
 * onDestroy clears it.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.ksad.json.annotation.KsJson;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkStatusHandler implements JsHandler {
	private StatusListener statusListener;

	public final void setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecryptKt.decryptString(new byte[] {}, 198);
	}

	@Override
	public final void onDestroy() {
		statusListener = null;
	}

	@Override
	public final void handleJsCall(String data, @NonNull JsCallback callback) {
		// The single read keeps the null check and the call on the same listener.
		StatusListener listener = statusListener;
		if (listener != null) {
			// If the JSON text is invalid, parseJson never runs, and onStatus receives a
			// StatusResult with errorCode 0, errorMsg null and status 0.
			StatusResult result = new StatusResult();

			try {
				result.parseJson(new JSONObject(data));
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// The listener is notified even when parsing fails
				listener.onStatus(result);
			}
		}

	}

	public static interface StatusListener {
		void onStatus(StatusResult statusResult);
	}

	/**
	 * Status is an int here, unlike the string status in TkResult. The fields are filled by
	 * parseJson under the KsJson annotation.
	 */
	@KsJson
	public static class StatusResult extends JsonModel {
		public int errorCode;
		public String errorMsg;
		public int status;
	}
}
