/*
 * Session contract: error code and SessionData setters, a String session id, and StringTable user
 * info get and set.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.user.SessionData;
import app.plugin.sdk.core.bridge.model.user.AdErrorCode;
import app.plugin.sdk.core.bridge.model.user.StringTable;

public interface UserSession {
    void setError(AdErrorCode error);

    void setData(SessionData data);

    String getSessionId();

    StringTable getUserInfo();

    void setUserInfo(StringTable userInfo);
}
