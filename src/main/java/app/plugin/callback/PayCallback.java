package app.plugin.callback;

import app.dispatch.sdk.core.callback.ConfigCallback;

/** The pay-result listener the host hands to the pay plug-in: PayCallbackManager's ConfigCallback. */
public interface PayCallback extends ConfigCallback {
}
