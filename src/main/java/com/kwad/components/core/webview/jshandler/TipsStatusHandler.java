package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.base.BaseModel;

import org.json.JSONObject;

/**
 * The page's tips status from JS ({"status": n, "errorMsg": text}), handed to the page's listener with the url
 * of the page it came from. Its key and the JSON names are plain names: the tree never names them.
 */
public class TipsStatusHandler extends JsonObjectHandler {
    private TipsStatusListener listener;
    private final String url;

    public TipsStatusHandler(TipsStatusListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @NonNull
    @Override
    public String getKey() {
        return "tipsStatus";
    }

    @Override
    protected void handleJson(JSONObject json) {
        if (listener != null) {
            listener.onTipsStatus(new TipsStatus(json.optInt("status"), json.optString("errorMsg"), url));
        }
    }

    @Override
    public void onDestroy() {
        listener = null;
    }

    public static class Result extends BaseModel {
        public int status;
        public String errorMsg;

        /** Status 1 is success. */
        public boolean isSuccess() {
            return status == 1;
        }
    }

    /** One tips status of a page. */
    public static final class TipsStatus {
        public final int status;
        public final String errorMsg;
        public final String url;

        public TipsStatus(int status, String errorMsg, String url) {
            this.status = status;
            this.errorMsg = errorMsg;
            this.url = url;
        }
    }

    /** Hears a page's tips status as the model that goes on to JS. */
    public interface StatusListener {
        void handleCallback(Result status);
    }

    /** Hears the reward verify result that the playable's page reported. */
    public interface Callback {
        void onRewardVerifyResult(Result result);
    }

    public interface TipsStatusListener {
        void onTipsStatus(TipsStatus status);
    }
}
