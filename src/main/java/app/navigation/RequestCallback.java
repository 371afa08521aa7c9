/*
 * Declares a library-only callback that receives a request, a holder and a result marker.
 */
package app.navigation;

import app.core.context.StartupPlaceholder;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface RequestCallback {
    void onResult(MediaRequest request, StartupPlaceholder holder, Result2 state);

    interface Result2 {
    }
}
