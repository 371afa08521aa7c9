package app.runtime.flags.core

/**
 * Switches set while the app runs; nothing in the app turns them on, so they stay off.
 */
object RuntimeFlags {

    @Volatile
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
