/*
 * Boots the app in two phases that share one appOrHost application. initWithContext registers an
 * activity counter and builds and publishes the component. It then runs setupStep, onPostInit and
 * runDeferredInit, and PluginManager2.init when a context is given. initialize sets the RxJava
 * error handler, registers the network receiver, starts PluginManager2 and may call logCheck. Each
 * step sits between two currentTimeMillis reads, and its elapsed milliseconds go to DebugLog.
 */
package app.ui.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.ads.api.lifecycle.PluginManager2
import app.binding.provider.AppModule
import app.binding.provider.DaggerComponents
import app.binding.util.NetworkStateReceiver
import app.binding.util.ProcessUtils
import app.binding.DebugLog
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * Creates the app component through [DaggerComponents], hands it to [AppContext]
 *   and runs the app's initialization steps, logging the time each step takes.
 */

abstract class AppInitializer(application: Application) {

    /**
     * Counts created and resumed activities and remembers when the last activity was destroyed.
     */
    class ActivityCounter : Application.ActivityLifecycleCallbacks {
        /**
         * Rises on each create and falls on each destroy, so it counts live activities, not
         * started ones; two creates and one destroy leave 1.
         */
        var _startedCount = 0
        /**
         * Rises on resume and falls on pause, so it is above zero only while some activity is
         * between onResume and onPause.
         */
        var _resumedCount = 0
        var _lastBackgroundTime: Long = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ++_startedCount
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            ++_resumedCount
        }

        override fun onActivityPaused(activity: Activity) {
            --_resumedCount
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Predecrement means the time is stored only by the destroy that takes the count from
            // 1 to 0; going from 2 to 1 leaves it unchanged.
            if (--_startedCount == 0) _lastBackgroundTime = System.currentTimeMillis()
        }
    }

    /**
     * Reads the counter's fields on each call, so its answers follow the lifecycle callbacks as
     * they happen.
     */
    class CounterForegroundChecker(val counter: ActivityCounter) : ForegroundChecker {
        override fun isForeground(): Boolean = counter._resumedCount > 0

        /**
         * True while any activity is created and not yet destroyed, even if it is stopped.
         */
        override fun isAppVisible(): Boolean = counter._startedCount > 0
    }

    private lateinit var _foregroundDetector: ForegroundChecker

    var application: Application?

    var hostApplication: Application? = null

    /**
     * hostApplication wins when set; the !! throws NullPointerException if both are null, so every
     * method here needs one of them set first.
     */
    @get:JvmName("appOrHost")
    val appOrHost: Application
        get() = (hostApplication ?: application)!!

    fun getAppOrHost(): Application = appOrHost

    init {
        this.application = application
    }

    open fun onTrimMemory(level: Int) {
        PluginManager2.getInstance().onTrimMemory(appOrHost, level)
    }

    open fun onLowMemory() {
        PluginManager2.getInstance().onLowMemory(appOrHost)
    }

    open fun initialize() {
        // The overall timer starts right after this label, so the total covers every step below.
        val overallStep = decryptString(byteArrayOf(), 121)
        val overallStart = System.currentTimeMillis()

        val processName = ProcessUtils.getProcessName()
        // logCheck runs only when this is false, so it always receives false.
        val isDiffPackage = ProcessUtils.isDifferentPackage(appOrHost, processName)

        // Set error handler for unhandled RxJava exceptions
        RxJavaPlugins.setErrorHandler(ErrorConsumer())
        NetworkStateReceiver.register(appOrHost)

        var step = StringDecoder.decode(byteArrayOf(), 68)
        var t0 = System.currentTimeMillis()
        PluginManager2.getInstance().onStart(appOrHost)
        var elapsed = System.currentTimeMillis() - t0
        DebugLog.d(StringDecoder.decode(byteArrayOf(), 141),
            "[" + step + StringDecoder.decode(byteArrayOf(), 211) + elapsed
                    + StringDecoder.decode(byteArrayOf(), 13))
        if (!isDiffPackage) {
            step = decryptString(byteArrayOf(), 73)
            t0 = System.currentTimeMillis()
            logCheck(processName, isDiffPackage)
            elapsed = System.currentTimeMillis() - t0
            DebugLog.d(decryptString(byteArrayOf(), 117),
                "[" + step + StringDecoder.decode(byteArrayOf(), 96) + elapsed
                        + StringDecoder.decode(byteArrayOf(), 183))
        }
        // Measured from overallStart, so this total includes the PluginManager2 start and any
        // logCheck time.
        elapsed = System.currentTimeMillis() - overallStart
        DebugLog.d(StringDecoder.decode(byteArrayOf(), 115),
            "[" + overallStep + decryptString(byteArrayOf(), 206) + elapsed
                    + StringDecoder.decode(byteArrayOf(), 217))
    }

    /**
     * Called only from initialize, and only in a process whose package is not different.
     */
    open fun logCheck(processName: String, isDifferentPackage: Boolean) {
        // do nothing
    }

    /**
     * AppContext gets its component here, so this must run before code reads it; the hooks below
     * always run in this order.
     */
    open fun initWithContext(context: Context?) {
        var step = decryptString(byteArrayOf(), 167)
        var t0 = System.currentTimeMillis()
        val activityCounter = ActivityCounter()
        // Registered before the component is built, so the checker counts activities from the
        // start; each call registers a further counter.
        appOrHost.registerActivityLifecycleCallbacks(activityCounter)
        _foregroundDetector = CounterForegroundChecker(activityCounter)
        // The module holds this initializer and the same checker, so parts built from it share one
        // counter.
        val component = DaggerComponents.builder()
            .appModule(AppModule(this, _foregroundDetector))
            .build()
        AppContext.setInstance(component)
        var elapsed = System.currentTimeMillis() - t0
        DebugLog.d(StringDecoder.decode(byteArrayOf(), 138),
            "[" + step + StringDecoder.decode(byteArrayOf(), 78) + elapsed
                    + StringDecoder.decode(byteArrayOf(), 3))

        step = decryptString(byteArrayOf(), 116)
        t0 = System.currentTimeMillis()
        setupStep()
        elapsed = System.currentTimeMillis() - t0
        DebugLog.d(decryptString(byteArrayOf(), 57),
            "[" + step + StringDecoder.decode(byteArrayOf(), 81) + elapsed
                    + StringDecoder.decode(byteArrayOf(), 9))

        step = decryptString(byteArrayOf(), 141)
        t0 = System.currentTimeMillis()
        onPostInit()
        elapsed = System.currentTimeMillis() - t0
        DebugLog.d(StringDecoder.decode(byteArrayOf(), 196),
            "[" + step + decryptString(byteArrayOf(), 6) + elapsed
                    + decryptString(byteArrayOf(), 118))

        step = StringDecoder.decode(byteArrayOf(), 9)
        t0 = System.currentTimeMillis()
        runDeferredInit()
        elapsed = System.currentTimeMillis() - t0
        DebugLog.d(decryptString(byteArrayOf(), 250),
            "[" + step + StringDecoder.decode(byteArrayOf(), 167) + elapsed
                    + decryptString(byteArrayOf(), 153))

        // With a null context this step is neither run nor logged, and getLogTag is not read.
        if (null != context) {
            step = StringDecoder.decode(byteArrayOf(), 40)
            t0 = System.currentTimeMillis()
            PluginManager2.getInstance().init(appOrHost, context, getLogTag())
            elapsed = System.currentTimeMillis() - t0
            DebugLog.d(decryptString(byteArrayOf(), 187),
                "[" + step + StringDecoder.decode(byteArrayOf(), 51) + elapsed
                        + StringDecoder.decode(byteArrayOf(), 74))
        }
    }

    open fun setupStep() {
        // do nothing
    }

    /**
     * Called once from [initWithContext], after [setupStep] and before [runDeferredInit].
     */
    open fun onPostInit() {
        // do nothing
        // app-specific implementation if required.
    }

    abstract fun getLogTag(): String

    /**
     * Subclasses must supply it; it runs after onPostInit and is timed like the other steps.
     */
    abstract fun runDeferredInit()

    /**
     * Uses appOrHost, so hostApplication or application must still be set here.
     */
    open fun release() {
        PluginManager2.getInstance().onTerminate(appOrHost)
    }

}
