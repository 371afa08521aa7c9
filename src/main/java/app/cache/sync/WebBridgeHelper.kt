/*
 * Answers three keyword checks against the SDK's current item, builds readable text for ad
 * requests, copies fields between a PreviewRequest and an AdRequest, routes Entry actions to
 * request callbacks, and strips AspectRatioFrameLayout children from a container. Apart from TAG,
 * the object holds no state. Each keyword check calls SdkConfig.getInstance() on every call, so
 * its answer follows whichever item is current at that moment. Fixed text pieces come from
 * StringDecoder calls and are joined around the request's own values.
 */
package app.cache.sync

import ad.bridge.AdRequest
import ads.banner.manager.SdkConfig
import app.model.descriptor.PreviewRequest
import app.config.TokenStore
import app.media.preview.Entry
import app.ui.scale.AspectRatioFrameLayout
import com.u.boh.StringDecoder.decryptString
import android.view.View
import android.view.ViewGroup
import com.u.boh.StringDecoder
import java.util.Locale

/**
 * Helper methods:
 * - Keyword predicates on the current item
 * - AdRequest result describer
 * - PreviewRequest / AdRequest field copier
 * - Ad action dispatcher
 * - Overlay view cleaner
 * - AdRequest type-to-name helper
 */
object WebBridgeHelper {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 255)

    // ---- keyword predicates ----

    /**
     * Returns false when there is no current item.
     */
    fun isCached(filter: String): Boolean {
        // Passes the filter unchanged to isComplexType, with no case folding or trimming here.
        val banner = SdkConfig.getInstance().getCurrentItem() ?: return false
        return banner.isComplexType(filter)
    }

    /**
     * Returns false when there is no current item.
     */
    fun isAllowed(filter: String): Boolean {
        // Same pattern as isCached, but delegates to isSimpleType.
        val banner = SdkConfig.getInstance().getCurrentItem() ?: return false
        return banner.isSimpleType(filter)
    }

    /**
     * Returns false when there is no current item.
     */
    fun isRestricted(filter: String): Boolean {
        // Same pattern again, delegating to isDerivedType.
        val banner = SdkConfig.getInstance().getCurrentItem() ?: return false
        return banner.isDerivedType(filter)
    }

    // ---- ad request helpers ----

    /**
     * Type name followed by the numeric type in brackets.
     */
    fun codeToName(type: Int): String {
        val name = when (type) {
            AdRequest.TYPE_UNKNOWN -> decryptString(byteArrayOf(), 5)
            AdRequest.TYPE_BANNER -> StringDecoder.decode(byteArrayOf(), 127)
            AdRequest.TYPE_INTERSTITIAL -> decryptString(byteArrayOf(), 254)
            AdRequest.TYPE_REWARDED -> decryptString(byteArrayOf(), 84)
            AdRequest.TYPE_NATIVE -> decryptString(byteArrayOf(), 232)
            AdRequest.TYPE_VIDEO -> decryptString(byteArrayOf(), 96)
            AdRequest.TYPE_SPLASH -> StringDecoder.decode(byteArrayOf(), 90)
            AdRequest.TYPE_OTHER -> StringDecoder.decode(byteArrayOf(), 148)
            else -> ""
        }
        // A type that matches none of the listed constants gets an empty name, so the result is
        // only the bracketed number, for example "[<type>]".
        return "$name[$type]"
    }

    /**
     * Describe the AdRequest result; empty unless the type is [AdRequest.TYPE_BANNER].
     */
    fun describeResult(request: AdRequest?, type: Int): String {
        if (type != AdRequest.TYPE_BANNER) return ""
        // The checks run in order: a non-banner type, then a null request or a null result, each
        // returns an empty string before any text is built.
        val result = request?.result ?: return ""
        val buf = StringBuilder()
        buf.append(StringDecoder.decode(byteArrayOf(), 31))
        // Type, name and detail each get their own decoded prefix and suffix, and each is skipped
        // entirely when null or empty. Message gets only a prefix.
        if (!result.type.isNullOrEmpty()) {
            buf.append(decryptString(byteArrayOf(), 137))
            buf.append(result.type)
            buf.append(StringDecoder.decode(byteArrayOf(), 85))
        }
        if (!result.name.isNullOrEmpty()) {
            buf.append(decryptString(byteArrayOf(), 14))
            buf.append(result.name)
            buf.append(decryptString(byteArrayOf(), 193))
        }
        if (!result.detail.isNullOrEmpty()) {
            buf.append(decryptString(byteArrayOf(), 148))
            buf.append(result.detail)
            buf.append(decryptString(byteArrayOf(), 27))
        }
        if (!result.message.isNullOrEmpty()) {
            buf.append(StringDecoder.decode(byteArrayOf(), 159))
            buf.append(result.message)
        }
        // The closing piece is always appended once the early returns have been passed, even when
        // all four fields were empty.
        buf.append(decryptString(byteArrayOf(), 107))
        return buf.toString()
    }

    /**
     * Copy the lowercased placement and the width (the format) from AdRequest into PreviewRequest,
     * and the PreviewRequest's params into the AdRequest.
     */
    fun copyFields(source: AdRequest?, target: PreviewRequest) {
        val request = source ?: return
        // A null placementId yields an empty tag. Lowercasing uses the device's default locale, so
        // the tag can differ between locales.
        target.tag = request.placementId?.lowercase(Locale.getDefault()) ?: ""
        target.width = request.width
        // Params flow in the opposite direction: each entry of the preview's map is pushed into
        // the request through putParam, and a null map copies nothing.
        val extra = target.params
        if (extra != null) {
            for (entry in extra.entries) {
                request.putParam(entry.key, entry.value)
            }
        }
    }

    /**
     * Log an ad action and forward it to the request.
     */
    fun dispatchAction(payload: AdRequest, action: Entry) {
        // The action is logged before the switch, so even actions that the else branch ignores
        // still appear in the log.
        TokenStore.info(StringDecoder.decode(byteArrayOf(), 186), decryptString(byteArrayOf(), 216) + action)
        // Only REFRESH, OPEN and CLOSE trigger a request callback; any other Entry value is logged
        // and then dropped.
        when (action) {
            Entry.REFRESH -> payload.preloadSlot()
            Entry.OPEN -> payload.onShow()
            Entry.CLOSE -> payload.onClose()
            else -> {}
        }
    }

    fun toDebugString(request: AdRequest?): String {
        // A null request returns a fixed decoded string instead of throwing.
        if (request == null) return decryptString(byteArrayOf(), 254)
        val ph = request.placementId.lowercase(Locale.getDefault())
        // Joins id, type, timeoutKey, the lowercased placement, slot and width in that order, each
        // preceded by its own decoded label.
        return (StringDecoder.decode(byteArrayOf(), 134) + request.id + decryptString(byteArrayOf(), 162)
                + request.type + decryptString(byteArrayOf(), 222) + request.timeoutKey
                + StringDecoder.decode(byteArrayOf(), 92) + ph + decryptString(byteArrayOf(), 151)
                + request.slot + StringDecoder.decode(byteArrayOf(), 158) + request.width)
    }

    fun removeOverlayViews(root: ViewGroup) {
        // Matches are collected first and removed in a second pass, because removing children
        // while indexing up to childCount would shift positions and skip views. The list is
        // allocated only when the first match is found.
        var toRemove: MutableList<View>? = null
        val total = root.childCount
        for (i in 0 until total) {
            val child = root.getChildAt(i)
            if (child is AspectRatioFrameLayout) {
                if (toRemove == null) toRemove = mutableListOf()
                toRemove.add(child)
            }
        }
        // When nothing matched, the list is still null and the method returns without touching
        // root.
        val removals = toRemove ?: return
        if (removals.isNotEmpty()) {
            for (view in removals) root.removeView(view)
        }
    }
}
