/*
 * A JS bridge handler that keeps the callback from the most recent handle call and answers it when
 * requestVerify is called. The answer is a VerifyResult wrapping a fixed payload. handle must run
 * before requestVerify, otherwise nothing is sent; onDestroy clears the stored callback. Each
 * instance tags its logs with its own hash code so that instances can be told apart.
 */
package com.kwad.components.ad.reward.interaction;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

public final class RewardVerifyHandler implements JsHandler {
   private JsCallback mCallback;
   private String TAG = new StringBuilder(StringDecoder.decode(new byte[]{}, 233)).append(hashCode()).toString();

   public RewardVerifyHandler() {
      Logger2.d(this.TAG, StringDecoder.decode(new byte[]{}, 71));
   }

   private void sendVerify(String payload) {
      // An empty payload, or no stored callback, means nothing is sent.
      if (!TextUtils.isEmpty(payload)) {
         if (this.mCallback != null) {
            RewardVerifyHandler.VerifyResult result = new RewardVerifyHandler.VerifyResult();
            result.payload = payload;
            this.mCallback.onSuccess(result);
         }

      }
   }

   @Override
   public final void handle(String data, @NonNull JsCallback callback) {
      Logger2.d(this.TAG, new StringBuilder(StringDecryptKt.decrypt(new byte[]{}, 244)).append(callback).toString());
      // The incoming data is ignored and only the callback is kept; a later handle call replaces
      // it.
      this.mCallback = callback;
   }

   @Override
   @NonNull
   public final String getKey() {
      return StringDecryptKt.decrypt(new byte[]{}, 140);
   }

   @Override
   public final void onDestroy() {
      Logger2.d(this.TAG, StringDecoder.decode(new byte[]{}, 71));
      this.mCallback = null;
   }

   public final void requestVerify() {
      Logger2.d(this.TAG, StringDecoder.decode(new byte[]{}, 199));
      // Each call sends again while a callback is stored, so repeated calls answer the same
      // callback repeatedly.
      this.sendVerify(StringDecryptKt.decrypt(new byte[]{}, 198));
   }

   @KsJson
   public static class VerifyResult extends BaseModel {
      public String payload;
   }
}
