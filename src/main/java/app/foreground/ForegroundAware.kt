package app.foreground

/**
 * A screen that is told when an ad page it opened takes it out of the foreground.
 */
interface ForegroundAware {
    fun setForeground(foreground: Boolean)
}
