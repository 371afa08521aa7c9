/*
 * Tracks open dialogs in a weakly keyed set. onDialogShow adds a dialog and onDialogDismiss
 * removes it. The dismiss listeners run only when that removal empties the set, and they run
 * outside the lock.
 */
package com.kwad.components.core.dialog.manager;

import android.app.Dialog;

import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

/** Which of the SDK's dialogs are open; what waits for them hears when the last one goes. */
public final class DialogShowManager {
    private static final DialogShowManager INSTANCE = new DialogShowManager();
    /**
     * Weak keys let a dialog that is never dismissed be collected, so it stops counting as open.
     */
    private final Set<Dialog> showing = Collections.newSetFromMap(new WeakHashMap<Dialog, Boolean>());
    private final List<DialogDismissListener> dismissListeners = new CopyOnWriteArrayList<>();

    private DialogShowManager() {
    }

    public static DialogShowManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isShowing() {
        return !showing.isEmpty();
    }

    public synchronized void onDialogShow(Dialog dialog) {
        showing.add(dialog);
    }

    public void onDialogDismiss(Dialog dialog) {
        synchronized (this) {
            // Nothing fires for an unknown dialog or while others stay open; e.g. two shown, one
            // dismissed leaves one, so no call.
            if (!showing.remove(dialog) || !showing.isEmpty()) {
                return;
            }
        }
        // The copy-on-write list lets a listener remove itself during this loop.
        for (DialogDismissListener listener : dismissListeners) {
            listener.onDismiss();
        }
    }

    public void addDismissListener(DialogDismissListener listener) {
        dismissListeners.add(listener);
    }

    public void removeDismissListener(DialogDismissListener listener) {
        dismissListeners.remove(listener);
    }
}
