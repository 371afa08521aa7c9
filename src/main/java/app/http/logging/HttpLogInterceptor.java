/*
 * Wraps each OkHttp call: headers configured on the Builder are merged into the outgoing request,
 * and, when body logging is on and the format is not NONE, the request is handed to ADInitListener
 * for logging. The network call is then timed, and the response status, headers, duration and path
 * segments go to ADInitListener as well. The interceptor keeps the Builder itself as its config,
 * so later Builder setters still affect it, except logBody, which is copied at construction.
 * Response bodies whose media subtype matches one of four decoded substrings are read fully,
 * passed through ADInitListener.formatBody, logged, and replaced on the returned response.
 */
package app.http.logging;

import android.text.TextUtils;
import android.util.Log;

import com.u.boh.StringDecoder;

import app.util.codec.StringDecryptKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Interceptor for OkHttp3
 */

public class HttpLogInterceptor implements Interceptor {

    /**
     * Builder this interceptor was built from, kept by reference, so header, format, tag and
     * logger changes made on it after build() apply to later calls.
     */
    private Builder config;
    /**
     * Copied from the Builder once in the constructor, so calling setLogBody after build() does
     * not change this interceptor.
     */
    private boolean logBody;

    /**
     * Returns the response from chain.proceed, or a copy of it with a rebuilt body when the body
     * was read for logging; an IOException from the call or from reading the body propagates to
     * the caller.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // buildHeaders builds a fresh Headers on each call; when no headers were configured the
        // request goes on unchanged.
        if (config.buildHeaders().size() > 0) {
            Headers headers = request.headers();
            Set<String> names = headers.names();
            Iterator<String> iterator = names.iterator();
            // The new header set starts from the configured headers and then appends each original
            // name; headers.get returns the last value for a name, so a request header repeated
            // with several values is carried with only that one, and a name present in both sets
            // keeps both values.
            Request.Builder requestBuilder = request.newBuilder();
            requestBuilder.headers(config.buildHeaders());
            while (iterator.hasNext()) {
                String name = iterator.next();
                requestBuilder.addHeader(name, headers.get(name));
            }
            request = requestBuilder.build();
        }
        // With body logging off or format NONE nothing is logged or timed, but the request that
        // may have been rebuilt above is still the one sent.
        if (!logBody || config.getFormat() == LogBodyMode.NONE) {
            return chain.proceed(request);
        }
        // mt stays null for a request without a body, which sends it down the logRequest path
        // below.
        MediaType mt = null;

        RequestBody body = request.body();
        if (body != null) {
            mt = request.body().contentType();
        }

        String subtype = null;
        if (mt != null) {
            subtype = mt.subtype();
        }
        // Requests whose media subtype contains any of these decoded substrings have their body
        // logged via logRequestBody; all others, including requests without a body, go to
        // logRequest.
        if (subtype != null && (subtype.contains(StringDecryptKt.decryptString(new byte[]{},
                124)) || subtype.contains(StringDecoder.decode(new byte[]{},
                5)) || subtype.contains(StringDecryptKt.decryptString(new byte[]{},
                10)) || subtype.contains(StringDecoder.decode(new byte[]{}, 42)))){
            ADInitListener.logRequestBody(config, request);
        } else {
            ADInitListener.logRequest(config, request);
        }

        // Timing starts after the request has been logged; t2 is taken after the path segments are
        // read, so tookMs covers the call and that lookup.
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        List<String> segments = new ArrayList<>();
        // Path segments come from the request tag cast to Request, so a tag of any other type
        // throws ClassCastException here; with no tag an empty list is logged.
        if (request.tag() != null) {
            segments = ((Request) request.tag()).url().encodedPathSegments();
        }
        long t2 = System.nanoTime();

        // Example: t1 = 1_000_000 ns and t2 = 251_000_000 ns give tookMs = 250.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(t2 - t1);

        String header = response.headers().toString();
        int code = response.code();
        boolean successful = response.isSuccessful();
        ResponseBody responseBody = response.body();

        MediaType contentType = responseBody.contentType();
        ResponseBody newBody = null;
        // A response with no content type is logged without its body and returned unchanged.
        if (contentType != null) {
            final String subtype1 = contentType.subtype();
            // Response subtypes containing any of these decoded substrings have their body logged;
            // all others are logged without it.
            if (subtype1 != null && (subtype1.contains(
                    StringDecoder.decode(new byte[]{}, 49)) ||
                    subtype1.contains(StringDecryptKt.decryptString(new byte[]{},
                            186)) || subtype1.contains(StringDecoder.decode(new byte[]{},
                    153)) || subtype1.contains(StringDecoder.decode(new byte[]{}, 6)))) {
                try {
                    // string() reads the body to the end and closes it, so the original body
                    // cannot be read again; this is why the response is rebuilt with newBody.
                    String responseBodyStr = responseBody.string();
                    responseBodyStr = ADInitListener.formatBody(responseBodyStr);

                    ADInitListener.logResponseBody(config, tookMs, successful, code, header, responseBodyStr,
                            segments);
                    // The new body holds the formatted text rather than the bytes received, so the
                    // caller sees formatBody's output.
                    newBody = ResponseBody.create(contentType, responseBodyStr);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                return response.newBuilder()
                        .body(newBody)
                        .build();
            } else {
                ADInitListener.logResponse(config, tookMs, successful, code, header,
                        segments);

                return response;
            }
        } else {
            ADInitListener.logResponse(config, tookMs, successful, code, header, segments);
        }

        return response;
    }

    /**
     * Private, so instances come only from Builder.build().
     */
    private HttpLogInterceptor(Builder config) {
        this.config = config;
        logBody = Builder.isLogBody(config);
    }

    /**
     * Mutable settings holder; each setter returns this for chaining, and build() passes this same
     * object to the interceptor.
     */
    public static class Builder {
        private String requestTag;
        /**
         * Static and shared by every Builder: setDefaultTag on one builder changes the fallback
         * tag for all of them, including interceptors already built.
         */
        private static String defaultTag = StringDecoder.decode(new byte[]{},
                60);
        private String responseTag;
        private LogPrinter logger;
        /**
         * False by default, so an interceptor logs nothing until setLogBody(true) is called before
         * build().
         */
        private boolean logBody;
        private Headers.Builder headers;


        public static boolean isLogBody(Builder builder) {
            return builder.logBody;
        }

        /**
         * Returns a new Headers snapshot on each call; intercept calls it twice per request.
         */
        public Headers buildHeaders() {
            return headers.build();
        }

        /**
         * Log priority passed on to printers; it defaults to Log.INFO.
         */
        private int type = Log.INFO;

        public int getType() {
            return type;
        }

        /**
         * BASIC by default; NONE turns logging off even when logBody is true.
         */
        private LogBodyMode format = LogBodyMode.BASIC;

        public Builder() {
            headers = new Headers.Builder();
        }

        /**
         * set replaces any earlier value under the same name, so calling addHeader twice with one
         * field keeps only the last value.
         */
        public Builder addHeader(String field, String value) {
            headers.set(field, value);
            return this;
        }

        public Builder setLogBody(boolean enable) {
            this.logBody = enable;
            return this;
        }

        public Builder setDefaultTag(String defaultTag) {
            Builder.defaultTag = defaultTag;
            return this;
        }

        public Builder setRequestTag(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder setLogger(LogPrinter logger) {
            this.logger = logger;
            return this;
        }

        public LogPrinter getLogger() {
            return logger;
        }

        public HttpLogInterceptor build() {
            return new HttpLogInterceptor(this);
        }

        public LogBodyMode getFormat() {
            return format;
        }

        public Builder setFormat(LogBodyMode format) {
            this.format = format;
            return this;
        }

        public Builder setResponseTag(String responseTag) {
            this.responseTag = responseTag;
            return this;
        }

        /**
         * A null or empty tag falls back to defaultTag: with requestTag "" getTag(true) returns
         * defaultTag, and with requestTag "Req" it returns "Req".
         */
        public String getTag(boolean isRequest) {
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            }
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }
    }
}
