package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.prefs

/** The hint flag the debug config/time list's switch sets, kept in the app's store (app.prefs.PrefsStore). */
class PrefsStore private constructor() {

    var isHintShown: Boolean
        get() = app.prefs.PrefsStore.getBoolean(KEY_HINT_SHOWN, false)
        set(value) = app.prefs.PrefsStore.putBoolean(KEY_HINT_SHOWN, value)

    companion object {
        private const val KEY_HINT_SHOWN = "hint_shown"

        @JvmStatic
        val instance: PrefsStore by lazy { PrefsStore() }
    }
}
