package com.kwad.components.core.ad.confirm;

/** Knows whether a second-confirmation dialog is on screen, so that a click shows at most one. */
public final class SecondConfirmDialogManager {
    private static final SecondConfirmDialogManager INSTANCE = new SecondConfirmDialogManager();
    private int showingCount;

    private SecondConfirmDialogManager() {
    }

    public static SecondConfirmDialogManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onDialogShow() {
        showingCount++;
    }

    public synchronized void onDialogDismiss() {
        if (showingCount > 0) {
            showingCount--;
        }
    }

    public synchronized boolean isShowing() {
        return showingCount > 0;
    }
}
