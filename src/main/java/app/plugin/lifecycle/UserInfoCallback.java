/*
 * Same StringTable getter and setter pair as SessionCallback, plus a UserInfoRenderer setter.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.user.UserInfoRenderer;
import app.plugin.sdk.core.bridge.model.user.StringTable;

public interface UserInfoCallback {
    StringTable getUserInfo();
    void setUserInfo(StringTable userInfo);
    void setRenderer(UserInfoRenderer adRenderer);
}
