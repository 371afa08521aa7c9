package app.debug.info

/**
 * Checks the key typed into the debug prompt. The day's key is issued outside the app and no key
 * source ships with it, so every key is refused and the debug screens stay locked.
 */
class DailyKeyValidator private constructor() {

    fun isValidKey(key: String): Boolean = false

    companion object {
        @JvmStatic
        val instance: DailyKeyValidator by lazy { DailyKeyValidator() }
    }
}
