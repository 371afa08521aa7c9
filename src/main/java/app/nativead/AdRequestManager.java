package app.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.bridemex.device.DeviceInfo;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * HTTP client of the self-hosted native ad network. The server's base URL is the setting
 * {@link #SERVER_KEY} (see {@link DeviceInfo#getConfigString}); ads are requested from
 * {@code <server>/apiNative/v3} with the encoded, signed body that {@link NativeAdLoader} builds.
 */
public final class AdRequestManager {

    /** Setting that names the ad server's base URL. */
    public static final String SERVER_KEY = "native_ad_server";
    static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    public interface RequestCallback {
        void onSuccess(String result);

        void onFail(String error);
    }

    private static final AdRequestManager INSTANCE = new AdRequestManager();
    private static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    private AdRequestManager() {
    }

    public static AdRequestManager getInstance() {
        return INSTANCE;
    }

    static String apiUrl() {
        String server = DeviceInfo.getConfigString(SERVER_KEY, DEFAULT_SERVER);
        return (server.endsWith("/") ? server : server + "/") + NativeAdLoader.PATH_API;
    }

    /** Posts {@code data} to the ad API; the callback runs on a background thread. */
    public void requestData(Context context, String data, final RequestCallback callback) {
        Request request = new Request.Builder().url(apiUrl()).post(RequestBody.create(data, TEXT)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFail(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.onFail("http " + response.code());
                        return;
                    }
                    text = body == null ? "" : body.string();
                } catch (IOException e) { // a body cut off: OkHttp reports nothing more once onResponse began
                    callback.onFail(String.valueOf(e.getMessage()));
                    return;
                }
                callback.onSuccess(text);
            }
        });
    }

    /** Sends a show or click report to {@code url}; empty URLs are skipped and the answer is ignored. */
    public void report(String url) {
        if (TextUtils.isEmpty(url) || okhttp3.HttpUrl.parse(url) == null) {
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}
