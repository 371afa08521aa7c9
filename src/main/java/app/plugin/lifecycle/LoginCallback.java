/*
 * Login contract: a start notice and a login call carrying a Context and an ImageAdView.
 */
package app.plugin.lifecycle;

import android.content.Context;

import app.plugin.sdk.core.bridge.model.ImageAdView;

public interface LoginCallback {
    void onLoginStart();

    void onLogin(Context context, ImageAdView adView);
}
