/*
 * Contract pairing Context initialisation with a String result delivered alongside its Context.
 */
package app.plugin.lifecycle;

import android.content.Context;

public interface InitCallback {
    void init(Context context);

    void onInitResult(Context context, String result);
}
