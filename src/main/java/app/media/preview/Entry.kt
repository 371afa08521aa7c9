package app.media.preview

import app.model.descriptor.AdState

/** States and events of an ad slot, as the ad-load state machine and the slot renderers name them. */
enum class Entry {
    IDLE, START, QUEUED, LOADING, LOADED, READY, SHOWN, CLICKED, CLOSED, FINISHED,
    FAILED, ERROR, CANCELLED, DROPPED, DESTROYED, DETAIL, REFRESH, OPEN, CLOSE;

    /** The [AdState] of the same name that a session hands to its callback, or null. */
    fun route(): AdState? = AdState.values().firstOrNull { it.name == name }

    /*
     * The flags of session/events AdErrorCode.requestState. The code does not say which named state
     * each flag holds; they follow an ad's life in order: queued, dropped, loaded (READY, or LOADED
     * from the queue), shown, failed (ERROR, or FAILED from the load handler), timed out (DETAIL),
     * clicked (SEVEN, the one raised again on every click), closed, finished. The slot controller waits
     * on DISMISSED, which the load handler sends as FINISHED.
     */
    companion object {
        @JvmField val ONE = QUEUED
        @JvmField val TWO = DROPPED
        @JvmField val THREE = READY
        @JvmField val THREE_ALT = LOADED
        @JvmField val FOUR = SHOWN
        @JvmField val FIVE = ERROR
        @JvmField val FIVE_ALT = FAILED
        @JvmField val SIX = DETAIL
        @JvmField val SEVEN = CLICKED
        @JvmField val EIGHT = CLOSED
        @JvmField val NINE = FINISHED
        @JvmField val DISMISSED = FINISHED
    }
}
