/*
 * Shows the splash ad's full-screen action bar only when SplashHelper reports that the click
 * button is shown, and sends its taps and presses to DN.handleAdClick. onCreate must run before J,
 * because J sets visibility on the view that onCreate looks up. J also caches whether the template
 * is clickable, and only the press path checks that flag.
 */
package com.kwad.components.ad.splashscreen.presenter;

import app.util.codec.StringDecryptKt;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdTemplateHelper;
import com.kwad.sdk.widget.ClickBinder;
import com.kwad.sdk.widget.ClickHandler;

public final class SplashActionBarPresenter extends e implements ClickHandler {

    private View fullScreenActionBar;
    private boolean clickEnabled;

    @Override
    public final void J() {
        super.J();
        // With DN null, J returns before touching the view, so clickEnabled keeps its previous
        // value and no binder is created.
        if (DN == null) {
            return;
        }
        clickEnabled = AdTemplateHelper.isClickable(DN.mAdTemplate);
        boolean shouldShowActionBar = SplashHelper.isClickButtonShown(AdInfoHelper.getAdInfo(DN.mAdTemplate));
        fullScreenActionBar.setVisibility(shouldShowActionBar ? View.VISIBLE : View.GONE);
        if (shouldShowActionBar) {
            // The binder is not stored in a field; only its construction with this presenter as
            // handler is relied on.
            new ClickBinder(fullScreenActionBar.getContext(), fullScreenActionBar, this);
        }
    }

    @Override
    public final void onViewClick(View view) {
        // Unlike onViewPress, a click is forwarded whatever clickEnabled holds, and passes 53
        // where a press passes 153.
        DN.handleAdClick(1, view.getContext(), 53, 2);
    }

    @Override
    public final void onViewPress(View view) {
        com.kwad.sdk.core.d.c.d(StringDecryptKt.decryptString(new byte[]{}, 94), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 95)).append(clickEnabled).toString());
        if (!clickEnabled) return;
        DN.handleAdClick(1, view.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        fullScreenActionBar = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
