/*
 * Forwards every ad lifecycle call to a swappable EventSink, which is DefaultEventLogger until
 * setDelegate replaces it. One shared instance is reached through instance or getInstanceLazy and
 * is created under a lock on first access. notifyStopped and unregister map to different sink
 * methods, unregister and unregisterWithConfig, so callers choose between them by whether they
 * hold an AdConfig.
 */
package app.logging.bridge

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.banner.manager.core.config.AdConfig
import app.ads.render.AdRenderer
import app.events.listener.EventListener
import app.events.listener.EventSink

class EventLogger {
    /**
     * Every public method reads this field at call time, so a setDelegate takes effect from the
     * next forwarded call.
     */
    private var delegate: EventSink = DefaultEventLogger()

    companion object {
        // Thread-safe singleton using Kotlin lazy
        val instance: EventLogger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventLogger() }

        /** The same instance, in the form the font-size page calls. */
        fun getInstanceLazy(): EventLogger = instance
    }

    // --- Delegate swap: replaces the sink all calls are forwarded to ---
    fun setDelegate(delegate: EventSink) {
        this.delegate = delegate
    }

    fun canHandle(adId: String): Boolean = delegate.isSupported(adId)

    fun init(context: Context, vararg args: String) {
        // The spread operator passes args on as separate vararg elements rather than as one array.
        delegate.initialize(context, *args)
    }

    fun register(
        owner: LifecycleOwner,
        adId: String,
        config: AdConfig,
        renderer: AdRenderer? = null,
        listener: EventListener,
    ) {
        // renderer defaults to null, so callers may omit it, but they must then pass listener as a
        // named argument.
        delegate.register(owner, adId, config, renderer, listener)
    }

    fun notifyStarted(
        owner: LifecycleOwner,
        adId: String,
        listener: EventListener,
    ) {
        delegate.notifyStarted(owner, adId, listener)
    }

    fun notifyStopped(
        owner: LifecycleOwner,
        adId: String,
        listener: EventListener,
    ) {
        // Stopping is routed to the sink's unregister, and with the default sink this fires all
        // six listener callbacks.
        delegate.unregister(owner, adId, listener)
    }

    fun unregister(
        owner: LifecycleOwner,
        adId: String,
        config: AdConfig,
        listener: EventListener,
    ) {
        delegate.unregisterWithConfig(owner, adId, config, listener)
    }
}
