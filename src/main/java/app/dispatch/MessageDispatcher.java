package app.dispatch;

import android.os.Handler;
import android.os.Looper;

/** Creates the handlers the app posts its messages to. */
public final class MessageDispatcher {

    private MessageDispatcher() {
    }

    public static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
