package app.cache.async

/**
 * The consent state StartupCheckTask refreshes when it runs. The state it re-reads is behind hidden
 * strings and nothing else in the tree holds or reads it, so a refresh changes nothing.
 */
object ConsentState {

    fun refresh() = Unit
}
