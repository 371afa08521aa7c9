/*
 * Runs a staged application startup that subclasses finish by supplying provider settings and a
 * device info provider. initialize decides whether this object keeps the application or hands it
 * off to a data provider found through route lookup, then times the base initialization. setupStep
 * reads the privacy state from createSettings and wires up the marker flag, logger tags and a JSON
 * parse error callback. runDeferredInit works out the channel name, wipes a preferences file when
 * the saved version differs, and initializes the Router. logCheck sets up WorkManager, scheduled
 * work, the WebView directory and the activity stack, and in non-debug runs also the SDK, MMKV,
 * HTTP clients, activity tracking and a one-time analytics event.
 */
package app.lifecycle.tracking

import app.activity.stack.ActivityStackManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager
import app.reset.worker.DelayedWorkScheduler
import androidx.work.impl.utils.WorkTaskExecutor

import app.activity.tracker.ActivityTracker
import app.activity.tracker.SessionManager
import app.analytics.client.AnalyticsClient
import app.binding.callback.DeviceInfoProvider
import app.binding.layout2.SdkEntry
import app.binding.layout2.SdkFlagWriter
import app.binding.layout2.SessionTracker
import app.binding.network.HttpClients
import app.binding.util.ProcessUtils
import app.json.parse.GsonRegistrar
import app.json.parse.ParseErrorCallback
import app.log.Logger2
import app.logging.Log2
import O00.oOOo0oo0.oo0OO0o0.oOooOO.binding.RouteParams
import app.nav.dispatch.AppConfigProvider
import app.nav.dispatch.Flags
import app.nav.dispatch.LaunchHandler
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.ProviderBuilder
import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.ProviderConfig
import app.prefs.PrefsStore
import app.reactive.util.launchInContext
import app.route.list.DataProvider
import app.router.Router
import app.ui.base.AppInitializer
import app.util.codec.decryptString

import com.mqa.jdsjzh.R
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder

/**
 * Application初始化基类
 * 封装SDK初始化逻辑
 */
abstract class BaseAppInitializer(
    application: Application
) : AppInitializer(application), AppConfigProvider {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 186)
    }

    /**
     * Set only through setPrivacyAgreed, which setupStep calls with createSettings().enabled;
     * setupStep then copies it into SdkFlagWriter.overridden.
     */
    private var privacyAgreed = false

    private val sessionKey: String = StringDecoder.decode(byteArrayOf(), 54)

    /**
     * 渠道名称
     */
    private var channelName: String = ""

    /**
     * 获取渠道名称
     */
    fun getChannelName(): String = channelName

    /**
     * 设置渠道名称
     */
    fun setChannelName(name: String) {
        this.channelName = name
    }

    /**
     * Get session key
     */
    fun getSessionKey(): String = sessionKey

    /**
     * 是否已同意隐私政策
     */
    fun isPrivacyAgreed(): Boolean = privacyAgreed

    /**
     * 设置隐私政策同意状态
     */
    fun setPrivacyAgreed(agreed: Boolean) {
        this.privacyAgreed = agreed
    }

    /**
     * Supplies the Fallback launch handler; a subclass can override this to return a different
     * one.
     */
    override fun createConfig(): LaunchHandler {
        return LaunchHandler.Fallback()
    }

    /**
     * 创建SDK配置，由子类实现
     */
    abstract fun createSettings(): ProviderConfig

    override fun runDeferredInit() {
        // Returns early when isDifferentPackage reports a mismatch for the current process, so
        // such processes skip channel resolution, the version wipe and Router setup.
        if (ProcessUtils.isDifferentPackage(getAppOrHost(), ProcessUtils.getProcessName())) return
        // The channel is resolved in order: a value already set, then the o1n string resource,
        // then a decoded default; each later step runs only if the earlier ones left it empty.
        if (getChannelName().isNullOrEmpty()) {
            setChannelName(getAppOrHost().getString(R.string.o1n))
        }
        if (getChannelName().isNullOrEmpty()) {
            setChannelName(StringDecoder.decode(byteArrayOf(), 70))
        }
        val sdkName: String = decryptString(byteArrayOf(), 155)
        val sdkStartTime = System.currentTimeMillis()
        val savedVersion = SdkEntry.getSavedVersion()
        // A saved version that differs from the channel name triggers the wipe. Android's Editor
        // applies clear() before the puts when the edit is applied, so the file ends up holding
        // just the empty string and the zero int.
        if (savedVersion != getChannelName()) {
            Log2.warnMessage(
                StringDecoder.decode(byteArrayOf(), 2) + savedVersion +
                    decryptString(byteArrayOf(), 132) + getChannelName()
            )
            getAppOrHost().getSharedPreferences(decryptString(byteArrayOf(), 247), Context.MODE_PRIVATE).edit()
                .putString(StringDecoder.decode(byteArrayOf(), 156), "")
                .putInt(decryptString(byteArrayOf(), 144), 0)
                .clear()
                .apply()
        }
        // This duration covers only the version check and the optional wipe, since nothing else
        // runs between the two timestamps.
        val sdkCost = System.currentTimeMillis() - sdkStartTime
        Log2.debugFormat(StringDecoder.decode(byteArrayOf(), 207), "[" + sdkName + StringDecoder.decode(byteArrayOf(), 62) + sdkCost + StringDecoder.decode(byteArrayOf(), 211))
    
        val routerName: String = decryptString(byteArrayOf(), 240)
        val routerStartTime = System.currentTimeMillis()
        Router.init(getAppOrHost())
        val routerCost = System.currentTimeMillis() - routerStartTime
        Log2.debugFormat(StringDecoder.decode(byteArrayOf(), 203), "[" + routerName + decryptString(byteArrayOf(), 80) + routerCost + decryptString(byteArrayOf(), 9))
    }

    override fun onPostInit() {
        val config = createSettings()
        // createSettings is called here and again in setupStep, and the result is not cached, so a
        // subclass builds a new config at each call site.
        ProviderBuilder.instance.applyProvider(config)
    }

    override fun logCheck(appName: String, isDebug: Boolean) {
        try {
            // WorkManager.initialize throws if WorkManager is already initialized; the catch lets
            // startup carry on in that case.
            WorkManager.initialize(
                getAppOrHost(),
                Configuration.Builder()
                    .setTaskExecutor(WorkTaskExecutor())
                    .build()
            )
        } catch (e: Exception) {
            // Initialization failure is ignored
        }
        // Scheduling runs with a delay of 0, so the delayed and not-yet-running work is queued
        // right away.
        DelayedWorkScheduler.refreshEnabled()
        DelayedWorkScheduler.enqueueDelayed(0)
        DelayedWorkScheduler.enqueueIfNotRunning(0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On Android P and above, WebView needs its own data directory suffix in a process
            // other than the main one, and the suffix must be set before any WebView is created
            // there.
            if (SdkEntry.getPackageName() != appName) {
                WebView.setDataDirectorySuffix(appName)
            }
        }

        ActivityStackManager.init(isDebug, getAppOrHost())

        // Debug runs stop here and skip SDK setup, MMKV, HTTP clients, activity tracking and the
        // analytics event, so the later !isDebug check always passes.
        if (isDebug) return

        val sdkName: String = StringDecoder.decode(byteArrayOf(), 26)
        val sdkStartTime = System.currentTimeMillis()
        // A snapshot already marked initialized leads to setup; otherwise initializeSdk runs. In
        // both cases the session is recorded afterwards.
        val isReInit = SessionTracker.INSTANCE.loadSnapshot().isInitialized()
        if (isReInit) {
            SdkEntry.setup(getAppOrHost(), createStorage(), getChannelName())
        } else {
            SdkEntry.initializeSdk(getAppOrHost(), createStorage(), getChannelName())
        }
        SessionTracker.INSTANCE.recordSession()
        val sdkCost = System.currentTimeMillis() - sdkStartTime
        Log2.debugFormat(StringDecoder.decode(byteArrayOf(), 20), "[" + sdkName + StringDecoder.decode(byteArrayOf(), 142) + sdkCost + StringDecoder.decode(byteArrayOf(), 239))

        // Initialize MMKV if not yet set up
        if (MMKV.oOOo0oo0().isNullOrEmpty()) {
            // Runs only when the MMKV call above returns null or empty; otherwise a different
            // message is logged and MMKV is not initialized again.
            MMKV.initialize(getAppOrHost())
            Log2.warnMessage(decryptString(byteArrayOf(), 128))
        } else {
            Log2.warnMessage(StringDecoder.decode(byteArrayOf(), 145))
        }

        HttpClients.init(getAppOrHost())
        // HTTP debug logging follows the marker flag that setupStep configured.
        HttpClients.debugLogging = SdkFlagWriter.isMarkerActive()

        if (!isDebug) {
            val appStartTs = AdErrorCode.getInstance().getStartTime()
            // A start time below 1000 ms, such as an unset 0, is taken to mean none was recorded
            // and is replaced with the current time; any later value is kept.
            if (appStartTs < 1000L) {
                AdErrorCode.getInstance().setStartTime(System.currentTimeMillis())
            }

            RouteParams.navigate(StringDecoder.decode(byteArrayOf(), 175))

            val radarName: String = StringDecoder.decode(byteArrayOf(), 153)
            val radarStartTime = System.currentTimeMillis()
            // launchDeferred is timed on its own, so the logged cost is just this call.
            SdkEntry.launchDeferred()
            val radarCost = System.currentTimeMillis() - radarStartTime
            Log2.debugFormat(StringDecoder.decode(byteArrayOf(), 71), "[" + radarName + decryptString(byteArrayOf(), 129) + radarCost + decryptString(byteArrayOf(), 75))
        }

        ActivityTracker.getInstance().register(getAppOrHost())

        // Send the event once, then remember it
        launchInContext {
            // Runs inside launchInContext; the event is sent only while the stored flag is false,
            // and the flag is then stored as true.
            if (!PrefsStore.getBoolean(decryptString(byteArrayOf(), 241),
                    false
                )) {
                val analyticsClient = AnalyticsClient.getInstance()
                analyticsClient.send(StringDecoder.decode(byteArrayOf(), 61))
                PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(), 166), true)
            }
        }
    }

    /**
     * Times the base initWithContext and logs the elapsed milliseconds.
     */
    override fun initWithContext(context: Context?) {
        val coreName: String = StringDecoder.decode(byteArrayOf(), 168)
        val coreStartTime = System.currentTimeMillis()
        super.initWithContext(context)
        val coreCost = System.currentTimeMillis() - coreStartTime
        Log2.debugFormat(decryptString(byteArrayOf(), 250), "[" + coreName + StringDecoder.decode(byteArrayOf(), 65) + coreCost + decryptString(byteArrayOf(), 42))
    }

    override fun initialize() {
        var dataProvider: DataProvider? = null
        // In the matching-package process, a DataProvider is looked up by route. If none comes
        // back, hostApplication takes the application. If one is found, this initializer becomes
        // its callback and drops its own application reference. Other processes always set
        // hostApplication.
        if (!ProcessUtils.isDifferentPackage(getAppOrHost(), ProcessUtils.getProcessName())) {
            dataProvider = RouteParams.navigate(StringDecoder.decode(byteArrayOf(), 126)) as DataProvider?
            if (dataProvider == null) {
                hostApplication = application
            } else {
                dataProvider.setCallback(this)
                application = null
            }
        } else {
            hostApplication = application
        }

        val baseName: String = StringDecoder.decode(byteArrayOf(), 121)
        val baseStartTime = System.currentTimeMillis()
        super.initialize()
        val baseCost = System.currentTimeMillis() - baseStartTime
        Log2.debugFormat(decryptString(byteArrayOf(), 38), "[" + baseName + decryptString(byteArrayOf(), 177) + baseCost + decryptString(byteArrayOf(), 49))
    }

    /**
     * Returns the default flags; subclasses can override this.
     */
    override fun getFlags(): Flags = Flags.getDefault()

    override fun getLogTag(): String {
        // Returns the SDK's channel, not the channelName field.
        return SdkEntry.getChannel()
    }

    override fun setupStep() {
        super.setupStep()
        // The privacy state comes from createSettings().enabled. The marker's override mirrors it,
        // and the session repository is then enabled only when the marker reports active.
        setPrivacyAgreed(createSettings().enabled)
        val marker = SdkFlagWriter
        // The context is given as a lambda, so the app is looked up each time the marker needs it
        // rather than captured once.
        marker.useContextProvider { getAppOrHost() }
        marker.overridden = isPrivacyAgreed()
        SessionManager.getRepository().setEnabled(marker.isMarkerActive())

        // Set logger tags
        Logger2.getInstance().setTag(getSessionKey())
        Log2.setTag(decryptString(byteArrayOf(), 191))

        // Set parse error callback
        GsonRegistrar.setErrorCallback(object : ParseErrorCallback {
            override fun onError(json: String?, exception: Exception?) {
                // A null JSON payload is replaced with a decoded placeholder before the fatal log,
                // and the exception is logged separately as an error.
                val jsonPreview = json ?: decryptString(byteArrayOf(), 217)
                Log2.fatal(jsonPreview)
                Log2.error(exception, StringDecoder.decode(byteArrayOf(), 44))
            }
        })
    }

    /**
     * 由子类实现
     */
    abstract fun createStorage(): DeviceInfoProvider
}
