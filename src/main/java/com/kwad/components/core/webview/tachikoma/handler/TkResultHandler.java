/*
 * Passes a script call, routed by the key from getKey, on to a ResultListener as TachikomaParams.
 * Unlike the data and page handlers, it calls the listener whether or not parsing succeeds.
 * setResultListener registers the receiver, and onDestroy clears it.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.TachikomaParams;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkResultHandler implements JsHandler {
	private ResultListener resultListener;

	public final void setResultListener(ResultListener resultListener) {
		this.resultListener = resultListener;
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[] {}, 51);
	}

	@Override
	public final void onDestroy() {
		this.resultListener = null;
	}

	@Override
	public final void handleJsCall(String data, @NonNull JsCallback callback) {
		// The local copy keeps the checked listener and the called listener the same.
		ResultListener listener = this.resultListener;
		if (listener != null) {
			// The params object is built before parsing. If the text is not valid JSON, parseJson
			// never runs, and the listener receives params in their freshly constructed state.
			TachikomaParams params = new TachikomaParams();

			try {
				params.parseJson(new JSONObject(data));
			} catch (JSONException e) {
				e.printStackTrace();
			} finally {
				// The listener is notified even when parsing fails
				listener.onResult(params);
			}
		}

	}

	public interface ResultListener {
		void onResult(TachikomaParams tachikomaParams);
	}
}
