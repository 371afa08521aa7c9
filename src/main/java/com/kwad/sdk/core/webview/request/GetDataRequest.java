/*
 * Runs the HTTP call as a background task and delivers the outcome on the UI thread. Status 200
 * becomes a WebCardGetDataResponse holding the raw body as data. Any other status goes to onError
 * with that status and body.
 */
package com.kwad.sdk.core.webview.request;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.core.webview.handler.GetDataHandler;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.HandlerUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

/**
 * A web card's data request: the page names the url, the method and the params (a JSON object, posted as the
 * body when the method is POST); the answer comes back on the main thread.
 */
public class GetDataRequest {

    public interface Callback {
        void onSuccess(@NonNull WebCardGetDataResponse response);

        void onError(int code, String message);
    }

    /**
     * Returns at once; the callback runs later, on the UI thread.
     */
    public void request(final GetDataHandler.RequestParams params, final Callback callback) {
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public void doTask() {
                final HttpResult result = send(params);
                HandlerUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 counts as success; other 2xx codes, such as 204, go to
                        // onError.
                        if (result.code == HttpURLConnection.HTTP_OK) {
                            WebCardGetDataResponse response = new WebCardGetDataResponse();
                            response.data = result.body;
                            callback.onSuccess(response);
                        } else {
                            callback.onError(result.code, result.body);
                        }
                    }
                });
            }
        });
    }

    private static HttpResult send(GetDataHandler.RequestParams params) {
        // The method match ignores case, so "post" also posts. Every other method, including null
        // or PUT, is sent as GET.
        if ("POST".equalsIgnoreCase(params.method)) {
            JSONObject body;
            try {
                // Null or empty params post an empty JSON object.
                body = TextUtils.isEmpty(params.params) ? new JSONObject() : new JSONObject(params.params);
            } catch (JSONException e) {
                // Params that are not a JSON object, such as "[1]" or "a=1", are dropped, and an
                // empty object is posted instead of failing the request.
                body = new JSONObject();
            }
            return HttpHelper.doPost(params.url, null, body);
        }
        // GET ignores params; only the url is used.
        return HttpHelper.doGet(params.url, null);
    }
}
