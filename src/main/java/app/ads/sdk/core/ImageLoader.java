/*
 * Downloads an image through one shared OkHttp client, decodes the response body into a Bitmap and
 * reports the outcome through ImageCallback. Every outcome is posted through MainExecutor, so the
 * callback runs on the main thread. load only hands on to loadImage. A malformed URL, a network
 * failure, a non-success status, a missing body or bytes that do not decode all end in onFail.
 */
package app.ads.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an ad image over HTTP and decodes it; the callback runs on the main thread.
 */
public class ImageLoader {

    public interface ImageCallback {
        void onLoaded(Bitmap bitmap);

        void onFail();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public ImageLoader(Context context) {
    }

    public void load(String url, ImageCallback callback) {
        loadImage(url, callback);
    }

    public void loadImage(String url, final ImageCallback callback) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse. That
            // failure is still posted rather than called directly, so callers get the same
            // main-thread delivery as for network errors.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            MainExecutor.getInstance().post(callback::onFail);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MainExecutor.getInstance().post(callback::onFail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                // try-with-resources closes the body once decoding ends, which releases the
                // connection, even when the response was unsuccessful and nothing was read.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        bitmap = BitmapFactory.decodeStream(body.byteStream());
                    }
                }
                // The result is copied into a final local because the lambda runs later on the
                // main thread and can only capture an effectively final value.
                final Bitmap result = bitmap;
                MainExecutor.getInstance().post(() -> {
                    if (result == null) {
                        callback.onFail();
                    } else {
                        callback.onLoaded(result);
                    }
                });
            }
        });
    }
}
