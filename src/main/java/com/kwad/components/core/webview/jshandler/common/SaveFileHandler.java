/*
 * Saves a file sent from a web page. The call's JSON argument carries a name and Base64 data
 * packed into one payload string, which is decoded and written off the main thread, and the
 * outcome goes back to the page's callback on the UI thread. The worker reaches the private
 * callback methods through the static invoke bridges. Results map to codes: success sends no data,
 * a FAIL result gives -1, any other result gives -2, and any exception during parsing, decoding or
 * writing gives -3.
 */
package com.kwad.components.core.webview.jshandler.common;

import app.util.codec.StringDecryptKt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.BaseModel;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.HandlerUtils;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class SaveFileHandler implements JsHandler {
    /**
     * One formatter is shared by all instances; it supplies the time stamp for each write.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 111));
    private final WeakReference<Context> contextRef;

    public SaveFileHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecryptKt.decryptString(new byte[]{}, 198);
    }

    @Override
    public final void handleJsCall(final String str, @NonNull final JsCallback jsCallback) {
        Context context = this.contextRef.get();
        // If the context has been collected, the call is dropped and the page gets no callback.
        if (context != null) {
            ExecutorUtils.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        SaveParams saveParams = new SaveParams();
                        saveParams.parseJson(new JSONObject(str));
                        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 238) + saveParams.getName());
                        // Passes the parsed name and bytes to the writer, together with a label
                        // made of a fixed prefix and the current time formatted by the shared
                        // formatter.
                        LocalWriteResult result = LocalFileWriter.write(context, saveParams.getName(), saveParams.getDecodedData(), StringDecryptKt.decryptString(new byte[]{}, 57) + SaveFileHandler.getDateFormat().format(new Date()));
                        if (LocalWriteResult.SUCCESS.equals(result)) {
                            SaveFileHandler.invokeSuccess(SaveFileHandler.this, jsCallback);
                        } else if (LocalWriteResult.FAIL.equals(result)) {
                            SaveFileHandler.invokeError(SaveFileHandler.this, jsCallback, StringDecryptKt.decryptString(new byte[]{}, 10), -1);
                        } else {
                            SaveFileHandler.invokeError(SaveFileHandler.this, jsCallback, StringDecryptKt.decryptString(new byte[]{}, 29), -2);
                        }
                    } catch (Throwable th) {
                        // Catches everything and appends the exception message, so any failing
                        // call still answers the page with code -3.
                        SaveFileHandler.invokeError(SaveFileHandler.this, jsCallback, StringDecryptKt.decryptString(new byte[]{}, 45) + th.getMessage(), -3);
                    }
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
    }

    private void callbackSuccess(final JsCallback jsCallback) {
        Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 69), StringDecryptKt.decryptString(new byte[]{}, 10) + jsCallback);
        // Callbacks are posted to the UI thread because the outcome is produced on an executor
        // thread.
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                JsCallback callback = jsCallback;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    private void callbackError(final JsCallback jsCallback, final String str, final int i) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 128) + str);
        HandlerUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                JsCallback callback = jsCallback;
                if (callback != null) {
                    callback.onError(i, str);
                }
            }
        });
    }

    /**
     * These static bridges let the anonymous worker call the private callback methods.
     */
    public static void invokeSuccess(SaveFileHandler saveFileHandler, JsCallback jsCallback) {
        saveFileHandler.callbackSuccess(jsCallback);
    }

    public static void invokeError(SaveFileHandler saveFileHandler, JsCallback jsCallback, String str, int i) {
        saveFileHandler.callbackError(jsCallback, str, i);
    }

    @KsJson
    public static class SaveParams extends BaseModel {
        public String payload;
        private byte[] decodedData;
        private String name;

        public final String getName() {
            return this.name;
        }

        public final byte[] getDecodedData() {
            return this.decodedData;
        }

        // The first part may carry the name after a five-character prefix; the second part is the encoded data.
        @Override
        public void afterParseJson(@Nullable JSONObject jSONObject) {
            super.afterParseJson(jSONObject);
            // A null payload throws here, which the worker reports as -3; with fewer than two
            // parts, name and data both stay null.
            String[] split = this.payload.split(StringDecryptKt.decryptString(new byte[]{}, 147));
            if (split.length >= 2) {
                String str = split[0];
                if (str.startsWith(StringDecoder.decode(new byte[]{}, 225))) {
                    this.name = fileName(str.substring(5));
                }
                // Any parts after the second are ignored.
                this.decodedData = Base64Codec.getDecoder().decode(split[1]);
            }
        }

        /**
         * Keeps only the text after the last slash: "a/b/c.png" gives "c.png", a string with no
         * slash is kept whole because lastIndexOf returns -1, and an empty result, "." or ".."
         * gives null.
         */
        private static String fileName(String str) {
            String name = str.substring(str.lastIndexOf('/') + 1);
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                return null;
            }
            return name;
        }
    }
}
