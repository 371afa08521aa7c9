/*
 * A single hook that receives the Application instance for setup work.
 */
package app.binding.ext.app;

import android.app.Application;

public interface AppInitializer {
    void init(Application application);
}
