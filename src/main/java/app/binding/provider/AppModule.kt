/*
 * Supplies shared app-wide objects on request. The two constructor-held instances are handed back
 * under several getter names each, while a main-thread Handler and a Gson are built fresh on every
 * call. The background thread and view-model creation are delegated to other helpers, and no state
 * is kept beyond the two constructor arguments.
 */
package app.binding.provider

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.binding.util.BackgroundThread
import app.ui.base.AppInitializer
import app.ui.base.ForegroundChecker
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.ui.image.ImageRequestManager
import app.ui.image.ViewModelFactory
import app.json.parse.GsonRegistrar

class AppModule(
    private val contextProvider: AppInitializer,
    private val settings: ForegroundChecker
) {
    fun getContextProvider(): AppInitializer = contextProvider
    fun getApplicationContextProvider(): AppInitializer = contextProvider

    /**
     * A new Handler is created per call; work posted to it runs on the main looper's thread.
     */
    fun createMainHandler(): Handler = Handler(Looper.getMainLooper())

    fun getBackgroundThread(): HandlerThread = BackgroundThread.getThread()

    fun getSettings(): ForegroundChecker = settings
    fun getAppContext(): Context = contextProvider.appOrHost
    /**
     * The same appOrHost value serves both as a Context and as an Application.
     */
    fun getApplication(): Application = contextProvider.appOrHost
    fun getConfig(): ForegroundChecker = settings

    fun createAppViewModel(application: Application): ImageRequestManager =
        ViewModelFactory.create(application)

    /**
     * Each call builds a new Gson and passes it to GsonRegistrar before returning it.
     */
    fun createGson(): Gson {
        val gson = GsonBuilder().create()
        GsonRegistrar.register(gson)
        return gson
    }
}
