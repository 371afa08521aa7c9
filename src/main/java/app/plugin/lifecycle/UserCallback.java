/*
 * Single-method contract that receives an OrderPayInfo through onUser.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.OrderPayInfo;

public interface UserCallback {
    void onUser(OrderPayInfo orderInfo);
}
