/*
 * StringTable user info get and set, plus a UserLiveResult setter.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.user.UserLiveResult;
import app.plugin.sdk.core.bridge.model.user.StringTable;

public interface UserInfoListener {
    StringTable getUserInfo();

    void setUserInfo(StringTable userInfo);

    void setLiveResult(UserLiveResult result);

}
