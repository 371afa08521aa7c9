package app.plugin.lifecycle;

import android.view.View;

import app.plugin.sdk.core.bridge.model.AdInfo;
import app.plugin.sdk.core.bridge.model.AdSession;

public interface PermissionCallback {
    boolean isInstalled(String packageName);

    boolean isAllowed(String permission, String reason, boolean autoData, boolean fallbackData, boolean triggerRender);

    int getLevel(boolean autoLevel);

    boolean isSupported();

    void onRecord(int status, String eventName, String data, AdInfo adInfo);

    /**
     * This has the same parameter list as isAllowed. Both are abstract, so an implementer must
     * supply each one separately.
     */
    boolean checkPermission(String permission, String reason, boolean autoData, boolean fallbackData, boolean triggerRender);

    void onSession(int status, String eventName, String data, AdSession adSession);

    int getCount();

    void onClose();

    void onResult(int status, String data);

    /**
     * Like isInstalled, this takes only a permission string, and the interface declares no relation
     * between the two.
     */
    boolean checkPermission(String permission);
    void onReset();

    void reportImpression(View view, int requestId, String keyString, String data);
}
