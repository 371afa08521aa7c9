/*
 * Interface of the application-wide dependency graph: callers obtain Android framework objects,
 * threading handles, a Gson instance and app-level services from it, and can pass an
 * AppInitializer to inject. DaggerComponents supplies the implementation.
 */
package app.binding.provider;

import app.ui.image.ImageRequestManager;
import app.ui.base.AppInitializer;
import app.ui.base.ForegroundChecker;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.Gson;

public interface AppComponent {
    ForegroundChecker getAppStatus();

    Context getContext();

    Application getApplication();

    Handler getMainHandler();

    AppInitializer getAppInitializer();

    ImageRequestManager getImageRequestManager();

    Gson getGson();

    void inject(AppInitializer instance);

    HandlerThread getHandlerThread();
}
