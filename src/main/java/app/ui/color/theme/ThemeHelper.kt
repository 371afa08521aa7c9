package app.ui.color.theme

import android.app.Activity
import androidx.core.content.ContextCompat
import com.mqa.jdsjzh.R

/**
 * Gives a screen the app theme's status bar colour.
 */
object ThemeHelper {

    @JvmStatic
    fun applyTheme(activity: Activity) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorPrimaryDark)
    }
}
