/*
 * Declares the backend calls: setup with string arguments, registering and unregistering a
 * listener for an ad id under a lifecycle owner (with or without a config), a per-id support
 * check, and a start signal.
 */
package app.events.listener

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ads.banner.manager.core.config.AdConfig
import app.ads.render.AdRenderer

/**
 * Where the ad event facade (app.logging.bridge.EventLogger) sends its calls; DefaultEventLogger is the default.
 */
interface EventSink {
    fun initialize(context: Context, vararg args: String)

    /**
     * The renderer may be null.
     */
    fun register(owner: LifecycleOwner, adId: String, config: AdConfig, renderer: AdRenderer?, listener: EventListener)

    fun unregister(owner: LifecycleOwner, adId: String, listener: EventListener)

    fun isSupported(adId: String): Boolean

    fun notifyStarted(owner: LifecycleOwner, adId: String, listener: EventListener)

    fun unregisterWithConfig(owner: LifecycleOwner, adId: String, config: AdConfig, listener: EventListener)
}
