/*
 * Passes a script call, routed by the key from getKey, on to a DataListener. handleJsCall parses
 * the JSON text into a TachikomaState and hands it to the listener set through setDataListener.
 * onDestroy clears the listener, after which calls are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.TachikomaState;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkDataHandler implements JsHandler {
	private DataListener dataListener;

	public final void setDataListener(DataListener dataListener) {
		this.dataListener = dataListener;
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecryptKt.decryptString(new byte[] {}, 102);
	}

	@Override
	public final void onDestroy() {
		dataListener = null;
	}

	@Override
	public final void handleJsCall(String data, @NonNull JsCallback callback) {
		// Reading the field once keeps the null check and the call on the same listener, even if
		// onDestroy clears the field in between.
		DataListener listener = dataListener;
		if (listener != null) {
			TachikomaState state = new TachikomaState();

			// Invalid JSON is only printed, and the listener is not called at all.
			try {
				state.parseJson(new JSONObject(data));
				listener.onData(state);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	public interface DataListener {
		void onData(TachikomaState tachikomaState);
	}
}
