/*
 * Checks whether the app may write system settings and builds an Intent from a decoded action and
 * a decoded URI prefix followed by the package name.
 */
package app.settings.display

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.util.codec.decryptString

object WriteSettingsHelper {

    fun canWrite(context: Context): Boolean = Settings.System.canWrite(context)

    fun createWriteSettingsIntent(context: Context): Intent {
        return Intent(decryptString(byteArrayOf(), 168),
            Uri.parse("${decryptString(byteArrayOf(), 188)}${context.packageName}"))
    }
}
