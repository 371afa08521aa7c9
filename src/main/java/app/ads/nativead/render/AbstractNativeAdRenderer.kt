/*
 * Base for native ad renderers: subclasses supply the ad source, type, priority and config
 * builder, while the shared code builds a view for a preview request and attaches it to a host.
 * tryLoad and tryShowAd both fill the request's item and primaryRenderer only when they are null,
 * so later calls reuse the config and renderer stored on the request. resolveRender picks the
 * renderer, and createAdView wraps that renderer's view in an aspect-ratio frame. Any exception is
 * caught, printed and reported through the optional StatusReporter, and the method returns false.
 */
package app.ads.nativead.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DefaultNativeDrawRender
import androidx.appcompat.widget.DefaultNativeModelRender
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import ads.view.AdDataBase
import app.ads.render.AdRenderer
import app.ads.render.AdView
import app.binding.callback.ValueConsumer
import app.cache.sync.WebBridgeHelper
import app.config.TokenStore
import app.item.ViewItem
import app.media.preview.ViewHost
import app.model.descriptor.PreviewRequest
import app.session.events.StatusReporter
import app.ui.scale.AspectRatioFrameLayout
import app.util.codec.decryptString
import com.u.boh.StringDecoder

abstract class AbstractNativeAdRenderer : AdListener {

    abstract fun getSource(): AdDataBase?

    abstract fun createConfig(
        context: Context, cacheKey: String, owner: LifecycleOwner?,
        reporter: StatusReporter?
    ): ViewItem

    /**
     * The show consumer calls activate() only when it receives true; false is ignored.
     */
    private fun createAdView(context: Context, renderer: AdRenderer, config: ViewItem): View {
        val holder = AspectRatioFrameLayout(context)
        renderer.showConsumer(holder, object : ValueConsumer<Boolean> {
            override fun accept(value: Boolean) {
                if (value) activate()
            }
        })
        val adView = renderer.createView(context, holder, config)
        // The inner view's padding moves onto the holder and is then zeroed, so the inset is
        // applied once, outside the ratio-sized content.
        holder.setPadding(
            adView.getPaddingStart(),
            adView.getPaddingTop(),
            adView.getPaddingEnd(),
            adView.getPaddingBottom()
        )
        adView.setPadding(0, 0, 0, 0)
        holder.setContent(
            adView,
            config.spanCount,
            config.index,
            config.width
        )
        return holder
    }

    /**
     * Branch order matters: a restricted type wins over width, and width exactly 4 picks the
     * fallback renderer. For example, an unrestricted type with width 4 gives
     * listener.fallbackRenderer, or DefaultNativeModelRender when that is null.
     */
    private fun resolveRender(listener: PreviewRequest, config: ViewItem): AdRenderer {
        return when {
            WebBridgeHelper.isRestricted(getType()) -> {
                listener.alternateRenderer ?: DefaultNativeDrawRender()
            }
            config.width == 4 -> {
                listener.fallbackRenderer ?: DefaultNativeModelRender()
            }
            else -> {
                listener.renderer ?: DefaultNativeRender()
            }
        }
    }

    abstract fun getPriority(): Int
    abstract fun getType(): String
    abstract fun getSpanCount(): Int
    abstract fun activate(): Boolean

    /**
     * Does nothing here; subclasses may override it.
     */
    override fun close() {}

    abstract override fun load(listener: PreviewRequest, container: ViewHost, reporter: StatusReporter?): Boolean

    fun tryLoad(listener: PreviewRequest, container: ViewHost, reporter: StatusReporter?): Boolean {
        try {
            // A host without a context aborts before anything is cached on the request.
            val context = container.context ?: throw Exception(decryptString(byteArrayOf(), 3))
            var config = listener.item
            if (config == null) {
                config = createConfig(context, listener.tag, listener.owner, reporter)
                listener.item = config
            }
            var renderer = listener.primaryRenderer
            if (renderer == null) {
                renderer = resolveRender(listener, config)
                listener.primaryRenderer = renderer
            }
            // A view stored on the renderer is reused, so repeated loads do not rebuild the frame.
            var adView = renderer.view
            if (adView == null) {
                adView = createAdView(context, renderer, config)
                renderer.setView(adView)
            }
            container.addView(adView, getType())
            if (adView is ViewGroup) {
                renderer.registerView(context, adView, config)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            reporter?.setLabel(decryptString(byteArrayOf(), 43) + e.message)
        }
        return false
    }

    /**
     * Same caching as tryLoad, but when listener.renderer is an AdView it supplies its own view
     * and shows itself instead of being added to the host.
     */
    fun tryShowAd(listener: PreviewRequest, container: ViewHost, reporter: StatusReporter?): Boolean {
        try {
            val context = container.context ?: throw Exception(decryptString(byteArrayOf(), 57))
            var config = listener.item
            if (config == null) {
                config = createConfig(context, listener.tag, listener.owner, reporter)
                listener.item = config
            }
            var renderer = listener.primaryRenderer
            if (renderer == null) {
                renderer = resolveRender(listener, config)
                listener.primaryRenderer = renderer
            }
            val defaultRenderer = listener.renderer
            val customView = if (defaultRenderer is AdView) {
                // getSource() must be non-null here, or the !! throws and the method returns
                // false.
                defaultRenderer.createView(context, getSource()!!)
            } else {
                null
            }
            // A custom view is never stored on the renderer, so it is rebuilt on each call.
            var adView = customView ?: renderer.view
            if (adView == null) {
                adView = createAdView(context, renderer, config)
                renderer.setView(adView)
            }
            if (customView != null && defaultRenderer is AdView) {
                val callback = defaultRenderer as AdView
                TokenStore.warn(decryptString(byteArrayOf(), 52),
                    decryptString(byteArrayOf(), 19)
                )
                callback.showAd(container)
            } else {
                TokenStore.warn(StringDecoder.decode(byteArrayOf(), 192),
                    decryptString(byteArrayOf(), 234)
                )
                container.addView(adView, getType())
            }
            // registerView also runs for a custom view when it is a ViewGroup.
            if (adView is ViewGroup) {
                renderer.registerView(context, adView, config)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            reporter?.setLabel(decryptString(byteArrayOf(), 216) + e.message)
        }
        return false
    }

    companion object {
        /**
         * JvmField exposes TAG as a static field to Java callers.
         */
        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 88)
    }
}
