/*
 * Runs blocking HTTP calls over HttpURLConnection and turns each outcome into an HttpResult or a
 * stream copy. executeRequest (behind doGet) and sendRequest (behind both doPost overloads) follow
 * the same path: open a connection, pass it through ConnectionWrapper, add headers and
 * ConnectionConfigurer settings, then read the status and body. Any exception inside their try
 * block is caught and folded into the result by fillError. downloadUrlToStream instead streams a
 * body toward a caller's OutputStream, reports progress to an AdHttpResponseListener and lets
 * IOException propagate. Each path disconnects the connection and closes its streams in finally.
 */
package com.kwad.sdk.core.network.http;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.framework.app.AppSettings;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionConfigurer;
import com.kwad.sdk.core.network.ConnectionWrapper;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpRequest {
    /**
     * Reads the whole response body into a string only when readBody is true; otherwise the body
     * is an empty string, not null. applyConfig decides whether ConnectionConfigurer adjusts the
     * connection before getResponseCode sends the request.
     */
    public static HttpResult executeRequest(String str, Map<String, String> map, boolean readBody, boolean applyConfig) {
        HttpResult httpResult = new HttpResult();
        HttpURLConnection httpURLConnection = null;
        InputStream inputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            applyHeaders(httpURLConnection, map);
            httpURLConnection.setRequestMethod(StringDecryptKt.decryptString(new byte[]{}, 182));
            // This property is set after applyHeaders, so it replaces any caller header with the
            // same key.
            httpURLConnection.setRequestProperty(StringDecryptKt.decryptString(new byte[]{}, 131), StringDecoder.decode(new byte[]{}, 204));
            if (applyConfig) {
                ConnectionConfigurer.configure(httpURLConnection);
            }
            // getResponseCode sends the request. Both status fields get the same value here, and
            // fillError rewrites code if reading the body then fails.
            int responseCode = httpURLConnection.getResponseCode();
            httpResult.statusCode = responseCode;
            httpResult.code = responseCode;
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (readBody) {
                inputStream = httpURLConnection.getInputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    body.write(buffer, 0, read);
                }
            }
            // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
            httpResult.body = body.toString();
        } catch (Exception e) {
            fillError(httpResult, e);
        } finally {
            IoUtils.disconnect(httpURLConnection);
            IoUtils.closeQuietly(inputStream);
        }
        return httpResult;
    }

    /**
     * Compares each lowercased header key with the decoded name; the status line's null key is
     * skipped. Returns -1 when the header is missing or no value parses, and the progress listener
     * receives that as the total.
     */
    private static long getContentLength(HttpURLConnection httpURLConnection) {
        String decryptString = StringDecryptKt.decryptString(new byte[]{}, 255);
        for (Map.Entry<String, List<String>> entry : httpURLConnection.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            if (key != null && decryptString.equals(key.toLowerCase())) {
                try {
                    // Only the first value of a repeated header is parsed.
                    return Long.parseLong(entry.getValue().get(0));
                } catch (Throwable th) {
                    // unparsable value: keep looking at the remaining headers
                }
            }
        }
        return -1L;
    }

    /**
     * Always reads the body and applies ConnectionConfigurer.
     */
    public static HttpResult doGet(String str, Map<String, String> map) {
        return executeRequest(str, map, true, true);
    }

    /**
     * For each map2 entry, appends the raw key, a separator, the URL-encoded value and a second
     * separator. For example, two entries give key1, sep, value1, sep2, key2, sep, value2, sep2
     * before trimming. Keys are not encoded. A null or empty map2 leaves the body null, so
     * sendRequest writes nothing.
     */
    public static HttpResult doPost(String str, Map<String, String> map, Map<String, String> map2) {
        StringBuilder sb;
        String str2 = null;
        if (map2 != null) {
            sb = new StringBuilder();
            for (Map.Entry<String, String> entry : map2.entrySet()) {
                String encode = encode(entry.getValue());
                sb.append(entry.getKey());
                sb.append(StringDecryptKt.decryptString(new byte[]{}, 19));
                sb.append(encode);
                sb.append(StringDecryptKt.decryptString(new byte[]{}, 109));
            }
        } else {
            sb = null;
        }
        if (sb != null && sb.length() > 0) {
            // drop the trailing separator
            str2 = sb.substring(0, sb.length() - 1);
        }
        return sendRequest(str, map, str2, false);
    }

    /**
     * Returns true whenever no exception escapes. Connection and read failures throw IOException
     * to the caller, and notifyResponseEnd is then skipped. A zero limit matches neither branch,
     * so nothing is read and only the start and end notifications fire.
     */
    public static boolean downloadUrlToStream(String str, OutputStream outputStream, long limit, boolean switchHeaders, AdHttpResponseListener adHttpResponseListener) throws IOException {
        HttpURLConnection httpURLConnection = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            AdHttpResponseHelper.notifyResponseStart(adHttpResponseListener);
            httpURLConnection.setRequestProperty(StringDecryptKt.decryptString(new byte[]{}, 208), StringDecryptKt.decryptString(new byte[]{}, 189));
            // The connect step waits at most 10 s and each read at most 120 s.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(120000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDoInput(true);
            if (switchHeaders) {
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 42), StringDecryptKt.decryptString(new byte[]{}, 147));
            } else {
                httpURLConnection.setRequestProperty(StringDecryptKt.decryptString(new byte[]{}, 170), StringDecryptKt.decryptString(new byte[]{}, 101));
            }
            httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 131));
            ConnectionConfigurer.configure(httpURLConnection);
            // getHeaderFields makes the connection, so every request property has to be set before
            // this call.
            long contentLength = getContentLength(httpURLConnection);
            bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
            byte[] buffer = new byte[1024];
            long totalRead = 0;
            // The loop stops after the first chunk that pushes totalRead past limit. For example,
            // with limit 1500 and full 1024-byte reads it stops at 2048.
            if (limit > 0) {
                // positive limit: read without writing until the limit is passed
                do {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    totalRead += read;
                    AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, totalRead, contentLength);
                } while (totalRead <= limit);
            } else if (limit < 0) {
                // negative limit: copy the whole body until the listener asks to stop
                if (outputStream != null) {
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                do {
                    int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    totalRead += read;
                } while (!AdHttpResponseHelper.notifyResponseProgress(adHttpResponseListener, totalRead, contentLength));
                if (bufferedOutputStream != null) {
                    // The flush pushes out bytes still held in the buffer before the end
                    // notification.
                    bufferedOutputStream.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(adHttpResponseListener);
            return true;
        } finally {
            // Closing the BufferedOutputStream also closes the caller's outputStream.
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(bufferedInputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Null or empty input yields an empty string, and so does an unsupported charset, which is
     * also logged.
     */
    private static String encode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            return URLEncoder.encode(str, StringDecryptKt.decryptString(new byte[]{}, 122));
        } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            return "";
        }
    }

    /**
     * Sends the JSON text as the body, and a null object means no body is written. Passing true
     * makes sendRequest set its other header key and value pair.
     */
    public static HttpResult doPost(String str, Map<String, String> map, JSONObject jSONObject) {
        String str2 = null;
        if (jSONObject != null) {
            str2 = jSONObject.toString();
        }
        return sendRequest(str, map, str2, true);
    }

    /**
     * A null map or connection does nothing. setRequestProperty replaces earlier values, so a
     * later entry with the same key wins.
     */
    private static void applyHeaders(HttpURLConnection httpURLConnection, Map<String, String> map) {
        if (map == null || httpURLConnection == null) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Writes str2 as the body only when it is non-empty, and reads the response only for status
     * 200. Any other status leaves the body null while code keeps the status.
     */
    private static HttpResult sendRequest(String str, Map<String, String> map, String str2, boolean isJson) {
        HttpResult httpResult = new HttpResult();
        HttpURLConnection httpURLConnection = null;
        OutputStream outputStream = null;
        try {
            httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            ConnectionWrapper.wrapHttpURLConnection(httpURLConnection);
            httpURLConnection.setDoInput(true);
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod(StringDecryptKt.decryptString(new byte[]{}, 219));
            if (isJson) {
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 32), StringDecoder.decode(new byte[]{}, 58));
            } else {
                httpURLConnection.setRequestProperty(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 38));
            }
            ConnectionConfigurer.configure(httpURLConnection);
            // Caller headers are applied after the content-type property set above, so a caller
            // header with the same key replaces it.
            applyHeaders(httpURLConnection, map);
            // Both the connect and read timeouts are 5 s and are set before connect(), so they
            // take effect.
            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setReadTimeout(5000);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.connect();
            if (!TextUtils.isEmpty(str2)) {
                outputStream = httpURLConnection.getOutputStream();
                // getBytes encodes with the platform default charset.
                outputStream.write(str2.getBytes());
                outputStream.flush();
            }
            int responseCode = httpURLConnection.getResponseCode();
            httpResult.code = responseCode;
            httpResult.statusCode = responseCode;
            if (responseCode == 200) {
                httpResult.body = readStream(httpURLConnection.getInputStream());
            }
        } catch (Exception e) {
            fillError(httpResult, e);
        } finally {
            IoUtils.disconnect(httpURLConnection);
            IoUtils.closeQuietly(outputStream);
        }
        return httpResult;
    }

    /**
     * Keeps the HTTP status when one was received and otherwise sets statusCode to -1. It then
     * replaces code and body with a NetworkError code and message. For example, a read timeout
     * after a 200 status gives statusCode 200 and the TIMEOUT error code.
     */
    private static void fillError(@NonNull HttpResult httpResult, Exception exc) {
        int code = httpResult.code;
        httpResult.statusCode = code == 0 ? -1 : code;
        httpResult.exception = exc;
        if (exc instanceof SocketTimeoutException) {
            NetworkError networkError = NetworkError.TIMEOUT;
            httpResult.code = networkError.errorCode;
            httpResult.body = networkError.msg;
        } else {
            httpResult.code = NetworkError.UNKNOWN.errorCode;
            httpResult.body = NetworkError.UNKNOWN.msg + StringDecryptKt.decryptString(new byte[]{}, 226) + HandlerUtils.describe(exc);
        }
        if (AppSettings.debugMode) {
            Logger2.printStackTraceOnly(exc);
        }
    }

    /**
     * Closes the stream in every case and returns null on an IOException.
     */
    private static String readStream(InputStream inputStream) {
        try {
            return StreamUtils.readAll(inputStream);
        } catch (IOException e) {
            Logger2.printStackTraceOnly(e);
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
    }
}
