package app.config6;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts the upload cache's compressed records (ReportCache.sendPayload) and gives the server's answer. */
public final class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private static final MediaType BINARY = MediaType.parse("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public Response post3(String url, byte[] data) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(data, BINARY))
                .build();
        return client.newCall(request).execute();
    }
}
