package com.kwad.components.ad.splashscreen.presenter;

import app.util.codec.StringDecryptKt;

import android.view.View;

import com.kwad.sdk.R;

public final class SplashActionBarPresenter extends e implements com.kwad.sdk.widget.d {

    private View fullScreenActionBar;
    private boolean clickEnabled;

    @Override
    public final void J() {
        super.J();
        if (DN == null) {
            return;
        }
        clickEnabled = com.kwad.sdk.core.response.b.d.ea(DN.mAdTemplate);
        boolean shouldShowActionBar = com.kwad.components.ad.splashscreen.h.n(com.kwad.sdk.core.response.b.e.el(DN.mAdTemplate));
        fullScreenActionBar.setVisibility(shouldShowActionBar ? View.VISIBLE : View.GONE);
        if (shouldShowActionBar) {
            new com.kwad.sdk.widget.h(fullScreenActionBar.getContext(), fullScreenActionBar, this);
        }
    }

    @Override
    public final void a(View view) {
        DN.c(1, view.getContext(), 53, 2);
    }

    @Override
    public final void b(View view) {
        com.kwad.sdk.core.d.c.d(StringDecryptKt.decryptString(new byte[]{}, 94), new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 95)).append(clickEnabled).toString());
        if (!clickEnabled) return;
        DN.c(1, view.getContext(), 153, 2);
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
