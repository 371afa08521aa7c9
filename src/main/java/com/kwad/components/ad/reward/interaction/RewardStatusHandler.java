/*
 * A JS bridge handler that parses incoming JSON into a reward event and hands it to a callback on
 * the UI thread. After onDestroy drops the callback, later messages are still parsed but not
 * delivered.
 */
package com.kwad.components.ad.reward.interaction;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RewardStatusHandler implements JsHandler {
   private RewardCallback mCallback;

   public RewardStatusHandler(RewardCallback callback) {
      this.mCallback = callback;
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecryptKt.decrypt(new byte[]{}, 170);
   }

   @Override
   public final void onDestroy() {
      this.mCallback = null;
   }

   @Override
   public final void handle(String data, @NonNull JsCallback callback) {
      try {
         // Parsing runs on the calling thread; malformed JSON is only logged, and neither the
         // callback nor the JS callback is invoked.
         final RewardEvent event = new RewardEvent();
         event.parseJson(new JSONObject(data));
         HandlerUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
               // The callback is checked inside the task because onDestroy may clear it between
               // posting the task and running it.
               if (RewardStatusHandler.this.mCallback != null) {
                  RewardStatusHandler.this.mCallback.onStateChanged(event);
               }

            }
         });
      } catch (JSONException e) {
         Logger2.printStackTraceOnly(e);
      }

   }
}
