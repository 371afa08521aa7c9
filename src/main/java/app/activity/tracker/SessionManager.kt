package app.activity.tracker

/**
 * The switch for the app's debug session (set from the debug marker and the debug settings page).
 */
class SessionManager private constructor() {

    @Volatile
    private var enabled = false

    val isEnabled: Boolean
        get() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        @JvmField
        val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance

        @JvmStatic
        fun getRepository(): SessionManager = instance
    }
}
