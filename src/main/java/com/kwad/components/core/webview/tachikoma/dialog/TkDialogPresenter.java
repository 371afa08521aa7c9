package com.kwad.components.core.webview.tachikoma.dialog;

/** The page side of a TK dialog: how long (ms) the dialog's countdown runs, 0 for none. */
public class TkDialogPresenter {
    public long mDuration;
}
