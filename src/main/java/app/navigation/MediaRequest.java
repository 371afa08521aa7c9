/*
 * Describes one request for a URI. Each instance takes a sequential key from a shared counter and
 * copies its URI string into the inherited argument bundle. start() then sets a context and hands
 * the request to a LinkResolver together with the completion callback.
 */
package app.navigation;

import app.core.context.AppStartup;
import app.core.context.StartupPlaceholder;
import app.util.codec.StringDecryptKt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.util.concurrent.atomic.AtomicInteger;

public class MediaRequest extends ArgsBundle<MediaRequest> {
    /**
     * Shared by every instance, so keys come out in order: the first request gets key 0, the next
     * gets 1, and so on until the int wraps.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public boolean finished;
    public Context context;
    public ActivityResultLauncher<Intent> launcher;
    public NavigationHandler.Callback2 holder;
    public StartupPlaceholder executor;
    public String requestKey;
    public Uri uri;
    public int state;
    public long startTime;
    public Lifecycle lifecycle;

    public MediaRequest(@NonNull Uri uri) {
        this.uri = uri;
        requestKey = String.valueOf(idCounter.getAndIncrement());
        // The URI string is also stored in the argument bundle under a decoded key, so it travels
        // with the other arguments.
        putString(StringDecryptKt.decryptString(new byte[]{}, 178), uri.toString());
    }

    public static MediaRequest parse(String url) {
        Uri uri;
        // A null url becomes Uri.EMPTY, because Uri.parse would throw on null; parse therefore
        // always returns a request.
        if (url == null)
            uri = Uri.EMPTY;
        else
            uri = Uri.parse(url);
        return new MediaRequest(uri);
    }

    public Context getContext() {
        return context;
    }

    @NonNull
    public Uri getUri() {
        return uri;
    }

    public void start(Context context, CompletionCallback callback) {
        // When the caller passes null, the context held by AppStartup is used instead.
        this.context = context == null ? AppStartup.getContext() : context;
        LinkResolver.create(this, callback).start();
    }

    public String getRequestKey() {
        return requestKey;
    }
}
