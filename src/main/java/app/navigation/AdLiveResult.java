/*
 * Starts an activity for a result: with a ComponentActivity, through its result registry, which
 * hands the result to the callback; with any other activity, through ActivityCompat, and then the
 * callback is never called.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

/** Starts an activity for a result and hands the result to the request's callback. */
public class AdLiveResult {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode,
            ActivityResultCallback.ActivityResultCallbackAdapter callback) {
        if (!(activity instanceof ComponentActivity)) {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
            return;
        }
        // A one-element array lets the result lambda reach the launcher it is registered with.
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                String.valueOf(requestCode) + '/' + System.nanoTime(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Unregistering first frees this call's key, made unique by nanoTime, after
                    // its one result.
                    launcher[0].unregister();
                    callback.onActivityResult(result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }
}
