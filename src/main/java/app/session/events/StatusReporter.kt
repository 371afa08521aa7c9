/*
 * Turns ad lifecycle callbacks and timeouts into state requests. Each handler writes a debug line
 * with this reporter's tag and the current elapsedMillis(), then calls the inherited requestState
 * with an Entry. onTimeout and setDetail both request DETAIL, and onAdShow and setLabel both
 * request READY. The two error callbacks request ERROR unless isFlagFive is set.
 */
package app.session.events

import ad.bridge.AdRequest
import ad.bridge.AdManager
import ad.bridge.AdResult
import app.logging.Log2
import app.media.preview.Entry
import app.util.codec.decryptString
import com.u.boh.StringDecoder

open class StatusReporter(private val name: String) : AbstractStateHandler(), AdManager.AdReadyListener {

    /**
     * Built once at construction, so every log line from this instance carries the same name-based
     * tag, closed by a bracket.
     */
    private val tag = StringDecoder.decode(byteArrayOf(), 203) + name + "]"

    override fun onTimeout() {
        Log2.TaggedLogger.debug(tag, decryptString(byteArrayOf(), 111) + elapsedMillis() + decryptString(byteArrayOf(), 90))
        requestState(Entry.DETAIL, decryptString(byteArrayOf(), 8))
    }

    fun setDetail(text: String = StringDecoder.decode(byteArrayOf(), 43)) {
        Log2.TaggedLogger.debug(tag, decryptString(byteArrayOf(), 234) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 123))
        requestState(Entry.DETAIL, text)
    }

    override fun onAdShow(ad: AdRequest?) {
        Log2.TaggedLogger.debug(tag, StringDecoder.decode(byteArrayOf(), 68) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 0))
        requestState(Entry.READY)
    }

    override fun onShowError(result: AdResult?) {
        // When result is null, append adds the text null rather than failing.
        Log2.TaggedLogger.debug(tag, StringBuilder(StringDecoder.decode(byteArrayOf(), 111))
            .append(elapsedMillis())
            .append(decryptString(byteArrayOf(), 95))
            .append(result?.toJson())
            .toString()
        )
        // With isFlagFive true, the error is only logged and no new state is requested.
        if (isFlagFive) return
        requestState(Entry.ERROR)
    }

    override fun onAdError(ad: AdRequest?, result: AdResult?) {
        Log2.TaggedLogger.debug(tag, StringBuilder(StringDecoder.decode(byteArrayOf(), 16))
            .append(elapsedMillis())
            .append(decryptString(byteArrayOf(), 18))
            .append(result?.toJson())
            .toString()
        )
        // Same guard as onShowError, so both error paths skip the ERROR request under the same
        // flag.
        if (isFlagFive) return
        requestState(Entry.ERROR)
    }

    override fun onAdFailed(ad: AdRequest?) {
        Log2.TaggedLogger.debug(tag, StringDecoder.decode(byteArrayOf(), 138) + elapsedMillis() + decryptString(byteArrayOf(), 47))
        // A failed ad maps to LOADED, not ERROR, and isFlagFive is not checked here.
        requestState(Entry.LOADED)
    }

    override fun onAdClick(ad: AdRequest?) {
        Log2.TaggedLogger.debug(tag, StringDecoder.decode(byteArrayOf(), 209) + elapsedMillis() + decryptString(byteArrayOf(), 212))
        requestState(Entry.CLICKED)
    }

    override fun onAdClose(ad: AdRequest?) {
        Log2.TaggedLogger.debug(tag, StringDecoder.decode(byteArrayOf(), 224) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 157))
        requestState(Entry.CLOSED)
    }

    fun setLabel(text: String = StringDecoder.decode(byteArrayOf(), 160)) {
        Log2.TaggedLogger.debug(tag, decryptString(byteArrayOf(), 212) + elapsedMillis() + StringDecoder.decode(byteArrayOf(), 117))
        // Unlike onAdShow, this passes text along with READY.
        requestState(Entry.READY, text)
    }
}
