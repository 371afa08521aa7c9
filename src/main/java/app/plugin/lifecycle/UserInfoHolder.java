/*
 * User info holder: a UserInitListener setter, currentPage taking a StringTable, and a StringTable
 * getter.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.user.UserInitListener;
import app.plugin.sdk.core.bridge.model.user.StringTable;

public interface UserInfoHolder {
    void setCallback(UserInitListener callback);

    void currentPage(StringTable userInfo);

    StringTable getUserInfo();
}
