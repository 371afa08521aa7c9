/*
 * Ad manager contract: Context setup, debug flag, event setter, loading by id and type, release,
 * reset, an int total and String config by key.
 */
package app.plugin.lifecycle;

import android.content.Context;

import app.plugin.sdk.core.bridge.model.AppContextHolder;
import app.plugin.sdk.core.bridge.model.user.UserEvent;

public interface AdManager {
    void init(Context context);

    void reportAmount(int amount);

    void setDebug(boolean debug);

    void setAdEvent(UserEvent adEvent);

    void loadAd(String adId, String adType, AppContextHolder adListener);

    void release();

    void reset();

    int getTotal();

    String getConfig(String key);
}
