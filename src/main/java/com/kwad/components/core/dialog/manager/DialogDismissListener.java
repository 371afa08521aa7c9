package com.kwad.components.core.dialog.manager;

/** Told when the SDK's last open dialog has gone. */
public interface DialogDismissListener {
    void onDismiss();
}
