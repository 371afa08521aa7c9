package app.ads.nativead.pool

import app.media.preview.MediaSlot
import java.util.concurrent.ConcurrentHashMap

/** The started media slots by the placement they render for (MediaSlot.activate registers each). */
class MediaPoolHub private constructor() {

    private val slots = ConcurrentHashMap<String, MediaSlot>()

    fun register(placementId: String, slot: MediaSlot) {
        slots[placementId] = slot
    }

    companion object {
        private val lazyInstance = lazy { MediaPoolHub() }

        @JvmStatic
        fun getInstance(): MediaPoolHub = lazyInstance.value
    }
}
