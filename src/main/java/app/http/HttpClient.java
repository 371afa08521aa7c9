/*
 * Wraps the shared HttpClientManager singleton with convenience calls for GET and for POST of
 * JSON, text, form and map bodies. The synchronous methods build an OkHttp request body and hand
 * it to the manager, mostly through postBody, which logs the target first. The asynchronous
 * methods pass the manager a wrapper callback that forwards to the caller's callback only when it
 * is not null. The InBackground variants run a synchronous post on a TaskExecutor thread and
 * deliver the result to the main thread through MainThreadHelper. The RequestConfig held by each
 * instance is read here only by buildHeaders.
 */
package app.http;

import app.dispatch.TaskExecutor;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpClient {

    /**
     * Defaults to a fresh RequestConfig. Its headers are read by buildHeaders; its timeouts are
     * not read in this class.
     */
    private RequestConfig config;
    private okhttp3.OkHttpClient client;

    /**
     * Shared path for postJson, postText and postPlainText. It logs the url and the body's
     * toString under a fixed tag, then posts synchronously and returns the manager's response
     * unchanged.
     */
    private HttpResponse postBody(String url, RequestBody requestBody) {
        String message = StringDecoder.decode(new byte[]{}, 152) + url
                + StringDecryptKt.decryptString(new byte[]{}, 85) + requestBody.toString();
        Log.i(StringDecryptKt.decryptString(new byte[]{}, 53), message);
        return HttpClientManager.getInstance().postStringSync(url, requestBody);
    }

    public HttpClient() {
        config = new RequestConfig();
        initClient();
    }

    public HttpClient(RequestConfig config) {
        this.config = config;
        initClient();
    }

    /**
     * Appends params to url in the map's iteration order. A null map returns url itself, and an
     * empty map returns an unchanged copy. Keys and values are appended as given.
     */
    public static String buildUrl(String url, Map<String, String> params) {
        if (params == null) return url;
        StringBuilder builder = new StringBuilder(url);
        boolean isFirst = true;
        for (Map.Entry<String, String> obj : params.entrySet()) {
            // Only the first entry may use the leading separator, and only when url does not
            // already contain it. Every later entry uses the second separator, as does the first
            // entry when url already contains the leading one. Each pair has its own joiner
            // between key and value.
            if (isFirst) {
                String separator = StringDecoder.decode(new byte[]{}, 46);
                if (!url.contains(separator)) {
                    builder.append(separator).append(obj.getKey())
                            .append(StringDecoder.decode(new byte[]{}, 231)).append(obj.getValue());
                    isFirst = false;
                    continue;
                }
            }
            builder.append(StringDecoder.decode(new byte[]{}, 40)).append(obj.getKey())
                    .append(StringDecoder.decode(new byte[]{}, 208)).append(obj.getValue());
        }
        return builder.toString();
    }

    /**
     * Only touches the HttpClientManager singleton so it exists before the first request; nothing
     * is stored on this instance.
     */
    private void initClient() {
      HttpClientManager.getInstance();
    }

    /**
     * Fetches url asynchronously through the manager with no params and an empty final argument.
     * The wrapper callback lets callers pass null without a check.
     */
    public void getAsync(String url, final Callback2 callback) {
        HttpClientManager.getInstance().getAsync(url, null, new Callback2() {
            @Override
            public void onRequestFinish(HttpResponse httpResponse) {
                if (callback != null) {
                    callback.onRequestFinish(httpResponse);
                }
            }
        },"");
    }

    /**
     * Serialises the map into a JSON object string, so each value becomes a JSON string, then
     * posts it the same way as postJson.
     */
    public HttpResponse postJsonMap(final String url, final Map<String, String> map) {
        String jsonString = new JSONObject(map).toString();
        return postJson(url, jsonString);
    }

    /**
     * Delegates to getSync with no params, so any failure also comes back as an empty
     * HttpResponse.
     */
    public HttpResponse get2(String url) {
       return getSync(url,null);
    }

    public HttpResponse postJson(String url, String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 16)), json);
        return postBody(url, requestBody);
    }

    public HttpResponse postText(String url, String plainText) {
        // Unlike postPlainText, this passes bytes taken from the platform default charset, so
        // OkHttp sends them as given instead of encoding a string itself.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 4)), plainText.getBytes());
        return postBody(url, requestBody);

    }

    /**
     * Posts json asynchronously through the manager, which receives the raw string rather than a
     * RequestBody. The wrapper callback tolerates a null callback.
     */
    public void postJsonAsync(final String url, String json, final Callback2 callback) {
        HttpClientManager.getInstance().postAsync(url, json, new Callback2() {
            @Override
            public void onRequestFinish(HttpResponse httpResponse) {
                if (callback != null) {
                    callback.onRequestFinish(httpResponse);
                }
            }
        },"");
    }

    public RequestConfig getConfig() {
        return config;
    }

    /**
     * Copies every configured header in the map's iteration order, which is insertion order for
     * the default LinkedHashMap. It then always adds one fixed header last. Headers.Builder.add
     * keeps duplicates, so a configured header with the same name is sent alongside that fixed
     * header rather than being replaced.
     */
    public Headers buildHeaders() {
        Headers.Builder builder = new Headers.Builder();
        for (String key : config.getHeaders().keySet()) {
            builder.add(key, config.getHeaders().get(key));
        }
        builder.add(StringDecoder.decode(new byte[]{}, 30), StringDecoder.decode(new byte[]{}, 57));
        return builder.build();
    }

    /**
     * Any exception from the manager is swallowed and turned into an empty HttpResponse. Callers
     * therefore never see a throw and must inspect the response instead.
     */
    public HttpResponse getSync(String url, Map<String, String> params) {
        try {
            return HttpClientManager.getInstance().getText(url,params);
        } catch (Exception e) {
            return new HttpResponse();
        }
    }

    public void getAsyncWithParams(String url, Map<String, String> singleParams, final Callback2 callback) {
        // Builds the query url first with buildUrl, so a null map fetches url unchanged.
        getAsync(buildUrl(url, singleParams), callback);
    }

    /**
     * Runs postForm on an executor thread, then posts the result to the main thread so the
     * callback can touch the UI. The callback is checked for null only at delivery.
     */
    public void postFormInBackground(final String url, final Map<String, String> params, final Callback2 callback) {
        ((TaskExecutor) null).getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = HttpClient.this.postForm(url, params);
                MainThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Null params send an empty form. Entries whose key or value is null or empty are dropped
     * silently. Unlike the other posts, this one bypasses postBody, so no log line is written.
     */
    public HttpResponse postForm(String url, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            final String key = entry.getKey();
            final String val = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                formBodyBuilder.add(key, val);
            }
        }
        FormBody formBody = formBodyBuilder.build();
        return HttpClientManager.getInstance().postStringSync(url, formBody);

    }

    public HttpResponse postPlainText(String url, String data) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 168)), data);
        return postBody(url, requestBody);
    }

    /**
     * Uses the same threading as postFormInBackground, but sends jsonData through postJson.
     */
    public void postJsonInBackground(final String url, final String jsonData, final Callback2 callback) {
        ((TaskExecutor) null).getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = HttpClient.this.postJson(url, jsonData);
                MainThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Uses the same threading again, with the map serialised by postJsonMap.
     */
    public void postMapInBackground(final String url, final Map<String, String> map, final Callback2 callback) {
        ((TaskExecutor) null).getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final HttpResponse response = HttpClient.this.postJsonMap(url, map);
                MainThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onRequestFinish(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * Single-method callback used by every async variant. For the InBackground methods it always
     * runs on the main thread.
     */
    public interface Callback2 {
        void onRequestFinish(HttpResponse response);
    }






}
