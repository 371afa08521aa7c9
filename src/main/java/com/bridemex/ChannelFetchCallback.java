/*
 * Handles the reply to the channel lookup that ChannelFetchTask sends. It parses the JSON body,
 * and when its code field is 200 and its data field is non-empty, it decrypts that field with
 * StringCipher. The result goes, with the task's channel, to the owning SolarEngineAnalytics
 * through setBuyChannel. An empty body, any other code, empty data, empty decrypted text or a
 * thrown exception sends an empty string in its place. When parsing completes without throwing, it
 * also notifies the static attribution listener if one is set and stores a true flag in KvStore.
 */
package com.bridemex;

import android.text.TextUtils;

import app.util.codec.StringDecryptKt;
import app.http.HttpClient;
import app.http.HttpResponse;
import app.util.KvStore;
import app.sdk.core.base.util.LogUtil;
import app.util.StringCipher;

import com.u.boh.StringDecoder;

import org.json.JSONObject;

public class ChannelFetchCallback implements HttpClient.Callback2 {

    /**
     * Supplies the channel and the SolarEngineAnalytics instance that receive the result.
     */
    public final ChannelFetchTask task;
    /**
     * Kept only so the debug log can show which URL produced this response.
     */
    public final String requestUrl;

    public ChannelFetchCallback(ChannelFetchTask task, String requestUrl) {
        this.task = task;
        this.requestUrl = requestUrl;
    }

    @Override
    public void onRequestFinish(HttpResponse result) {
        // A null or empty body skips parsing and falls through to the empty-string report at the
        // end.
        String response = result.getText();
        LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 124), StringDecryptKt.decryptString(new byte[]{}, 219) + this.requestUrl + StringDecryptKt.decryptString(new byte[]{}, 165) + response);

        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject object = new JSONObject(response);
                // optInt yields 0 when the field is missing or not numeric, so a reply without it
                // takes the non-200 branch.
                int code = object.optInt(StringDecryptKt.decryptString(new byte[]{}, 177));
                if (code == 200) {
                    // optString yields an empty string for a missing field, which the emptiness
                    // check below treats the same as a blank value.
                    String data = object.optString(StringDecoder.decode(new byte[]{}, 25));
                    LogUtil.logDebug(StringDecryptKt.decryptString(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 206) + data);
                    if (!TextUtils.isEmpty(data)) {
                        String realBuyChannel = StringCipher.decrypt(data);
                        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 93) + realBuyChannel);
                        // Decryption can yield an empty string, so the result is checked again
                        // before it is used.
                        if (!TextUtils.isEmpty(realBuyChannel)) {
                            this.task.outer.setBuyChannel(this.task.channel, realBuyChannel);
                        } else {
                            LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 132), StringDecryptKt.decryptString(new byte[]{}, 112));
                            this.task.outer.setBuyChannel(this.task.channel, "");
                        }
                    } else {
                        LogUtil.logeTrace(StringDecoder.decode(new byte[]{}, 42), StringDecryptKt.decryptString(new byte[]{}, 52));
                        this.task.outer.setBuyChannel(this.task.channel, "");
                    }
                } else {
                    LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 207), StringDecryptKt.decryptString(new byte[]{}, 10) + code);
                    this.task.outer.setBuyChannel(this.task.channel, "");
                }
                // Runs after every parsed outcome, success or not, so code waiting on attribution
                // is released even when no channel was found.
                if (SolarEngineAnalytics.mSolarAttributionResultListener != null) {
                    SolarEngineAnalytics.mSolarAttributionResultListener.onFinish();
                    LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 81));
                }
                KvStore.putBoolean4(StringDecryptKt.decryptString(new byte[]{}, 230), true);
                // Returning here skips the fallback call at the end of the method, so a parsed
                // reply reports the channel once.
                return;
            } catch (Throwable t) {
                t.printStackTrace();
                LogUtil.log(StringDecoder.decode(new byte[]{}, 51), StringDecryptKt.decryptString(new byte[]{}, 11) + t.getMessage());
            }
        } else {
            LogUtil.logeTrace(StringDecryptKt.decryptString(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 44));
        }

        // Reached only for an empty body or a thrown exception.
        this.task.outer.setBuyChannel(this.task.channel, "");
    }
}
