/*
 * Callback that reports an outcome as a success flag plus a message.
 */
package app.ui.binding.legacy.callback;

/**
 * 回调
 **/
public interface LegacyCallback {
    void notify(boolean success, String message);
}
