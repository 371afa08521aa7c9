/*
 * Receives ad lifecycle callbacks and turns each one into a text line logged through TokenStore.
 * describeAd, eventName and resultDetails build the pieces of that text. onAdDiscarded also calls
 * postTraces, which posts parameters to AnalyticsClient on load events, and it queues a Slot on
 * TaskQueue for qualifying show events. The class keeps no mutable state of its own, and callers
 * reach one shared object through instance.
 */
package app.media.preview

import ad.bridge.AdData
import ad.bridge.AdManager2
import ad.bridge.AdRequest
import ad.bridge.AdResult
import ad.bridge.AdStatus
import ads.banner.manager.TaskQueue
import app.analytics.client.AnalyticsClient
import app.binding.callback.ValueSupplier
import app.config.TokenStore
import app.model.descriptor.Descriptor
import app.model.descriptor.Slot
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.util.Locale

class NetworkTraceLogger : AdManager2.AdParamCallback {

    companion object {
        @JvmField
        val tag: String = decryptString(byteArrayOf(),80)

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first reads of instance all
         * get the same object.
         */
        private val lazyInstance: Lazy<NetworkTraceLogger> = lazy { NetworkTraceLogger() }

        val instance: NetworkTraceLogger get() = lazyInstance.value
    }

    override fun onAdLoaded(ad: AdData?) {}

    override fun onAdClicked(ad: AdData?) {
        TokenStore.instance.info(
            decryptString(byteArrayOf(),110),
            decryptString(byteArrayOf(),117) + describeAd(ad)
        )
    }

    /**
     * Handles every event code, not only discards. It logs the description, runs postTraces, and
     * then may enqueue a slot, in that order.
     */
    override fun onAdDiscarded(ad: AdData?, event: Int) {
        val details = describeAd(ad) + " " + eventName(event) + " " +
                resultDetails(ad, event)
        TokenStore.instance.info(
            StringDecoder.decode(byteArrayOf(),80),
            decryptString(byteArrayOf(),117) + details
        )

        postTraces(ad, event)

        val adName = ad?.adName
        val adUrl = ad?.url
        val adType = ad?.type

        // A slot is built only for show events where name, url and type are all non-null, and
        // TaskQueue must also accept the url through endsWithSuffix.
        if (event == AdData.EVENT_SHOW && adName != null && adUrl != null && adType != null) {
            if (TaskQueue.instance.endsWithSuffix(adUrl)) {
                val position = ad.position
                val timerCount = ad.count
                val descriptor = Descriptor(adName, adType, adUrl)
                val slot = Slot(position, descriptor)
                slot.count = timerCount
                // The supplier reads ad.isReady again on every apply call, so the queue sees the
                // ad's current readiness rather than a value captured here.
                slot.flag = object : ValueSupplier<Boolean> {
                    override fun apply(): Boolean = ad.isReady
                }
                TaskQueue.instance.add(slot)
            }
        }
    }

    /**
     * ERROR logs only the ad description. Any other status also appends result?.toJson(), and
     * string concatenation renders a null result as the text "null".
     */
    override fun onAdStatusChanged(ad: AdData?, status: AdStatus, result: AdResult?) {
        if (status == AdStatus.ERROR) {
            TokenStore.instance.info(
                StringDecoder.decode(byteArrayOf(),134),
                StringDecoder.decode(byteArrayOf(),34) + describeAd(ad)
            )
        } else {
            TokenStore.instance.info(
                decryptString(byteArrayOf(),104),
                decryptString(byteArrayOf(),112) + describeAd(ad) +
                        StringDecoder.decode(byteArrayOf(),116) + result?.toJson()
            )
        }
    }

    private fun postTraces(ad: AdData?, event: Int) {
        // Does nothing unless the ad is present and the event is a load. It then posts two
        // requests keyed by adId, the SHOW parameters first and the HIDE parameters second.
        if (ad == null || event != AdData.EVENT_LOAD) return

        AnalyticsClient.instance.post(
            StringDecoder.decode(byteArrayOf(),243) + ad.adId + StringDecoder.decode(byteArrayOf(),161),
            ad.getParams(AdRequest.AdActionListenerTags.SHOW)
        )

        AnalyticsClient.instance.post(
            StringDecoder.decode(byteArrayOf(),208) + ad.adId + StringDecoder.decode(byteArrayOf(),199),
            ad.getParams(AdRequest.AdActionListenerTags.HIDE)
        )
    }

    private fun resultDetails(ad: AdData?, event: Int): String {
        // Gives an empty string for non-result events or when the ad has no result, so
        // onAdDiscarded's line ends with a bare trailing space.
        if (event != AdData.EVENT_RESULT) return ""
        val result = ad?.result ?: return ""

        val sb = StringBuilder(StringDecoder.decode(byteArrayOf(),103))
        // Each field is appended with its own delimiters only when it is non-empty, so absent
        // fields leave no trace. The message goes last, without a closing delimiter.
        if (!result.type.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(),87))
                .append(result.type)
                .append(StringDecoder.decode(byteArrayOf(),54))
        }
        if (!result.name.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(),157))
                .append(result.name)
                .append(StringDecoder.decode(byteArrayOf(),146))
        }
        if (!result.detail.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(),162))
                .append(result.detail)
                .append(StringDecoder.decode(byteArrayOf(),49))
        }
        if (!result.message.isNullOrEmpty()) {
            sb.append(StringDecoder.decode(byteArrayOf(),89))
                .append(result.message)
        }
        sb.append(decryptString(byteArrayOf(),234))
        return sb.toString()
    }


    private fun eventName(event: Int): String {
        val prefix = when (event) {
            AdData.EVENT_INIT -> decryptString(byteArrayOf(),24)
            AdData.EVENT_RESULT -> StringDecoder.decode(byteArrayOf(),100)
            AdData.EVENT_SHOW -> StringDecoder.decode(byteArrayOf(),95)
            AdData.EVENT_CLICK -> decryptString(byteArrayOf(),27)
            AdData.EVENT_LOAD -> decryptString(byteArrayOf(),187)
            AdData.EVENT_CLOSE -> decryptString(byteArrayOf(),159)
            AdData.EVENT_DISCARD -> decryptString(byteArrayOf(),127)
            AdData.EVENT_STATUS -> StringDecoder.decode(byteArrayOf(),175)
            else -> ""
        }
        // The numeric code is always appended, so an unknown code such as 999 still yields "[999]"
        // with an empty prefix.
        return "$prefix[$event]"
    }

    private fun describeAd(ad: AdData?): String {
        // A null ad yields a fixed placeholder instead of failing, which lets every callback pass
        // a nullable ad straight through.
        return if (ad == null) {
            decryptString(byteArrayOf(),174)
        } else {
            decryptString(byteArrayOf(),130) + ad.adName +
                    StringDecoder.decode(byteArrayOf(),117) + ad.type +
                    StringDecoder.decode(byteArrayOf(),100) + ad.url +
                    StringDecoder.decode(byteArrayOf(),31) + ad.format.lowercase(Locale.getDefault()) +
                    decryptString(byteArrayOf(),38) + ad.position +
                    decryptString(byteArrayOf(),208) + ad.count
        }
    }
}
