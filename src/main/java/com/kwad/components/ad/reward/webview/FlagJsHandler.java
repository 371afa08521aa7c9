/*
 * Reads a boolean flag sent from the JS side and hands it to the overridable onResult hook on the
 * UI thread. handleCall posts a task that parses the params into FlagParams and then calls
 * onResult with the parsed flag.
 */
package com.kwad.components.ad.reward.webview;

import app.util.codec.StringDecryptKt;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.HandlerUtils;

import org.json.JSONObject;

/**
 * 用来表示 JS 侧某个开关的 API。
 */
public class FlagJsHandler implements JsHandler {

    @Override
    public final void handleCall(String json, @NonNull JsCallback jsCallback) {
        HandlerUtils.postOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                // Defaults to false, so a parse failure, including malformed JSON, still reports a
                // result instead of skipping onResult.
                boolean flag = false;
                try {
                    FlagParams params = new FlagParams();
                    params.parseJson(new JSONObject(json));
                    flag = params.flag;
                } catch (Exception ignored) {
                }
                // Runs once per JS call, on the UI thread, because the task is posted through
                // HandlerUtils.postOnUiThread.
                onResult(flag);
            }
        });
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 162);
    }

    @Override
    public final void onDestroy() {
    }

    /**
     * 被 JS 侧调用后的回调。
     *
     * @param flag 开关是否开启
     */
    public void onResult(boolean flag) {
    }

    @KsJson
    public static class FlagParams extends BaseModel {
        /**
         * Holds the flag read from the call's JSON; it stays false when parsing fails.
         */
        public boolean flag;
    }
}
