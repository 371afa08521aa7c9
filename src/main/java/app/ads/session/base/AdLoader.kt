package app.ads.session.base

import app.media.preview.Entry
import app.media.preview.MediaSlot
import app.model.descriptor.Descriptor

/**
 * One ad session as the load queue (AdQueue, AdSlotController) and the preload cache hand it on: the
 * slot it loads for, the ad it holds, and the states the queue reports to it.
 */
interface AdLoader {
    var currentAd: MediaSlot?
    val adData: Descriptor
    val adType: Int

    fun load()
    fun close()
    fun getAdFormat(): Int
    fun getPriority(): Int

    /** A state the queue hands to the session. */
    fun handleEvent(event: Entry, msg: String = "")

    /** Raises the session's state (once per state, see session/events AdErrorCode.requestState). */
    fun dispatchEvent(event: Entry, msg: String = "")
}

/** The name the sessions implement. */
typealias AdErrorCode = AdLoader
