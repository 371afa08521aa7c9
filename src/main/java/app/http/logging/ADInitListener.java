/*
 * Turns an OkHttp call into log lines: request lines carry the method and URL, response lines the
 * path, code, outcome and time taken. Only with format LogBodyMode.BODY are headers and bodies
 * added; bodyOf reads the request body, while the response body arrives as text. Each Body method
 * runs its plain counterpart first, so the headers come before the body. Every line passes through
 * print, which uses the builder's logger or LogPrinter.DEFAULT and a tag chosen by request or
 * response.
 */
package app.http.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Prints the calls {@link HttpLogInterceptor} sees, line by line, through the builder's {@link LogPrinter}.
 */
final class ADInitListener {

    private ADInitListener() {
    }

    static void logRequestBody(HttpLogInterceptor.Builder config, Request request) {
        logRequest(config, request);
        if (config.getFormat() == LogBodyMode.BODY) {
            print(config, true, "Body: " + bodyOf(request.body()));
        }
    }

    static void logRequest(HttpLogInterceptor.Builder config, Request request) {
        print(config, true, request.method() + " " + request.url());
        if (config.getFormat() == LogBodyMode.BODY) {
            print(config, true, "Headers: " + request.headers());
        }
    }

    static void logResponseBody(HttpLogInterceptor.Builder config, long tookMs, boolean successful, int code,
                                String headers, String body, List<String> segments) {
        logResponse(config, tookMs, successful, code, headers, segments);
        if (config.getFormat() == LogBodyMode.BODY) {
            print(config, false, "Body: " + body);
        }
    }

    static void logResponse(HttpLogInterceptor.Builder config, long tookMs, boolean successful, int code,
                            String headers, List<String> segments) {
        // Segments [v1, users], code 200, successful, 42 ms print as "/v1/users - 200 ok in 42ms".
        print(config, false, "/" + String.join("/", segments) + " - " + code
                + (successful ? " ok" : " failed") + " in " + tookMs + "ms");
        if (config.getFormat() == LogBodyMode.BODY) {
            print(config, false, "Headers: " + headers);
        }
    }

    /** A JSON body indented for reading; any other text as it is. */
    static String formatBody(String body) {
        try {
            String text = body.trim();
            // The first character of the trimmed text picks the parser; malformed JSON such as
            // "{x" throws, and the untrimmed body is returned.
            if (text.startsWith("{")) return new JSONObject(text).toString(2);
            if (text.startsWith("[")) return new JSONArray(text).toString(2);
        } catch (JSONException ignored) {
            // not JSON after all: printed as it is
        }
        return body;
    }

    private static String bodyOf(RequestBody body) {
        if (body == null) return "";
        // The body is copied into a buffer so it can be read as UTF-8; a write failure is logged
        // as the exception text.
        try (Buffer buffer = new Buffer()) {
            body.writeTo(buffer);
            return formatBody(buffer.readUtf8());
        } catch (IOException e) {
            return e.toString();
        }
    }

    private static void print(HttpLogInterceptor.Builder config, boolean isRequest, String line) {
        LogPrinter printer = config.getLogger() != null ? config.getLogger() : LogPrinter.DEFAULT;
        printer.print(config.getType(), config.getTag(isRequest), line);
    }
}
