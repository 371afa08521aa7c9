package app.media.preview

import ad.bridge.AdManager
import ad.bridge.AdRequest
import ads.banner.manager.TaskQueue
import ads.view.AdDataBase
import ads.view.ViewBinder
import app.ads.nativead.pool.MediaPoolHub
import app.ads.nativead.render.AbstractNativeAdRenderer
import app.ads.render.AdView
import app.cache.sync.WebBridgeHelper
import app.crypto.ViewMeasureUtils
import app.binding.callback.PairConsumer
import app.item.ViewItem
import app.logging.Log2
import app.model.descriptor.Descriptor
import app.model.descriptor.PreviewRequest
import app.session.events.StatusReporter
import app.util.codec.decryptString
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import com.u.boh.StringDecoder
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Renderer for one media slot: wraps a single [AdRequest] for its [slot]
 * descriptor and builds and caches the [ViewItem] shown for it.
 *
 * @param slot the descriptor this slot renders
 * @param config the request this slot loads
 */
class MediaSlot(val slot: Descriptor, val config: AdRequest) : AbstractNativeAdRenderer() {

    /** Tag used for this slot's log output. */
    private val logTag: String = StringDecoder.decode(byteArrayOf(), 111) + slot.name + "]"

    private var cachedView: SoftReference<ViewItem>? = null

    /** The wrapped request's width. */
    val width: Int = config.width
    /** The wrapped request's height. */
    val height: Int = config.height

    /** Set once [activate] has run. */
    private val started = AtomicBoolean(false)

    /** Looks up the loaded data for [config]; throws when there is none. */
    override fun getSource(): AdDataBase? = AdManager.obtain().queryAdConfig(config)
        ?: throw Exception(StringDecoder.decode(byteArrayOf(), 74))
    /** Closes the slot: unbinds the listener and, for cached slot types,
     *  drops the cached view and either records and destroys the request
     *  or disables it. */
    override fun close() {
        super.close()
        AdManager.obtain().bindListener(config, null)
        if (WebBridgeHelper.isCached(slot.type)) {
            cachedView = null
            Log2.TaggedLogger.log(
                logTag,
                StringDecoder.decode(byteArrayOf(), 112) + started.get()
            )
            if (started.get()) {
                AdManager.obtain().recordAd(config)
                config.release()
            } else {
                setEnabled(false)
            }
        } else {
            AdManager.obtain().recordAd(config)
        }
    }
    /** The wrapped request's type. */
    override fun getType(): String = config.type

    /** The cached view's index, or 0 when no view is cached. */
    override fun getPriority(): Int = cachedView?.get()?.index ?: 0

    /** The cached view's span count, or 0 when no view is cached. */
    override fun getSpanCount(): Int = cachedView?.get()?.spanCount ?: 0

    /** Starts the wrapped request once and registers this slot; always returns `true`. */
    override fun activate(): Boolean {
        if (started.compareAndSet(false, true)) {
            Log2.TaggedLogger.log(logTag, StringDecoder.decode(byteArrayOf(), 75))
            config.prepareForShow()
            config.preloadSlot()
            MediaPoolHub.getInstance().register(slot.value, this)
            TaskQueue.removeExpired().removeById(config.width)
        }
        return true
    }

    /** Whether the wrapped request has been shown (a shown ad is used up). */
    val isReady: Boolean
        get() = config.isShown

    /** Whether the wrapped request's layout type is 1. */
    val isFixedLayout: Boolean
        get() = config.layoutType == 1

    fun setEnabled(enabled: Boolean) {
        this.config.setEnabledFlag(if (enabled) 1 else 0)
    }

    /**
     * Load a request into this slot. For cached slot types the reporter is
     * bound and the request is shown directly when its view is an [AdView],
     * otherwise loaded; other types are handed to [AdManager.showAd].
     *
     * @return the delegate's result for cached slot types, otherwise `true`
     */
    override fun load(config: PreviewRequest, dataTable: ViewHost, reporter: StatusReporter?): Boolean {
        val type = WebBridgeHelper.isCached(slot.type)
        Log2.TaggedLogger.log(
            logTag,
            decryptString(byteArrayOf(), 72) + config.name + decryptString(byteArrayOf(), 178) + type
        )
        return if (type) {
            AdManager.obtain().bindListener(this.config, reporter)
            if (config.renderer is AdView) {
                this.tryShowAd(config, dataTable, reporter)
            } else {
                this.tryLoad(config, dataTable, reporter)
            }
        } else {
            AdManager.obtain().showAd(
                            config.name,
                            this.config,
            dataTable,
                            reporter
                        )
            TaskQueue.removeExpired().removeById(this.config.width)
            true
        }
    }

    /** Returns the cached view, or builds and caches a new one from the
     *  loaded data. */
    override fun createConfig(context: Context, key: String, owner: LifecycleOwner?, reporter: StatusReporter?): ViewItem {
        
        cachedView?.get()?.let { return it }
        val value = AdManager.obtain().queryAdConfig(
                            config
                        ) ?: throw Exception(StringDecoder.decode(byteArrayOf(), 249))
        this.config.setName(key)
        val buildView = buildView(context, value, owner, reporter)
        cachedView = SoftReference(buildView)
        return buildView
    }

    /** Builds a [ViewItem] from the loaded [source] data. */
    private fun buildView(context: Context, source: AdDataBase, owner: LifecycleOwner?, reporter: StatusReporter?): ViewItem {
        
      
        val title = source.title ?: ""
        val subtitle = source.desc ?: ""
        val adUrl = source.buttonText ?: StringDecoder.decode(byteArrayOf(), 202)
        val keywords = source.imageList
        val random = source.imageList?.randomOrNull() ?: source.iconUrl ?: ""
        val description = source.iconUrl
        val content = if (description.isNullOrEmpty()) random else description
        val bitmap = source.logoBitmap
        var adType = when (source.renderType) {
            decryptString(byteArrayOf(), 65) -> 1
            decryptString(byteArrayOf(), 50) -> 2
            StringDecoder.decode(byteArrayOf(), 47) -> 3
            else -> 4
        }
        var view = source.mediaView
        if (view == null) {
            Log2.TaggedLogger.log(logTag, decryptString(byteArrayOf(), 29))
            view = MediaViewSupport.createView(context, random, adType, owner)
        }
        val simpleViewItem = ViewItem(
            config.width, title, subtitle, view, adType, keywords, adUrl, content, bitmap)
        val spanValue = (config.extras[StringDecoder.decode(byteArrayOf(), 16)] as String?)?.toFloatOrNull() ?: 0f
        val indexValue = (config.extras[StringDecoder.decode(byteArrayOf(), 71)] as String?)?.toFloatOrNull() ?: 0f
        simpleViewItem.spanCount = ViewMeasureUtils.dpToPx(spanValue)
        simpleViewItem.index = ViewMeasureUtils.dpToPx(indexValue)
        Log2.TaggedLogger.log(
            logTag,
            decryptString(byteArrayOf(), 249) + adType + StringDecoder.decode(byteArrayOf(), 98) + spanValue +
                decryptString(byteArrayOf(), 26) + indexValue
        )
        simpleViewItem.name = config.getLang()?.lowercase(Locale.getDefault()) ?: ""
        simpleViewItem.childViews = PairConsumer { layout, item ->
        
            simpleViewItem.getExtra(StringDecoder.decode(byteArrayOf(), 18)) as? Int
            val ctaId = simpleViewItem.getExtra(StringDecoder.decode(byteArrayOf(), 231)) as? Int ?: 0
            val titleId = simpleViewItem.getExtra(decryptString(byteArrayOf(), 179)) as? Int ?: 0
            val descId = simpleViewItem.getExtra(decryptString(byteArrayOf(), 202)) as? Int ?: 0
            val iconId = simpleViewItem.getExtra(decryptString(byteArrayOf(), 238)) as? Int ?: 0
            val closeId = simpleViewItem.getExtra(StringDecoder.decode(byteArrayOf(), 47)) as? Int ?: 0
            val logoId = simpleViewItem.getExtra(StringDecoder.decode(byteArrayOf(), 203)) as? Int ?: 0
            val viewBinder = ViewBinder.Builder(layout).setCtaId(ctaId)
                .setTitleId(titleId).setDescId(descId).setCloseId(closeId)
                .setLogoId(logoId).setIconId(iconId)
                .build()
            source.registerView(layout, item,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            source.registerViewListener?.registerAd(
                viewBinder, item, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        }
        
        simpleViewItem.clickListener = View.OnClickListener { view ->
            reporter?.onAdClick(config)
            config.release()
        }
        return simpleViewItem
    }

}
