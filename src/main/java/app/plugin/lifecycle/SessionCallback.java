/*
 * Holds user info as a StringTable with get and set, plus a UserGalleryModel setter.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.user.UserGalleryModel;
import app.plugin.sdk.core.bridge.model.user.StringTable;

public interface SessionCallback {
    StringTable getUserInfo();

    void setUserInfo(StringTable userInfo);

    void setGallery(UserGalleryModel gallery);
}
