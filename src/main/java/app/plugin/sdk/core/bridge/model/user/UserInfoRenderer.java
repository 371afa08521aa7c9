package app.plugin.sdk.core.bridge.model.user;

/** Type handed through the app.plugin.lifecycle callbacks; they use it only in signatures. */
public interface UserInfoRenderer {
}
