/*
 * Exposes two boolean queries: foreground state and app visibility.
 */
package app.ui.base;

public interface ForegroundChecker {

    boolean isForeground();

    boolean isAppVisible();
}
