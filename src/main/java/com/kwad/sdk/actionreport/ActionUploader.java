/*
 * Sends a batch of report actions to the provider's upload URL, synchronously on the calling
 * thread. upload adds the list and a timestamp to the provider's base params. encodeBody sends
 * that JSON as it is or wraps it in an envelope, and post sends it with HttpURLConnection. Only an
 * HTTP 200 whose JSON result field equals 1 runs the callback and resets failCount; every other
 * outcome adds one to it.
 */
package com.kwad.sdk.actionreport;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.u.boh.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActionUploader {

	@WorkerThread
	public static void upload(List<ReportAction> list, UploadCallback callback) {
		// 连续失败次数过多时不再上报
		if (failCount > 10) {
            RuleUtils.logWithTag(StringDecryptKt.decryptString(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 17));
            return;
        }

		RequestConfig requestConfig = RuleManager.getInstance().getProvider();
		Map<String, String> headers = requestConfig.getRequestHeader();
		// The list and time are written straight into the object the provider returns.
		JSONObject payloadFrame = requestConfig.getBaseParams();

		JsonUtils.putValue(payloadFrame, StringDecryptKt.decryptString(new byte[]{}, 24), list);
		JsonUtils.putValue(payloadFrame, StringDecryptKt.decryptString(new byte[]{}, 75), System.currentTimeMillis());

		String body = encodeBody(headers, payloadFrame);
		post(requestConfig.getUploadUrl(), headers, body, callback);
	}

	public interface UploadCallback {
		void onSuccess();
	}

	/**
	 * Builds an envelope with the SDK version, the app id and the body string passed through
	 * ActionSender.encode.
	 */
	private static String buildPayload(Map<String, String> headers, String body) {
		RequestConfig requestConfig = RuleManager.getInstance().getProvider();
		JSONObject jsonBody = new JSONObject();

		JsonUtils.putValue(jsonBody, StringDecryptKt.decryptString(new byte[]{}, 4), requestConfig.getSdkVersion());
		JsonUtils.putValue(jsonBody, StringDecoder.decode(new byte[]{}, 61), requestConfig.getAppId());
		JsonUtils.putValue(jsonBody, StringDecoder.decode(new byte[]{}, 21), ActionSender.encode(body));
		return jsonBody.toString();
	}

	/**
	 * Wraps the stream in a 1024-char buffered reader and closes both readers whatever happens.
	 */
	private static String readStream(InputStream stream) throws IOException {
		Reader inputStreamReader = null;
		BufferedReader in = null;
		try {
			inputStreamReader = new InputStreamReader(stream);
			in = new BufferedReader(inputStreamReader, 1024);
			return readAll(in);
		} finally {
			RuleUtils.closeQuietly(in);
			RuleUtils.closeQuietly(inputStreamReader);
		}
	}

	/**
	 * The provider's isPlainText flag decides between the raw JSON and the envelope from
	 * buildPayload.
	 */
	private static String encodeBody(Map<String, String> headers, JSONObject body) {
		RequestConfig sender = RuleManager.getInstance().getProvider();
		if (sender.isPlainText()) {
			return body.toString();
		} else {
			return buildPayload(headers, body.toString());
		}
	}

	private static void post(String url, Map<String, String> headers, String body, UploadCallback uploadCallback) {
		// 创建一个url对象
		HttpURLConnection conn = null;
		OutputStream out = null;
		try {
			URL urlObj = new URL(url);
			// 创建一个Http连接
			conn = (HttpURLConnection) urlObj.openConnection();
			conn.setDoInput(true);
			conn.setDoOutput(true);

			conn.setRequestMethod(StringDecryptKt.decryptString(new byte[]{}, 63));
			conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 93), StringDecryptKt.decryptString(new byte[]{}, 58));
			// Connect timeout is 10 s and read timeout is 30 s; a timeout throws and counts as a
			// failure in the catch below.
			conn.setConnectTimeout(10 * 1000);
			conn.setReadTimeout(30 * 1000);
			conn.setUseCaches(false);
			applyHeaders(conn, headers);

			//connect
			conn.connect();
			// An empty body skips opening the output stream, so out stays null when it is closed
			// in finally.
			if (!TextUtils.isEmpty(body)) {
				out = conn.getOutputStream();
				out.write(body.getBytes());
				out.flush();
			}
			//读取响应
			int res = conn.getResponseCode();
			// A malformed response makes the JSONObject constructor throw, which lands in the
			// catch and also counts as a failure.
			if (res == 200) {
				String pushData = readStreamQuietly(conn.getInputStream());
				new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 141)).append(pushData);
				RuleUtils.onDebug();
				if (!TextUtils.isEmpty(pushData)) {
					JSONObject object = new JSONObject(pushData);
					int result = object.optInt(StringDecryptKt.decryptString(new byte[]{}, 52));
					if (result == 1) {
						failCount = 0;
						uploadCallback.onSuccess();
					} else {
						failCount++;
						new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 39)).append(result);
						RuleUtils.onDebug();
					}
				} else {
					failCount++;
					RuleUtils.onDebug();
				}
			} else {
				failCount++;
				new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 113)).append(res);
				RuleUtils.onDebug();
			}
		} catch (Exception e) {
			failCount++;
			RuleUtils.onError();
		} finally {
			// Runs on success and on failure alike, so the connection and stream are released on
			// every path.
			RuleUtils.disconnectQuietly(conn);
			RuleUtils.closeQuietly(out);
		}
	}

	private static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
		if (headers == null || conn == null) {
			return;
		}
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			conn.setRequestProperty(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * Reads 1024-char chunks until read returns -1, then closes the reader and the writer.
	 */
	private static String readAll(Reader rd) throws IOException {
		StringWriter result;
		result = new StringWriter();
		try {
			result = new StringWriter();
			char[] cbuf = new char[1024];
			for (; ; ) {
				int n = rd.read(cbuf);
				if (n == -1) {
					break;
				}
				result.write(cbuf, 0, n);
			}
			return result.toString();
		} finally {
			RuleUtils.closeQuietly(rd);
			RuleUtils.closeQuietly(result);
		}
	}

	/**
	 * Returns null on an IOException; post then treats null like an empty reply and counts a
	 * failure.
	 */
	private static String readStreamQuietly(InputStream is) {
		try {
			return readStream(is);
		} catch (IOException e) {
			RuleUtils.onError();
			return null;
		} finally {
			RuleUtils.closeQuietly(is);
		}
	}

	private static int failCount = 0;

}
