package app.media.preview

/** States and events of an ad slot, as the ad-load state machine and the slot renderers name them. */
enum class Entry {
    IDLE, START, QUEUED, LOADING, LOADED, READY, SHOWN, CLICKED, CLOSED, DISMISSED, FINISHED,
    FAILED, ERROR, CANCELLED, DROPPED, DESTROYED, DETAIL, REFRESH, OPEN, CLOSE,
    ONE, TWO, THREE, THREE_ALT, FOUR, FIVE, FIVE_ALT, SIX, SEVEN, EIGHT, NINE
}
