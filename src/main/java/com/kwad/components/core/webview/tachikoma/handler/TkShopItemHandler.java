/*
 * Handles a script call carrying shop item data: it logs the raw text, parses it into
 * TKAdLiveShopItemInfo and posts delivery to the listener on the UI thread. The listener is fixed
 * at construction and is not cleared by onDestroy.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.utils.HandlerUtils;

import org.json.JSONObject;

public final class TkShopItemHandler implements JsHandler {
	private ShopItemListener listener;

	/**
	 * A null listener is accepted; the null check happens only when the posted runnable runs.
	 */
	public TkShopItemHandler(ShopItemListener listener) {
		this.listener = listener;
	}

	@Override
	@NonNull
	public final String getKey() {
		return StringDecryptKt.decryptString(new byte[] {}, 11);
	}

	@Override
	public final void onDestroy() {
	}

	@Override
	public final void handleJsCall(String data, @NonNull JsCallback callback) {
		// Any exception, including invalid JSON, is caught and logged here, so no delivery is
		// posted for that call.
		try {
			// The log message is a decoded prefix followed by the raw data text.
			StringBuilder message = new StringBuilder();
			message.append(StringDecryptKt.decryptString(new byte[] {}, 189));
			message.append(data);
			Logger2.d(StringDecryptKt.decryptString(new byte[] {}, 207), message.toString());
			// The object is parsed on the calling thread before posting, so the runnable only
			// reads an already parsed object.
			com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo shopItemInfo = new com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo();
			shopItemInfo.parseJson(new JSONObject(data));
			// The listener is called on the UI thread
			HandlerUtils.postOnUiThread(new Runnable() {
				@Override
				public final void run() {
					if (listener != null) {
						listener.onShopItem(shopItemInfo);
					}

				}
			});
		} catch (Exception e) {
			Logger2.printStackTraceOnly(e);
		}

	}

	public interface ShopItemListener {
		void onShopItem(com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo liveShopItemInfo);
	}
}
