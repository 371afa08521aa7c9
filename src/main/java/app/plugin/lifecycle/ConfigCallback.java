/*
 * Single-method contract that receives a ConfigData value.
 */
package app.plugin.lifecycle;

import app.plugin.sdk.core.bridge.model.ConfigData;

public interface ConfigCallback {
    void onConfig(ConfigData configData);
}
