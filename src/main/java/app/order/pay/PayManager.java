/*
 * A singleton that keeps the pay SDK's application set and passes each activity lifecycle step to
 * every channel PaySdk lists. Both application hooks set the application unconditionally, while
 * init sets it only if none is set yet and the context's application context is an Application.
 * Each activity step walks the channels in PaySdk's order and passes its arguments unchanged.
 */
package app.order.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** Hands the application and activity lifecycle (from LifecycleDelegate) to the pay SDK and its channels. */
public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        PaySdk.getInstance().setApplication(app);
    }

    public void applicationOnCreate(Application app) {
        PaySdk.getInstance().setApplication(app);
    }

    public void init(Context context) {
        // Fills the application only as a fallback, when neither application hook ran first; a
        // later applicationOnCreate still overwrites it.
        if (PaySdk.getInstance().getApplication() == null && context.getApplicationContext() instanceof Application) {
            PaySdk.getInstance().setApplication((Application) context.getApplicationContext());
        }
    }

    public void activityOnCreate(Activity activity) {
        // The channel list is read on each call, so a channel added later receives only the steps
        // that follow.
        for (BasePayChannel channel : PaySdk.getInstance().getChannels()) {
            channel.onCreate(activity);
        }
    }

    public void activityOnStart(Activity activity) {
        for (BasePayChannel channel : PaySdk.getInstance().getChannels()) {
            channel.onStart(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (BasePayChannel channel : PaySdk.getInstance().getChannels()) {
            channel.onPause(activity);
        }
    }

    public void activityOnStop(Activity activity) {
        for (BasePayChannel channel : PaySdk.getInstance().getChannels()) {
            channel.onStop(activity);
        }
    }

    public void activityOnNewIntent(Activity activity, Intent intent) {
        for (BasePayChannel channel : PaySdk.getInstance().getChannels()) {
            channel.onNewIntent(activity, intent);
        }
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (BasePayChannel channel : PaySdk.getInstance().getChannels()) {
            channel.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
