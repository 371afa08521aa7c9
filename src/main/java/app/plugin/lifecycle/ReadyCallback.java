/*
 * Pairs Context initialisation with a boolean readiness query.
 */
package app.plugin.lifecycle;

import android.content.Context;

public interface ReadyCallback {
    void init(Context context);
    boolean isReady();
}
