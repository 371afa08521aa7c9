/*
 * Single-method contract that takes an AdEvent to register.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.AdEvent;

public interface CallbackRegistrar {
    void register(AdEvent event);
}
