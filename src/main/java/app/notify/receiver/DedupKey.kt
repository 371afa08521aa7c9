package app.notify.receiver

/** What a broadcast handler made of an intent: whether it was handled, the event name and when it came. */
data class DedupKey(
    val handled: Boolean,
    val event: String,
    val timeMillis: Long
)
