/*
 * Lifecycle contract taking the Application, a Context, or both for setup, four Activity stages
 * and a bare destroy; AppInitCallback declares the same methods.
 */
package app.plugin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppCallback {
    void attach(Application application);

    void init(Context context);

    void setup(Application application, Context context);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onDestroy();
}
