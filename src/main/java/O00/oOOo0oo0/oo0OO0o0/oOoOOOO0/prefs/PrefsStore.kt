package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.prefs

import android.content.Context
import android.content.SharedPreferences
import app.core.context.AppStartup

/** The app's small saved flags: whether the hint shows (the debug config/time list's switch sets it). */
class PrefsStore private constructor() {

    private val prefs: SharedPreferences
        get() = AppStartup.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    var isHintShown: Boolean
        get() = prefs.getBoolean(KEY_HINT_SHOWN, false)
        set(value) {
            prefs.edit().putBoolean(KEY_HINT_SHOWN, value).apply()
        }

    companion object {
        private const val FILE = "prefs_store"
        private const val KEY_HINT_SHOWN = "hint_shown"

        @JvmStatic
        val instance: PrefsStore by lazy { PrefsStore() }
    }
}
