package app.launch2

import android.content.Context
import app.foreground.ForegroundAware
import ads.banner.manager.AdManager
import app.item.Envelope
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import app.binding.callback.ValueConsumer
import com.u.boh.StringDecoder.decryptString
import com.sydania.AdDisplayActivity as HeadlineActivity
import com.sydania.AdDisplayActivity.PageParams

/**
 * Starts [HeadlineActivity] for a package name or page request and reports
 * the outcome through [ValueConsumer] callbacks.
 */
object ActivityLauncher {

    // ========================================================================
    // Result callback
    // ========================================================================

    /**
     * Forwards each result to [callback] and, once the ad is opened, takes a
     * [ForegroundAware] context out of the foreground.
     */
    class ResultCallback(
        private val context: Context,
        private val callback: ValueConsumer<Envelope<PreviewRequest>>?
    ) : ValueConsumer<Envelope<PreviewRequest>> {

        override fun accept(envelope: Envelope<PreviewRequest>) {
            callback?.accept(envelope)

            when (envelope.route) {
                AdState.OPENED -> {
                    if (context is ForegroundAware) context.setForeground(false)
                }
                else -> { /* no action */ }
            }
        }
    }

    // ========================================================================
    // Result forwarding
    // ========================================================================

    /**
     * Passes only the state of [result] on to [callback].
     */
    private fun notifyResult(callback: ValueConsumer<AdState>?, result: Envelope<PreviewRequest>) {
        callback?.accept(result.route)
    }

    // ========================================================================
    // Package utilities
    // ========================================================================

    /**
     * Returns whether [AdManager] has an ad for [packageName].
     */
    fun isPackageListed(packageName: String): Boolean {
        return AdManager.getInstance().hasAd(packageName)
    }

    // ========================================================================
    // Launch methods
    // ========================================================================

    /**
     * Launches [packageName] without the ad check, reporting only the resulting state.
     *
     * @param context context used to start the activity
     * @param packageName target package
     * @param callback receives the resulting [AdState]
     */
    fun launchPackageWithCallback(
        context: Context,
        packageName: String,
        callback: ValueConsumer<AdState>? = null
    ): Boolean {
        return launchNamedPackage(context, packageName, callback = callback)
    }

    /** [launchPackageWithCallback] under the name the launch gate (RouteActivity) calls. */
    fun launchWithCallback(context: Context, packageName: String, callback: ValueConsumer<in AdState>?): Boolean =
        launchPackageWithCallback(context, packageName, callback?.let { c -> ValueConsumer<AdState> { c.accept(it) } })

    /**
     * Asks [AdManager] to load an ad for [packageName], reporting to [callback] when one is given.
     */
    fun setPendingCallback(packageName: String, callback: ValueConsumer<Envelope<PreviewRequest>>? = null) {
        if (callback != null) {
            AdManager.getInstance().tryLoad(packageName, callback)
        } else {
            AdManager.getInstance().tryLoadDefault(packageName)
        }
    }

    /**
     * Launches the given [request], reporting only the resulting state to [callback].
     */
    fun launchRequest(
        context: Context,
        request: PageParams,
        skipAdCheck: Boolean = true,
        callback: ValueConsumer<AdState>? = null
    ): Boolean {
        return startLaunch(context, request, skipAdCheck) { rawResult ->
            notifyResult(callback, rawResult)
        }
    }

    /**
     * Convenience overload: forwards to [launchByPackageName] without the ad check
     * and with the provided [callback].
     */
    fun launchPackageQuietly(
        context: Context,
        packageName: String,
        callback: ValueConsumer<Envelope<PreviewRequest>>? = null
    ): Boolean {
        return launchByPackageName(context, packageName, callback = callback)
    }

    /**
     * Launch [HeadlineActivity] for the given request.
     *
     * @param request page request (non-null)
     * @param skipAdCheck when false, the launch only happens if [AdManager] has an ad for the request's url
     * @param callback   result consumer
     * @return true if the launch was attempted
     */
    fun startLaunch(
        context: Context,
        request: PageParams,
        skipAdCheck: Boolean = true,
        callback: ValueConsumer<Envelope<PreviewRequest>>? = null
    ): Boolean {
        // Without skipAdCheck, refuse the launch when no ad is available for the url
        if (!skipAdCheck && !AdManager.getInstance().hasAd(request.url)) {
            callback?.accept(Envelope(
                PreviewRequest(request.url),
                AdState.LOADED,
                decryptString(ByteArray(0), 49)))
            return false
        }

        HeadlineActivity.startActivity(context, request, ResultCallback(context, callback))
        return true
    }

    /**
     * Launch [HeadlineActivity] for a package name.
     * Convenience wrapper that creates a PageParams internally.
     *
     * @param callback  result callback
     */
    fun launchByPackageName(
        context: Context,
        packageName: String,
        skipAdCheck: Boolean = true,
        callback: ValueConsumer<Envelope<PreviewRequest>>? = null
    ): Boolean {
        val request = PageParams(packageName)
        return startLaunch(context, request, skipAdCheck, callback)
    }

    /**
     * Launch [HeadlineActivity] for a package name, reporting only the resulting state.
     *
     * @param packageName target package
     * @param skipAdCheck when false, the launch requires an available ad
     * @param callback result consumer
     */
    fun launchNamedPackage(
        context: Context,
        packageName: String,
        skipAdCheck: Boolean = true,
        callback: ValueConsumer<AdState>? = null
    ): Boolean {
        val request = PageParams(packageName)
        return launchRequest(context, request, skipAdCheck, callback)
    }
}
