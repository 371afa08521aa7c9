/*
 * Passes a script call, routed by the key from getKey, on to a PageListener. handleJsCall parses
 * the JSON text into TkPageParams and calls onParams only when parsing succeeds. setPageListener
 * registers the receiver, and onDestroy drops it so that later calls do nothing.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.config.TkPageParams;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class TkPageHandler implements JsHandler {
	private PageListener pageListener;

	public final void setPageListener(PageListener pageListener) {
		this.pageListener = pageListener;
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecryptKt.decryptString(new byte[] {}, 138);
	}

	@Override
	public final void onDestroy() {
		this.pageListener = null;
	}

	@Override
	public final void handleJsCall(String data, @NonNull JsCallback callback) {
		// Copying the field to a local keeps the null check and the call consistent if onDestroy
		// runs in between.
		PageListener listener = this.pageListener;
		if (listener != null) {
			TkPageParams pageParams = new TkPageParams();

			// A JSONException skips onParams entirely.
			try {
				pageParams.parseJson(new JSONObject(data));
				listener.onParams(pageParams);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	public interface PageListener {
		void onParams(TkPageParams pageParams);
	}
}
