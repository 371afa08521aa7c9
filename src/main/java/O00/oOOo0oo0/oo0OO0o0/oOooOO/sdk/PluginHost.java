/*
 * Declares a contract with no behavior of its own: queries returning booleans or strings, calls
 * taking a Context with an Intent, strings or a flag, two listener methods taking a
 * TrackingConstants, and a getter for a CounterSource.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface PluginHost {
    boolean isInitialized();

    String getVersion();

    String getToken();

    boolean isReady();

    void initSdk(Context context);

    void startSession();

    boolean canShowAd(Activity activity);

    void addListener(TrackingConstants listener);

    void reportEvent(Context context, String label, String value);

    void sendBroadcast(Context context, Intent intent);

    void startIntent(Context context, Intent intent);

    void setDebug(Context context, boolean enabled);

    void shutdown();

    void pause();

    void resume();

    void setListener(TrackingConstants listener);

    CounterSource getCounterSource();
}
