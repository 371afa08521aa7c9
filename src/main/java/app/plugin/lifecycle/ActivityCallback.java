/*
 * Lifecycle contract taking the Application, a Context, or both for setup, plus four Activity
 * stages, a destroy without arguments and activity results.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface ActivityCallback {
    void attach(Application application);

    void init(Context context);

    void setup(Application application, Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onDestroy();

    /**
     * Takes the same three values as Activity.onActivityResult, together with the Activity that
     * received them.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
