package com.kwad.components.core.webview.tachikoma.dialog;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.presenter.tachikoma.TkBackPressHandler;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.handler.model.TemplateParams;

/**
 * The JS side of a TK dialog: the handlers its template gets, its back-press hold, and what happens when the
 * template's page is unbound (the dialog went).
 */
public class TkDialogHandler {
    /** The dialog's presenter, set by the dialog before the handlers are asked for. */
    public TkDialogPresenter mDialogPresenter;
    @Nullable
    private Context context;

    public void setContext(@Nullable Context context) {
        this.context = context;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    /** The dialog's hold on back presses while its template shows; none by default. */
    @Nullable
    public TkBackPressHandler createHandler() {
        return null;
    }

    public void registerHandlers(JsHandlerRegistry registry, TkPageBridge pageBridge) {
    }

    public void onPageUnbind(@Nullable TemplateParams params) {
    }
}
