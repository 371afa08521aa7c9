/*
 * Reads a page type, URL and title from the launching intent, then runs four startup steps in the
 * activity's coroutine scope before routing to a target page. Each step suspends until a callback
 * hands back a Boolean: privacy consent, then the launch gate, then a splash or launched-activity
 * stage picked by page type, and last a page load whose result string becomes a route to navigate
 * to. The intent fields are set in initView before the chain starts, so later steps can read them.
 * A per-id map caches view lookups.
 */
package com.bridemex.xqs

import android.app.Activity
import android.view.View
import app.ad.AdMessages
import app.logging.Log2
import app.menu.items.ConsentDialogFragment
import app.binding.callback.ValueConsumer
import app.binding.layout2.ActivityHolder
import app.binding.layout2.PreferenceAccess
import app.config.store.ConfigKeys
import app.config.store.ConfigLoader
import app.launch.LaunchGate
import app.launch2.ActivityLauncher
import app.model.descriptor.AdState
import app.plugin.ReportSender
import app.push.impl.PushModule
import app.report.StatusBarUtils
import app.route.ext.RouterContext
import app.router.Router
import app.ui.task.FragmentCache
import app.startup.StartupChain
import app.ui.ad2.SplashAdFragment
import app.ui.base.PresenterActivity
import app.util.codec.decryptString
import com.app.push.PushInit
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch

class RouteActivity : PresenterActivity() {

    companion object {
        /**
         * A getter, so each access asks Log2 for the logger again instead of keeping one.
         */
        private val instance: Log2.TaggedLogger
            get() = Log2.getLoggerForTag(decryptString(byteArrayOf(), 160))
    }

    /**
     * Falls back to an empty string when the intent lacks the extra; the third step compares it
     * against config keys, and an empty or unknown value takes the branch that resumes at once.
     */
    @JvmField
    var pageType: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var pageTitle: String = ""


    override fun initView() {
        Router.getInstance().register(this)
        pageType = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 55)).orEmpty()
        url = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 239)).orEmpty()
        pageTitle = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), 153)).orEmpty()
        StatusBarUtils.setImmersive(window)
        // The scope is taken before the steps are added; runAll is launched in it so each
        // suspending step waits without blocking the main thread.
        val scope = getScope()
        StartupChain.getInstance().apply {
            // Until the privacy terms were agreed to, the consent dialog comes first; declining leaves the app.
            // Once they are, the analytics service starts (its events leave the queue), and the push module once (it allows JPush to collect)
            add(object : StartupChain.Step {
                // A non-zero savedTime counts as already agreed and skips the dialog. Otherwise
                // the last dialog result is used, defaulting to 0 if none arrives, and 0 is not
                // RESULT_OK, so that yields false. The isChangingConfigurations check keeps the
                // activity alive during a rotation.
                override suspend fun check(): Boolean = (PreferenceAccess.INSTANCE.savedTime != 0L || suspendCoroutine { cr ->
                    ConsentDialogFragment.newInstance().showObservable(supportFragmentManager, null).last(0).subscribeBy { code ->
                        if (code != Activity.RESULT_OK && !isChangingConfigurations) finish()
                        cr.resume(code == Activity.RESULT_OK)
                    }
                }).also { if (it) { ReportSender.shareCallback?.init(applicationContext); if (!PushModule.isInitialized()) PushInit().init(application) } }
            })
            // the launch gate: on until login or its timer ends (it also installs the session hook and the timed SDK start)
            add(object : StartupChain.Step {
                // Resumes with whatever Boolean the gate passes to the consumer.
                override suspend fun check(): Boolean = suspendCoroutine { cr ->
                    LaunchGate.instance.start(this@RouteActivity, ValueConsumer { cr.resume(it) })
                }
            })
            add(object : StartupChain.Step {
                override suspend fun check(): Boolean = suspendCoroutine { cr ->
                    val continuation = StartupChain.ContinuationWrapper(cr)
                    // For example, a SPLASH page type waits for the splash fragment's route
                    // observable to emit. A LAUNCH page type starts an activity whose ad-state
                    // events reach ResultCallback.
                    when (pageType) {
                        ConfigKeys.SPLASH.key ->
                            SplashAdFragment.getInstance().observeRoute(supportFragmentManager).subscribeBy { continuation.resume(true) }
                        ConfigKeys.LAUNCH.key -> {
                            val launchArg = StringDecoder.decode(byteArrayOf(), 125)
                            val callback = ResultCallback(continuation)
                            ActivityLauncher.launchWithCallback(
                                    this@RouteActivity,
                                    launchArg,
                                    callback
                            )
                        }
                        else ->
                            continuation.resume(true)
                    }
                }
            })
            add(object : StartupChain.Step {
                override suspend fun check(): Boolean {
                    // The callback treats a non-empty string as a route path; an empty string
                    // leaves the activity where it is.
                    ConfigLoader.getInstance().loadPage(url, pageTitle) { s ->
                        if (s.isNotEmpty()) {
                            // The cache flag is set before navigation starts.
                            FragmentCache.getInstance().put(StringDecoder.decode(byteArrayOf(), 159), true)
                            val ctx = RouterContext(this@RouteActivity)
                            ctx.arouter.build(s).apply {
                                finish()
                            }.navigation(ctx.getBaseContext())
                        }
                    }
                    // Returns without waiting for the loadPage callback.
                    return false
                }
            })
            scope.launch {
                runAll()
            }
        }
    }

    /**
     * Only non-null views are stored, so a missing id is looked up with findViewById again on each
     * call.
     */
    override fun findCachedView(id: Int): View? {
        var v = routeViewCache[id]
        if (v == null) {
            v = findViewById<View>(id)
            if (v != null) routeViewCache[id] = v
        }
        return v
    }

    /**
     * After this, every lookup goes back to findViewById until the map refills.
     */
    override fun clearViewCache() = routeViewCache.clear()

    @JvmField
    val routeViewCache = mutableMapOf<Int, View>()

    // Forwards ad state events to the pending startup step
    class ResultCallback(private val cr: Continuation<Boolean>) : ValueConsumer<Any?> {
        // The unchecked cast throws ClassCastException for any non-null value that is not an
        // AdState.
        override fun accept(o: Any?) {
            handleEvent(o as AdState?)
        }

        // Only LOADED and SKIPPED resume the step. FAILED and CLOSED post a message through
        // ActivityHolder without resuming, and null or other states are ignored.
        private fun handleEvent(event: AdState?) {
            when (event) {
                AdState.LOADED -> cr.resume(true)
                AdState.SKIPPED -> cr.resume(true)
                AdState.FAILED -> ActivityHolder.sendMessage(AdMessages.failedMessage())
                AdState.CLOSED -> ActivityHolder.sendMessage(AdMessages.closedMessage())
                else -> Unit
            }
        }
    }

}
