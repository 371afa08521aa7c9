package app.settings.prefs

import android.content.Context
import app.ui.base.AppContext

/** The settings screen's stored switch; nothing in the app turns it on, so it stays off unless stored. */
object RxSharedPrefs {
    private const val PREFS = "settings"
    private const val KEY_ENABLED = "enabled"

    @JvmStatic
    fun isEnabled(): Boolean =
        AppContext.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false)
}
