package app.plugin.sdk.core.bridge.model;

/** Type handed through the app.plugin.lifecycle callbacks; they use it only in signatures. */
public interface AdHandlerBase {
}
