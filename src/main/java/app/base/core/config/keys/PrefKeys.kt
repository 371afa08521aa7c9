package app.base.core.config.keys

/** Names of the values the app keeps in its key-value store (app.cache.room.KvStore). */
object PrefKeys {
    /** How often the app was opened (SessionTracker). */
    val sessionKey: String = "session_count"

    /** When the app's opening was last recorded, in ms (SessionTracker). */
    val lastTrackKey: String = "session_last_track"
}
