/*
 * Decides whether to show a splash ad when the app returns to the foreground, using the latest
 * started, resumed and stopped activities recorded by its lifecycle callbacks. The foreground
 * observer set up in register drives both paths. Going to background runs showSplashAd, which
 * checks the stopped activity and stamps lastAdTime. Coming back runs tryShowSplash, which checks
 * the resumed activity, applies canShowOn and, if allowed, hands off to loadAndShow. lastAdTime is
 * the only timing state shared between the two paths.
 */
package app.ads.splash

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.activity.tracker.ActivityTracker
import app.livedata.SingleEventObserver
import app.model.descriptor.AdState
import app.binding.layout2.AnalyticsLogger
import app.launch2.ActivityLauncher
import app.util.LogUtils as Logger2
import com.sydania.AdDisplayActivity as HeadlineActivity
import com.ixletro.DeepLinkActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.u.boh.StringDecoder
import java.lang.ref.SoftReference

/**
 * 应用启动广告展示控制器。
 *
 * 本控制器实现了 [Application.ActivityLifecycleCallbacks]，记录最近一次 started、resumed
 * 和 stopped 的 Activity，并监听 [ActivityTracker] 的前台状态：
 * 状态为 true 时调用 [tryShowSplash]，为 false 时调用 [showSplashAd]。
 *
 * 在以下情况下不会展示广告：
 *    - 控制器被禁用 [enabled = false]。
 *    - 当前 resumed 的 Activity 为空、与 started 的不一致，或不是 [FragmentActivity]。
 *    - Activity 为 [HeadlineActivity]、[IStart]、[IOutApp] 或 [DeepLinkActivity]，或不是 [IBase]。
 *    - 距 [lastAdTime] 未满 [minIntervalMillis] 毫秒。
 * 条件通过时，广告通过 [ActivityLauncher] 进行加载和展示。
 *
 * @property lastAdTime 在 [showSplashAd] 中记录的时间戳（毫秒）。
 * @property enabled    全局开关，用于启用或禁用启动广告展示。
 */
class SplashAdController :
    Application.ActivityLifecycleCallbacks {
    /**
     * Zero until the first background transition, so the interval check passes on the first
     * foreground return because elapsed then equals the full epoch milliseconds.
     */
    private var lastAdTime = 0L

    /**
     * Read by both canShowOn and showSplashAd, so turning it off blocks showing and also stops
     * lastAdTime from being stamped.
     */
    var enabled = true

    /**
     * Soft references let the system reclaim an activity without this controller keeping it alive,
     * so get() may return null even before onActivityDestroyed runs.
     */
    private var startedActivity: SoftReference<Activity>? = null
    private var resumedActivity: SoftReference<Activity>? = null
    private var stoppedActivity: SoftReference<Activity>? = null

    /**
     * Recomputed on every read against the wall clock, so a clock change can make it negative and
     * fail the interval check.
     */
    private val elapsedMillis: Long
        get() = System.currentTimeMillis() - lastAdTime

    /**
     * 距 [lastAdTime] 的最小间隔（毫秒）。
     */
    private val minIntervalMillis: Long
        get() = minIntervalDev

    /**
     * The checks run in order and the first match decides. An activity that is both
     * HeadlineActivity and IStart is rejected silently, and an IOutApp activity that is not IBase
     * is logged as the IBase case.
     */
    private fun canShowOn(activity: Activity): Boolean {
        val isStart = activity is IStart
        Logger2.logDebug(
            StringDecoder.decrypt(byteArrayOf(), 191),
            StringDecoder.decrypt(byteArrayOf(), 34) + activity.javaClass.name + "," + isStart
        )
        return when {
            !enabled -> {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 215), StringDecoder.decode(byteArrayOf(), 147))
                false
            }

            // HeadlineActivity 直接跳过，不记录日志。
            activity is HeadlineActivity -> false

            isStart -> {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 161))
                false
            }

            activity !is IBase -> {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 206), StringDecoder.decode(byteArrayOf(), 108))
                false
            }

            activity is IOutApp -> {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 41), StringDecoder.decrypt(byteArrayOf(), 68))
                false
            }

            activity is DeepLinkActivity -> {
                Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 150))
                false
            }

            else -> {
                // Example: background at T sets lastAdTime to T. Resumed at T+5 gives 5 < 10 and
                // is rejected. Resumed at T+50 gives 50 ≥ 10 and is allowed.
                val elapsed = elapsedMillis
                val minInterval = minIntervalMillis
                if (elapsed >= minInterval) {
                    true
                } else {
                    Logger2.logDebug(
                        StringDecoder.decode(byteArrayOf(), 170),
                        StringDecoder.decode(byteArrayOf(), 19) + elapsed +
                            StringDecoder.decode(byteArrayOf(), 30) + minInterval + "]"
                    )
                    false
                }
            }
        }
    }

    /**
     * 启动加载和展示流程。
     *
     * @param activity 启动广告应展示的上下文的 FragmentActivity。
     */
    fun showSplash(activity: FragmentActivity) {
        // Uses a fixed package key, so every foreground-driven show goes through the same
        // listed-or-pending decision.
        loadAndShow(activity, StringDecoder.decode(byteArrayOf(), 40))
    }

    /**
     * [packageName] 在列表中时加载并展示广告，否则登记待处理回调。
     */
    fun loadAndShow(activity: FragmentActivity, packageName: String) {
        Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 14), StringDecoder.decode(byteArrayOf(), 16) + packageName)
        // When the key is not listed, nothing is shown now and the key is only registered as
        // pending.
        if (!ActivityLauncher.isPackageListed(packageName)) {
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 155), StringDecoder.decrypt(byteArrayOf(), 112))
            ActivityLauncher.setPendingCallback(packageName)
        } else {
            // Only FAILED and SUCCESS send an analytics message, and any other state passed to the
            // callback is ignored.
            ActivityLauncher.launchPackageWithCallback(activity, packageName) { state ->
                Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 74), StringDecoder.decode(byteArrayOf(), 234) + state)
                when (state) {
                    AdState.FAILED -> AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 61))
                    AdState.SUCCESS -> AnalyticsLogger.sendMessage(StringDecoder.decode(byteArrayOf(), 71))
                    else -> Unit
                }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Each slot is cleared only if it still points at this exact instance, so a newer activity
        // recorded in another slot is kept.
        if (resumedActivity?.get() == activity) {
            resumedActivity = null
        }
        if (stoppedActivity?.get() == activity) {
            stoppedActivity = null
        }
        if (startedActivity?.get() == activity) {
            startedActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        startedActivity = SoftReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedActivity = SoftReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        stoppedActivity = SoftReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    /**
     * Runs on the background transition. The timestamp and pending registration happen only after
     * the enabled, IBase and IOutApp checks pass, so a rejected stop leaves the previous
     * lastAdTime in place.
     */
    private fun showSplashAd(): Boolean {
        if (!this.enabled) {
            Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 138), StringDecoder.decrypt(byteArrayOf(), 9))
            return false
        }

        // The last stopped activity stands for the screen the user left. A reclaimed or missing
        // reference yields null, which fails the IBase check.
        val lastActivity = stoppedActivity?.get()
        if (lastActivity !is IBase) {
            Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 227))
            return false
        }

        if (lastActivity is IOutApp) {
            Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 198), StringDecoder.decode(byteArrayOf(), 9))
            return false
        }

        lastAdTime = System.currentTimeMillis()
        // Registers the pending key ahead of the next foreground return.
        ActivityLauncher.setPendingCallback(StringDecoder.decrypt(byteArrayOf(), 136))
        return true
    }

    /**
     * 前台变更后尝试展示广告。
     */
    private fun tryShowSplash(): Boolean {
        val startActivity = startedActivity?.get()
        val currentActivity = resumedActivity?.get()

        // A show needs the resumed activity to be the same instance as the last started one, which
        // filters out transitions still in progress between two activities.
        when {
            currentActivity == null -> {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 94))
            }

            startActivity != currentActivity -> {
                Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 86), StringDecoder.decrypt(byteArrayOf(), 241))
            }

            currentActivity !is FragmentActivity -> {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 122), StringDecoder.decrypt(byteArrayOf(), 94))
            }

            !canShowOn(currentActivity) -> {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 227), StringDecoder.decrypt(byteArrayOf(), 167))
            }

            else -> {
                showSplash(currentActivity)
                // Returning true does not mean an ad appeared, because loadAndShow may only
                // register a pending key.
                return true
            }
        }
        return false
    }

    /**
     * 监听前台状态，并注册到 [application] 的生命周期回调。
     */
    fun register(application: Application) {
        val mainActivityFlag = ActivityTracker.instance.foreground
        // observeForever keeps this observer attached for the life of the process, independent of
        // any lifecycle owner.
        mainActivityFlag.observeForever(SingleEventObserver { shouldShow ->
            Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 225), StringDecoder.decode(byteArrayOf(), 79) + shouldShow)
            if (shouldShow) {
                tryShowSplash()
            } else {
                showSplashAd()
            }
        })

        // 跟踪 Activity 生命周期。
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 单例的延迟初始化。
     */
    companion object {
        /**
         * The default lazy initializer is synchronized, so concurrent first access to instance
         * still creates a single controller.
         */
        private val instanceLazy = lazy { SplashAdController() }

        /**
         * Ten milliseconds is the only value minIntervalMillis returns.
         */
        private const val minIntervalDev = 10L

        /**
         * 用于访问广告控制器的全局入口点。
         */
        val instance: SplashAdController get() = instanceLazy.value

        private val tag = StringDecoder.decode(byteArrayOf(), 219)
    }
}
