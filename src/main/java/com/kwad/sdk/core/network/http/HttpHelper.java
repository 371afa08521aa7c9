/*
 * Sends HTTP requests through one shared OkHttp client and turns each outcome into an HttpResult.
 * The GET, JSON, form and multipart calls each build a request and add the caller's headers, run
 * it synchronously through getClient, and read the body as text. All of them except the multipart
 * call also add the common headers first. Any exception in these calls is turned into error codes
 * by handleException instead of being thrown. downloadUrlToStream instead streams a successful
 * response through writeBody into an OutputStream, reporting progress to a listener, and lets IO
 * failures propagate. The client and responseCharset are static and shared by every call.
 */
package com.kwad.sdk.core.network.http;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.network.RequestHeaderHelper;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class HttpHelper {
  /**
   * Compiled with flag 2, which is Pattern.CASE_INSENSITIVE; handleException reads group 1 of its
   * first match as an HTTP status code.
   */
  private static final Pattern STATUS_CODE_PATTERN = Pattern.compile(StringDecryptKt.decryptString(new byte[]{}, 144), 2);
  /**
   * Built during class initialisation, when client is still null, so buildClient constructs a new
   * client here.
   */
  public static OkHttpClient client = buildClient();
  /**
   * Public and mutable; readBody decodes each text body with whatever charset name this holds at
   * call time.
   */
  public static String responseCharset = StringDecryptKt.decryptString(new byte[]{}, 41);

  /**
   * Created lazily by getClient, and only when the debug flag is on.
   */
  private static OkHttpClient debugClient = null;

  private static OkHttpClient buildClient() {
    if (client == null) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      // Connect timeout is 3000 ms and read timeout is 6000 ms; cleartext connections are allowed
      // alongside both TLS specs.
      builder.connectTimeout(3 * 1000, TimeUnit.MILLISECONDS)
          .readTimeout(6 * 1000, TimeUnit.MILLISECONDS)
          .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
      // If creating or installing IpDirectDns throws, the error is only logged and the builder
      // keeps OkHttp's default resolver.
      try {
        builder.dns(new IpDirectDns());
      } catch (Throwable t) {
        Logger.printStackTrace(t);
      }
      client = builder.build();
    }
    return client;
  }

  /**
   * Common headers go on first, so that same-named entries in headers replace them inside
   * addHeaders. With readBody false the body is never read and body is set to the empty string.
   * Any exception, including a malformed url, is recorded by handleException, and the partly
   * filled result is returned.
   */
  public static HttpResult request(String url, @Nullable Map<String, String> headers, boolean readBody, boolean needCommonHeader) {
    HttpResult response = new HttpResult();
    try {
      final Request.Builder builder = new Request.Builder().url(url);
      if (needCommonHeader) {
        addCommonHeaders(builder);
      }
      addHeaders(builder, headers);
      final Request request = builder.build();
      final okhttp3.Response ret = getClient().newCall(request).execute();
      response.code = ret.code();
      response.httpCode = response.code;
      if (readBody) {
        response.body = readBody(ret);
      } else {
        response.body = "";
      }
    } catch (Exception e) {
      handleException(response, e);
    }
    return response;
  }

  public static HttpResult doGet(String url, @Nullable Map<String, String> headers) {
    return request(url, headers, true, true);
  }

  /**
   * 发起POST请求
   */
  public static HttpResult doPost(String url,
                               Map<String, String> headers,
                               JSONObject obj) {
    // A null obj throws inside postJson; like any other failure, it is caught and reported through
    // handleException.
    HttpResult response = new HttpResult();
    try {
      final Request.Builder builder = new Request.Builder().url(url);
      addCommonHeaders(builder);
      addHeaders(builder, headers);
      postJson(builder, obj);

      final Request request = builder.build();
      final okhttp3.Response ret = getClient().newCall(request).execute();
      response.code = ret.code();
      response.httpCode = response.code;
      response.body = readBody(ret);
    } catch (Exception e) {
      handleException(response, e);
    }
    return response;
  }

  public static HttpResult doPost(String url,
                               Map<String, String> headers,
                               Map<String, String> form) {
    HttpResult response = new HttpResult();
    try {
      final Request.Builder builder = new Request.Builder().url(url);
      addCommonHeaders(builder);
      addHeaders(builder, headers);
      // If form is null or empty, applyFormBody sets no body, so the request goes out with
      // OkHttp's default GET method.
      applyFormBody(builder, form);

      final Request request = builder.build();
      final okhttp3.Response ret = getClient().newCall(request).execute();
      response.code = ret.code();
      response.httpCode = response.code;
      response.body = readBody(ret);
    } catch (Exception e) {
      handleException(response, e);
    }
    return response;
  }

  public static HttpResult doPost(String url,
                               Map<String, String> headers,
                               AdHttpBodyBuilder bodyBuilder) {
    HttpResult response = new HttpResult();
    try {
      // This overload adds only the caller's headers, not the common ones. If bodyBuilder is null
      // or adds no parts, MultipartBody.Builder.build throws, and the failure is reported through
      // handleException.
      MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
          .setType(MultipartBody.FORM);
      if (bodyBuilder != null) {
        bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
          @Override
          public void addFormDataPart(String name, String value) {
            multipartBuilder.addFormDataPart(name, value);
          }

          @Override
          public void addFormDataPart(String name, String fileName, String mediaType, byte[] fileBytes) {
            // MediaType.parse returns null for a type it cannot parse, which leaves this part
            // without a content type.
            RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), fileBytes);
            multipartBuilder.addFormDataPart(name, fileName, fileBody);
          }
        });
      }
      MultipartBody requestBody = multipartBuilder.build();
      final Request.Builder builder = new Request.Builder()
          .url(url)
          .post(requestBody);
      addHeaders(builder, headers);
      final Request request = builder.build();

      final okhttp3.Response ret = getClient().newCall(request).execute();
      response.code = ret.code();
      response.httpCode = response.code;
      response.body = readBody(ret);
    } catch (Exception e) {
      handleException(response, e);
    }
    return response;
  }

  /**
   * 直接从url负责吧数据写入到os流.
   */
  public static boolean downloadUrlToStream(String url, OutputStream os, long downloadSize,
                                            boolean autoClose,
                                            @Nullable AdHttpResponseListener responseListener) throws IOException {
    HttpResult response = new HttpResult();
    final Request.Builder builder = new Request.Builder().url(url);

    Map<String, String> headers = new HashMap<>();
    headers.put(StringDecoder.decode(new byte[]{}, 49), StringDecryptKt.decryptString(new byte[]{}, 9));
    // autoClose selects which of two header entries is added to the download request.
    if (autoClose) {
      headers.put(StringDecryptKt.decryptString(new byte[]{}, 29), StringDecoder.decode(new byte[]{}, 206));
    } else {
      headers.put(StringDecryptKt.decryptString(new byte[]{}, 205), StringDecryptKt.decryptString(new byte[]{}, 11));
    }
    headers.put(StringDecoder.decode(new byte[]{}, 201), StringDecryptKt.decryptString(new byte[]{}, 103));
    addCommonHeaders(builder);
    addHeaders(builder, headers);
    final Request request = builder.build();
    // Unlike the request methods, a failure from execute propagates to the caller as an
    // IOException.
    final okhttp3.Response ret = getClient().newCall(request).execute();
    response.code = ret.code();
    response.httpCode = response.code;
    // Only status 200 is streamed. Any other code, including other 2xx codes, throws
    // FileNotFoundException carrying the url.
    if (ret.code() == 200) {
      writeBody(ret, os, downloadSize, responseListener);
      return true;
    } else {
      throw new FileNotFoundException(url);
    }
  }

  /**
   * With the debug flag set, returns a separate client built from client's configuration and
   * created on first use; otherwise returns the shared client.
   */
  public static OkHttpClient getClient() {
    if (com.kwad.framework.config.FrameworkConfig.isDebug) {
      if (debugClient == null) {
        debugClient = client.newBuilder().build();
      }
      return debugClient;
    }
    return client;
  }

  private static void applyFormBody(Request.Builder builder, Map<String, String> params) {
    FormBody body = null;
    if (params != null && !params.isEmpty()) {
      FormBody.Builder entityBuilder = new FormBody.Builder();
      for (Map.Entry<String, String> entry : params.entrySet()) {
        if (entry == null) {
          continue;
        }

        try {
          // The value is URL-encoded here and passed with addEncoded, so keys are sent exactly as
          // given. An empty or null value becomes the empty string, and an entry whose add throws
          // is dropped.
          entityBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
        } catch (Exception ignore) {
        }
      }
      body = entityBuilder.build();
    }

    if (builder != null && body != null) {
      builder.post(body);
    }
  }

  /**
   * Empty or null input, or a charset name that URLEncoder rejects, yields the empty string.
   */
  private static String encode(String str) {
    if (TextUtils.isEmpty(str)) {
      return "";
    }
    try {
      return URLEncoder.encode(str, StringDecoder.decode(new byte[]{}, 212));
    } catch (UnsupportedEncodingException e) {
      Logger.printStackTrace(e);
    }
    return "";
  }

  private static void handleException(@NonNull HttpResult response, Exception e) {
    response.exception = e;
    // When httpCode is still -1 and the failure is an IOException, this tries to recover a status
    // code from the exception message. A match whose group does not parse as an int leaves -1.
    if (response.httpCode == -1 && e instanceof IOException) {
      String msg = e.getMessage();
      if (msg != null) {
        Matcher matcher = STATUS_CODE_PATTERN.matcher(msg);
        if (matcher.find()) {
          try {
            response.httpCode = Integer.parseInt(matcher.group(1));
          } catch (Exception ignore) {
          }
        }
      }
    }

    // Timeouts get the TIMEOUT code and message. Every other exception gets FAILURE, with a
    // separator and the full stack trace appended to body.
    if (e instanceof SocketTimeoutException) {
      response.code = NetworkError.TIMEOUT.errorCode;
      response.body = NetworkError.TIMEOUT.msg;
    } else {
      response.code = NetworkError.FAILURE.errorCode;
      response.body = NetworkError.FAILURE.msg + StringDecoder.decode(new byte[]{}, 3) + HandlerUtils.getStackTraceString(e);
    }
    if (com.kwad.framework.config.FrameworkConfig.isDebug) {
      Logger.printStackTraceOnly(e);
    }
  }

  private static void addHeaders(Request.Builder builder, @Nullable Map<String, String> headers) {
    if (builder != null && headers != null && !headers.isEmpty()) {
      for (Map.Entry<String, String> entry : headers.entrySet()) {
        if (entry == null) {
          continue;
        }

        try {
          // Removing first makes a map entry replace any header of the same name already on the
          // builder, such as a common header, rather than add a second value. Null entries are
          // skipped, and an entry that OkHttp rejects is ignored.
          builder.removeHeader(entry.getKey());
          builder.addHeader(entry.getKey(), entry.getValue());
        } catch (Exception ignore) {
        }
      }
    }
  }

  private static void addCommonHeaders(Request.Builder builder) {
    builder.addHeader(StringDecoder.decode(new byte[]{}, 129), RequestHeaderHelper.getUserAgent());
    builder.addHeader(StringDecoder.decode(new byte[]{}, 109), RequestHeaderHelper.getSecondCommonHeader());
    builder.addHeader(StringDecoder.decode(new byte[]{}, 221), RequestHeaderHelper.getThirdCommonHeader());
  }


  private static long parseContentLength(okhttp3.Response response) {
    // A missing or non-numeric header makes parseLong throw, giving -1, which is then passed to
    // the progress listener as the total size.
    final String contentLengthStr = response.header(StringDecoder.decode(new byte[]{}, 255));
    try {
      return Long.parseLong(contentLengthStr);
    } catch (Throwable throwable) {
      return -1;
    }
  }

  /**
   * 从url负责吧数据写入到os流.
   */
  private static boolean writeBody(okhttp3.Response response, OutputStream os, long downloadSize,
                                   @Nullable AdHttpResponseListener responseListener) throws IOException {
    InputStream is = null;
    GZIPInputStream gis = null;
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    try {
      // The listener is notified before the body stream is opened.
      AdHttpResponseHelper.notifyResponseStart(responseListener);
      is = response.body().byteStream();
      List<String> cache_encodings = response.headers(StringDecryptKt.decryptString(new byte[]{}, 134));
      boolean use_gzip = false;
      if (cache_encodings != null) {
        for (String encoding : cache_encodings) {
          // If any value of the response header matches this token, ignoring case, the body is
          // read through GZIPInputStream.
          if (StringDecoder.decode(new byte[]{}, 209).equalsIgnoreCase(encoding)) {
            use_gzip = true;
            break;
          }
        }
      }
      if (use_gzip) {
        gis = new GZIPInputStream(is);
        bis = new BufferedInputStream(gis);
      } else {
        bis = new BufferedInputStream(is);
      }
      byte[] buffer = new byte[1024];
      int bytesRead = -1;
      long downloaded = 0;
      long totalSize = parseContentLength(response);
      // With a positive downloadSize the body is only read and counted, never written to os. The
      // loop stops at end of stream or once more than downloadSize bytes have arrived. For
      // example, with downloadSize 1500 and full 1024-byte reads, the first pass reaches 1024 and
      // continues, and the second reaches 2048 and stops.
      if (downloadSize > 0) {
        do {
          bytesRead = bis.read(buffer);
          if (bytesRead == -1) {
            break;
          }
          downloaded += bytesRead;
          AdHttpResponseHelper.notifyResponseProgress(responseListener, downloaded, totalSize);
        } while (downloaded <= downloadSize);
        return true;
      } else if (downloadSize < 0) {
        // The stream is read either way; it is only written when an output stream is given.
        boolean ignore = null == os;
        if (!ignore) {
          bos = new BufferedOutputStream(os);
        }
        // Copies until end of stream, or until notifyResponseProgress returns true, which ends the
        // copy early; the result is true either way.
        do {
          bytesRead = bis.read(buffer);
          if (bytesRead == -1) {
            break;
          }
          if (!ignore) {
            bos.write(buffer, 0, bytesRead);
          }
          downloaded += bytesRead;
        } while (!AdHttpResponseHelper.notifyResponseProgress(responseListener, downloaded, totalSize));
        if (!ignore) {
          bos.flush();
        }
        return true;
      }
    } finally {
      // Closing bos also closes the os it wraps, so a stream passed in on the negative
      // downloadSize path is closed here.
      IoUtils.closeQuietly(bis);
      IoUtils.closeQuietly(bos);
      IoUtils.closeQuietly(gis);
      IoUtils.closeQuietly(is);
    }
    // Reached only when downloadSize is 0; nothing is read and the result is still true.
    return true;
  }

  private static void postJson(Request.Builder builder, JSONObject params) {
    // The body is the JSON text of params, sent with the media type parsed from a fixed string.
    builder.post(
        RequestBody.create(
            MediaType.parse(StringDecoder.decode(new byte[]{}, 148)),
            params.toString())
    );
  }

  private static String readBody(okhttp3.Response response) throws IOException {
    InputStream is = null;
    StringBuilder builder = new StringBuilder();
    BufferedReader reader = null;
    InputStreamReader isr = null;
    GZIPInputStream gis = null;
    try {
      is = response.body().byteStream();
      List<String> cache_encodings = response.headers(StringDecryptKt.decryptString(new byte[]{56, 53, 122, 119, 105, 101, 83, 48, 48, 108, 81, 120, 77, 50, 75, 85, 117, 74, 117, 88, 90, 119, 61, 61, 10}, 38));
      boolean use_gzip = false;
      if (cache_encodings != null) {
        for (String encoding : cache_encodings) {
          if (StringDecoder.decode(new byte[]{}, 81).equalsIgnoreCase(encoding)) {
            use_gzip = true;
            break;
          }
        }
      }
      if (use_gzip) {
        is = gis = new GZIPInputStream(is);
      }
      // readLine drops line terminators, so a multi-line body comes back as its lines joined with
      // nothing between them.
      reader = new BufferedReader(isr = new InputStreamReader(is, responseCharset), 8);
      String line = null;
      while ((line = reader.readLine()) != null) {
        builder.append(line);
      }
    } finally {
      IoUtils.closeQuietly(reader);
      IoUtils.closeQuietly(isr);
      IoUtils.closeQuietly(gis);
      IoUtils.closeQuietly(is);
    }
    return builder.toString();
  }
}
