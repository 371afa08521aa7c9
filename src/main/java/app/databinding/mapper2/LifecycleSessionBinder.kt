/*
 * Turns each EventSink call into a new AdDisplayManager chain for one placement, with one callback
 * per ad event that forwards to the caller's EventListener. register and unregisterWithConfig load
 * an ad with an AdConfig through a renderer, and notifyStarted loads one with neither. unregister
 * shows an ad unless AdPolicy says to skip it. No builder or listener is kept between calls, so
 * each call stands alone and the listener passed in is the only link back to the caller.
 */
package app.databinding.mapper2

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.banner.manager.AdManager
import app.ads.banner.manager.core.config.AdConfig
import app.model.descriptor.PreviewRequest
import app.ads.render.AdRenderer
import app.events.listener.EventListener
import app.events.listener.EventSink
import ads.popup.launcher.AdDisplayManager
import ads.popup.launcher.NavigationHub
import androidx.appcompat.widget.DefaultNativeRender as DefaultRenderer
import app.binding.DebugLog
import app.settings.ads.core.AdPolicy
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

/**
 * Holds no instance state, so every method works only from its arguments and the singletons it
 * calls.
 */
class LifecycleSessionBinder : EventSink {

    override fun initialize(context: Context, vararg rawPlacements: String) {
        // The vararg is spread again, so NavigationHub gets the same placement strings in the same
        // order, and an empty call passes an empty list.
        NavigationHub.startActivities(context, *rawPlacements)
    }

    override fun register(owner: LifecycleOwner, placement: String, config: AdConfig, renderer: AdRenderer?, listener: EventListener) {
        // A null renderer falls back to a new DefaultNativeRender, so the builder always gets one.
        // loadAdWithConfig loads the ad, and nothing in this method shows it.
        AdDisplayManager.Builder(owner)
            .setRenderer(renderer ?: DefaultNativeRender())
            .onAdLoaded(ConnectStep01Lambda(listener))
            .onAdLoadFailed(ConnectStep02Lambda(listener))
            .onAdImpression(ConnectStep03Lambda(listener))
            .onAdError(ConnectStep04Lambda(listener))
            .onAdCompleted(ConnectStep05Lambda(listener))
            .onAdFailed(ConnectStep06Lambda(listener))
            .onAdShown(ConnectStep07Lambda(listener))
            .onAdClicked(ConnectStep08Lambda(listener))
            .onAdOpened(ConnectStep09Lambda(listener))
            .onAdClosed(ConnectStep10Lambda(listener))
            .onAdStarted(ConnectStep11Lambda(listener))
            .onAdDismissed(ConnectStep12Lambda(listener))
            .onAdPlayed(ConnectStep13Lambda(listener))
            .onAdReward(ConnectStep14Lambda(listener))
            .loadAdWithConfig(placement, config)
    }

    /**
     * This path ends in showAd, so despite its name it is the one method here that displays an ad.
     */
    override fun unregister(owner: LifecycleOwner, placement: String, listener: EventListener) {
        // When ads are skipped, every placement except the two exempt ones is reported as done at once
        if (placement != decryptString(byteArrayOf(), 222) && placement != decryptString(byteArrayOf(), 110) &&
            AdPolicy.shouldSkipAds()
        ) {
            // The message is written before either listener callback runs.
            DebugLog.infoFormat(StringDecoder.decode(byteArrayOf(), 15), StringDecoder.decode(byteArrayOf(), 3))
            // The listener sees onLoaded and then onCompleted, each with its own PreviewRequest
            // for the same placement, and the return keeps the builder below from running.
            listener.onLoaded(PreviewRequest(placement))
            listener.onCompleted(PreviewRequest(placement))
            return
        }
        // Reached only for the two exempt placements or when shouldSkipAds is false.
        // setEnabled(true) is set on the chain before showAd starts the request.
        AdDisplayManager.Builder(owner)
            .onAdLoaded(BindStep01Lambda(listener))
            .onAdLoadFailed(BindStep02Lambda(listener))
            .onAdImpression(BindStep03Lambda(listener))
            .onAdError(BindStep04Lambda(listener))
            .onAdCompleted(BindStep05Lambda(listener))
            .onAdFailed(BindStep06Lambda(listener))
            .onAdShown(BindStep07Lambda(listener))
            .onAdClicked(BindStep08Lambda(listener))
            .onAdOpened(BindStep09Lambda(listener))
            .onAdClosed(BindStep10Lambda(listener))
            .onAdStarted(BindStep11Lambda(listener))
            .onAdDismissed(BindStep12Lambda(listener))
            .onAdPlayed(BindStep13Lambda(listener))
            .onAdReward(BindStep14Lambda(listener))
            .setEnabled(true)
            .showAd(placement)
    }

    /**
     * True only when the manager holds at least one ad for the placement, so a count of 0 gives
     * false and a count of 1 gives true.
     */
    override fun isSupported(placement: String): Boolean =
        AdManager.getInstance().getAdCount(placement) > 0

    /**
     * Unlike register, no renderer or config is set here. Shown and dismissed events reach the
     * listener through inline lambdas, and the rest go through wrapper classes.
     */
    override fun notifyStarted(owner: LifecycleOwner, placement: String, listener: EventListener) {
        AdDisplayManager.Builder(owner)
            .onAdLoaded(ObserveStep01Lambda(listener))
            .onAdLoadFailed(ObserveStep02Lambda(listener))
            .onAdImpression(ObserveStep03Lambda(listener))
            .onAdError(ObserveStep04Lambda(listener))
            .onAdCompleted(ObserveStep05Lambda(listener))
            .onAdFailed(ObserveStep06Lambda(listener))
            .onAdShown { req -> listener.onShown(req) }
            .onAdClicked(ObserveStep07Lambda(listener))
            .onAdOpened(ObserveStep08Lambda(listener))
            .onAdClosed(ObserveStep09Lambda(listener))
            .onAdStarted(ObserveStep10Lambda(listener))
            .onAdDismissed { req -> listener.onDismissed(req) }
            .onAdPlayed(ObserveStep11Lambda(listener))
            .onAdReward(ObserveStep12Lambda(listener))
            .setEnabled(true)
            .loadAd(placement)
    }

    override fun unregisterWithConfig(owner: LifecycleOwner, placement: String, config: AdConfig, listener: EventListener) {
        // Always uses a new default renderer, because DefaultRenderer is only an import alias of
        // DefaultNativeRender. The caller has no way to pass its own renderer here, and started
        // events go straight to listener.onStarted.
        AdDisplayManager.Builder(owner)
            .setRenderer(DefaultRenderer())
            .onAdLoaded(ObserveRenderStep01Lambda(listener))
            .onAdLoadFailed(ObserveRenderStep02Lambda(listener))
            .onAdImpression(ObserveRenderStep03Lambda(listener))
            .onAdError(ObserveRenderStep04Lambda(listener))
            .onAdCompleted(ObserveRenderStep05Lambda(listener))
            .onAdFailed(ObserveRenderStep06Lambda(listener))
            .onAdShown(ObserveRenderStep07Lambda(listener))
            .onAdClicked(ObserveRenderStep08Lambda(listener))
            .onAdOpened(ObserveRenderStep09Lambda(listener))
            .onAdClosed(ObserveRenderStep10Lambda(listener))
            .onAdStarted { req -> listener.onStarted(req) }
            .onAdDismissed(ObserveRenderStep11Lambda(listener))
            .onAdPlayed(ObserveRenderStep12Lambda(listener))
            .onAdReward(ObserveRenderStep13Lambda(listener))
            .loadAdWithConfig(placement, config)
    }

    companion object {
        private val logTag = StringDecoder.decode(byteArrayOf(), 85)
    }
}
