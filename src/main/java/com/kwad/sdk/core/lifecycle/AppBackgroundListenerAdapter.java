/*
 * A no-op AppBackgroundListener, so a subclass overrides only the transition it needs.
 */
package com.kwad.sdk.core.lifecycle;

public class AppBackgroundListenerAdapter implements AppBackgroundListener {
    @Override
    public void onBackToForeground() {
    }

    @Override
    public void onBackToBackground() {
    }
}
