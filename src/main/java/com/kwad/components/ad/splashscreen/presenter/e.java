package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashHelper;
import com.kwad.sdk.mvp.Presenter;

/** Base of the splash page's presenters: on bind DN is the page's {@link SplashHelper}, then J() runs. */
public class e extends Presenter {
    protected SplashHelper DN;

    @Override
    public void onBind() {
        super.onBind();
        DN = (SplashHelper) getCallerContext();
        J();
    }

    public void J() {
    }
}
