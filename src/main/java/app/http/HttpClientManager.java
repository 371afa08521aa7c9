/*
 * Wraps one shared OkHttp client in a lazily created singleton and offers blocking and
 * callback-based GET and POST helpers that put each outcome into an HttpResponse. Blocking methods
 * run on the calling thread and return a result that keeps its defaults when the call throws.
 * Asynchronous methods enqueue the call and hand a filled result to a Callback2 from OkHttp's
 * worker thread. Query maps are folded into the URL by buildUrl, and POST wrappers only build a
 * body before delegating to postStringSync, postBytesSync or enqueuePost. Asynchronous calls carry
 * a string tag that cancel uses to find them.
 */
package app.http;

import app.http.HttpClient.Callback2;
import app.util.LogUtils;

import android.text.TextUtils;

import com.u.boh.StringDecoder;


import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {

  /**
   * Created on the first getInstance call and shared by every caller afterwards.
   */
  private static HttpClientManager instance;
  /**
   * Guards creation of instance so that concurrent first calls build only one manager.
   */
  private static ReentrantLock lock = new ReentrantLock();
  /**
   * One client serves every request, so all of them share its dispatcher, connection pool and
   * timeouts.
   */
  private OkHttpClient client;
  private RequestConfig config;
  private static String logTag = "HttpClientManager";
  /**
   * Status written into the result when an asynchronous call fails before any HTTP response
   * arrives; blocking failures instead keep HttpResponse's default of 500.
   */
  public static int failureCode = -1;

  /**
   * Sends a POST through OkHttp's dispatcher and reports through callback; the tag is stored on
   * the request so cancel can match it later. Each call gets its own HttpResponse, so concurrent
   * requests never share a result. A null callback still sends the request but discards the
   * outcome.
   */
  private void enqueuePost(String url, RequestBody body, final Callback2 callback, String tag) {
    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 173) + url + StringDecoder.decode(new byte[]{}, 242) + body.toString());

    try {
      Request request = new Request.Builder().url(url).post(body).tag(tag).build();
      final HttpResponse result = new HttpResponse();
      client.newCall(request).enqueue(new okhttp3.Callback() {
        // Runs for network errors, timeouts and cancellation, not for HTTP error statuses; the
        // callback then sees failureCode, the exception message and empty text.
        @Override
        public void onFailure(Call call, IOException e) {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 51) + e.toString());
          if (callback != null) {
            result.setStatusCode(failureCode);
            result.setMessage(e.getMessage());
            callback.onRequestFinish(result);
          }
        }

        // Every HTTP status, including 4xx and 5xx, arrives here; the body is read fully as a
        // string before the callback runs.
        @Override
        public void onResponse(Call call, Response response) throws IOException {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 30) + response.toString());
          if (callback != null) {
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            result.setText(response.body().string());
            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception e) {
    }
  }

  /**
   * 构建带查询参数的URL
   */
  private String buildUrl(String url, Map<String, String> param) {
    // A null map leaves the URL untouched, and an empty map also returns it unchanged because the
    // loop never runs.
    if (param == null) {
      return url;
    }
    StringBuilder stringBuilder = new StringBuilder(url);
    boolean first = true;
    for (Map.Entry<String, String> entry : param.entrySet()) {
      // The first entry gets its own leading separator only when the URL lacks the decoded marker
      // string; otherwise every entry, the first included, takes the branch below. For a
      // marker-free URL and entries a=1, b=2, the result is url, first separator, a, pair
      // separator, 1, then the other separator, b, pair separator, 2. Keys and values are appended
      // as given, with no URL encoding.
      if (first && !url.contains(StringDecoder.decode(new byte[]{}, 194))) {
        stringBuilder.append(StringDecoder.decode(new byte[]{}, 23));
        stringBuilder.append(entry.getKey());
        stringBuilder.append(StringDecoder.decode(new byte[]{}, 113));
        stringBuilder.append(entry.getValue());
        // Cleared so that every later entry falls through to the shared separator.
        first = false;
        continue;
      }
      stringBuilder.append(StringDecoder.decode(new byte[]{}, 230));
      stringBuilder.append(entry.getKey());
      stringBuilder.append(StringDecoder.decode(new byte[]{}, 150));
      stringBuilder.append(entry.getValue());
    }
    return stringBuilder.toString();
  }

  /**
   * Checks instance before and after taking the lock, so only the earliest callers lock, and a
   * thread that loses the race reuses the manager built by the winner.
   */
  public static HttpClientManager getInstance() {
    if (instance == null) {
      lock.lock();
      if (instance == null) {
        instance = new HttpClientManager();
      }
      lock.unlock();
    }

    return instance;
  }

  public static String getLogTag() {
    return logTag;
  }

  /**
   * Timeouts come from RequestConfig and are read as seconds; any exception while building is
   * caught and ignored.
   */
  private HttpClientManager() {
    try {
      config = new RequestConfig();
      OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
        .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
        .readTimeout(config.readTimeout, TimeUnit.SECONDS)
        .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
        .proxy(Proxy.NO_PROXY); // connect directly, bypassing any proxy
      client = okHttpClientBuilder.build();
    } catch (Exception ignored) {
    }
  }

  /**
   * Blocking GET with no query parameters; the reply is read as raw bytes into body.
   */
  public HttpResponse getBytes(String url) {
    return getBytes(url, null);
  }

  /**
   * Matches by equality on the request tag across both in-flight and waiting calls, so every call
   * sharing the tag is cancelled; a null or empty tag cancels nothing. Only the asynchronous
   * methods set a tag, so blocking calls are never matched.
   */
  public void cancel(String tag) {
    if (TextUtils.isEmpty(tag)) return;
    // running
    for (Call call : client.dispatcher().runningCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 24) + tag);
      }
    }

    // queue
    for (Call call : client.dispatcher().queuedCalls()) {
      if (tag.equals(call.request().tag())) {
        call.cancel();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 212) + tag);
      }
    }
  }

  /**
   * Despite its name, headers is appended to the URL as query parameters through buildUrl and is
   * not sent as HTTP headers. The call blocks the current thread; if it throws, the result keeps
   * statusCode 500 with empty message and text.
   */
  public HttpResponse getText(String url, Map<String, String> headers) {
    Request request = new Request.Builder()
      .url(buildUrl(url, headers))
      .get()
      .build();

    final HttpResponse result = new HttpResponse();
    try {
      Response response = client.newCall(request).execute();
      result.setStatusCode(response.code());
      result.setMessage(response.message());
      result.setText(response.body().string());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Wraps str in a body whose media type is parsed from a decoded string and hands it to
   * enqueuePost.
   */
  public void postAsync(String url, String str, final Callback2 callback, String tag) {
    RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 88)), str);
    enqueuePost(url, body, callback, tag);
  }

  /**
   * Blocking text POST whose media type string differs from postAsync's; the reply is read as text
   * by postStringSync.
   */
  public HttpResponse postText(String url, String body) {
    RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 87)), body);
    return postStringSync(url, requestBody);
  }

  /**
   * Blocks until the reply is read as a string; no tag is set, so cancel cannot reach this call.
   * On any exception the message is logged and the caller gets the defaults, status 500 and empty
   * text.
   */
  public HttpResponse postStringSync(String url, RequestBody body) {
    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 236) + url + StringDecoder.decode(new byte[]{}, 154) + body.toString());

    Request request = new Request.Builder().url(url).post(body).build();
    final HttpResponse result = new HttpResponse();
    try {
      Response response = client.newCall(request).execute();
      result.setStatusCode(response.code());
      result.setMessage(response.message());
      result.setText(response.body().string());
    } catch (Exception e) {
      LogUtils.debugTraced(logTag, e.getMessage());
    }
    return result;
  }


  /**
   * Enqueued counterpart of getText: headers again becomes the query string, and the body reaches
   * the callback as text. If building the request throws, for example on a malformed URL, the
   * exception is printed and the callback is never invoked.
   */
  public void getAsync(String url, Map<String, String> headers, final Callback2 callback, String tag) {
    try {
      Request request = new Request.Builder()
        .url(buildUrl(url, headers))
        .tag(tag)
        .get()
        .build();

      final HttpResponse result = new HttpResponse();
      client.newCall(request).enqueue(new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 249) + e.toString());
          if (callback != null) {
            result.setStatusCode(failureCode);
            result.setMessage(e.getMessage());
            callback.onRequestFinish(result);
          }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 199) + response.toString());
          if (callback != null) {
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            result.setText(response.body().string());
            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same flow as getAsync except that the reply is stored as bytes in body, leaving text empty.
   */
  public void getAsyncBytes(String url, Map<String, String> headers, final Callback2 callback, String tag) {
    try {
      Request request = new Request.Builder()
        .url(buildUrl(url, headers))
        .tag(tag)
        .get()
        .build();

      final HttpResponse result = new HttpResponse();
      client.newCall(request).enqueue(new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 193) + e.toString());
          if (callback != null) {
            result.setStatusCode(failureCode);
            result.setMessage(e.getMessage());
            callback.onRequestFinish(result);
          }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 81) + response.toString());
          if (callback != null) {
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            result.setBody(response.body().bytes());
            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Blocking GET that keeps the reply as bytes; text stays empty, and on failure body stays null
   * with status 500.
   */
  public HttpResponse getBytes(String url, Map<String, String> headers) {
    Request request = new Request.Builder()
            .url(buildUrl(url, headers))
            .get()
            .build();

    final HttpResponse result = new HttpResponse();
    try {
      Response response = client.newCall(request).execute();
      result.setStatusCode(response.code());
      result.setMessage(response.message());
      result.setBody(response.body().bytes());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return result;
  }

  /**
   * Sends raw bytes and, unlike postBinary, reads the reply as bytes through postBytesSync.
   */
  public HttpResponse postBytes(String url, byte[] data) {
    RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 0)), data);
    return postBytesSync(url, requestBody);
  }

  /**
   * Mirrors postStringSync but stores the reply as bytes in body, so text stays empty.
   */
  public HttpResponse postBytesSync(String url, RequestBody body) {
    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 37) + url + StringDecoder.decode(new byte[]{}, 88) + body.toString());

    Request request = new Request.Builder().url(url).post(body).build();
    final HttpResponse result = new HttpResponse();
    try {
      Response response = client.newCall(request).execute();
      result.setStatusCode(response.code());
      result.setMessage(response.message());
      result.setBody(response.body().bytes());
    } catch (Exception e) {
      LogUtils.debugTraced(logTag, e.getMessage());
    }
    return result;
  }

  /**
   * Same as postAsync except that it parses the media type with the same StringDecoder call as
   * postBytes.
   */
  public void postAsyncPlain(String url, String str, final Callback2 callback, String tag) {
    RequestBody body = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 0)), str);
    enqueuePost(url, body, callback, tag);
  }

  /**
   * params builds the query string, while headers become real HTTP headers; a null headers map
   * adds none.
   */
  public void getAsyncWithHeaders(String url, Map<String, String> params, Map<String, String> headers,
                                   Callback2 callback, String tag) {
    try {
      Request.Builder builder = new Request.Builder()
        .url(buildUrl(url, params))
        .tag(tag)
        .get();
      if (headers != null) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
          // Each value is URL-encoded with a charset named by a decoded string, and header
          // replaces any earlier value under the same name. An unsupported charset name throws,
          // which the catch prints, so the request is never sent and callback never runs.
          builder.header(entry.getKey(),
            URLEncoder.encode(entry.getValue(), StringDecoder.decode(new byte[]{}, 162)));
        }
      }
      Request request = builder.build();

      final HttpResponse result = new HttpResponse();
      client.newCall(request).enqueue(new okhttp3.Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 89) + e.toString());
          if (callback != null) {
            result.setStatusCode(failureCode);
            result.setMessage(e.getMessage());
            callback.onRequestFinish(result);
          }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          LogUtils.logDebug(HttpClientManager.getLogTag(), StringDecoder.decode(new byte[]{}, 79) + response.toString());
          if (callback != null) {
            result.setStatusCode(response.code());
            result.setMessage(response.message());
            result.setText(response.body().string());
            callback.onRequestFinish(result);
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts bytes with the same media type as postRaw, but the reply goes through postStringSync and
   * is read as text, not bytes.
   */
  public HttpResponse postBinary(String url, byte[] data) {
    RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 64)), data);
    return postStringSync(url, requestBody);
  }

  public HttpResponse getText(String url) {
    return getText(url, null);
  }

  /**
   * Same media type as postBinary with a string payload; the reply is read as text.
   */
  public HttpResponse postRaw(String url, String data) {
    RequestBody requestBody = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 64)), data);
    return postStringSync(url, requestBody);
  }

  /**
   * A null map yields an empty form. Pairs with a null or empty key or value are dropped, so {a=1,
   * b=""} posts only a=1. The form is sent blocking through postStringSync and the reply is read
   * as text.
   */
  public HttpResponse postForm(String url, Map<String, String> params) {
    if (params == null) {
      params = new HashMap<>();
    }
    FormBody.Builder formBuilder = new FormBody.Builder();
    for (Map.Entry<String, String> entry : params.entrySet()) {
      String key = entry.getKey();
      String value = entry.getValue();
      if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
        formBuilder.add(key, value);
      }
    }
    return postStringSync(url, formBuilder.build());
  }
}
