package com.kwad.components.core.e.c;

import com.kwad.sdk.mvp.Presenter;

/** Base of the download-tips dialog's presenters: on bind Mj is the dialog's {@link d}, then J() runs. */
public class c extends Presenter {
    protected d Mj;

    @Override
    public void onBind() {
        super.onBind();
        Mj = (d) getCallerContext();
        J();
    }

    public void J() {
    }
}
