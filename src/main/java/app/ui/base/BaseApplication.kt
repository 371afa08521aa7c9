/*
 * Forwards Application lifecycle callbacks to an AppInitializer that the subclass supplies through
 * createDelegate.
 */
package app.ui.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {

    /**
     * Created on first access, which is attachBaseContext, so it exists before onCreate.
     */
    val delegate: AppInitializer by lazy { createDelegate() }

    abstract fun createDelegate(): AppInitializer

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed before the delegate is first touched, so createDelegate and its
        // setup can load classes from secondary dex files.
        MultiDex.install(this)
        delegate.initWithContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        delegate.initialize()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        delegate.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        delegate.release()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        delegate.onTrimMemory(level)
    }
}
