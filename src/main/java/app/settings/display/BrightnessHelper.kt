/*
 * Reads and writes a float in Settings.System under names decoded at run time, maps level numbers
 * 0 to 5 to scale values, and relaunches the app's own task. setBrightnessLevel writes through
 * setBrightness, and every path logs errors instead of throwing.
 */
package app.settings.display

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.application.AppLogger
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * 屏幕亮度控制工具类
 */
object BrightnessHelper {
    // 亮度档位映射（值越大越亮）
    private val levelScales = hashMapOf(
        0 to 0.9f,
        1 to 1.0f,
        2 to 1.15f,
        3 to 1.25f,
        4 to 1.45f,
        5 to 1.65f
    )
    //设置系统的显示亮度
    fun setBrightness(context: Context, brightness: Float) {
        // Exceptions from the write are only logged, so a caller cannot tell whether the value was
        // stored.
        try {
            // 直接通过Settings.System设置亮度
            Settings.System.putFloat(
                context.contentResolver,
                StringDecoder.decode(byteArrayOf(), 68),
                brightness
            )
        } catch (e: Exception) {
            AppLogger.logMessage(decryptString(byteArrayOf(), 244) + e)
        }
    }
    fun getBrightness(context: Context): Float {
        return try {
            // 直接通过Settings.System读取亮度
            Settings.System.getFloat(context.contentResolver, StringDecoder.decode(byteArrayOf(), 183))
        } catch (e: Exception) {
            AppLogger.logMessage(decryptString(byteArrayOf(), 79) + e)
            // Read failures fall back to 1f, the same default setBrightnessLevel uses for unknown
            // levels.
            1f
        }
    }

    fun getLevelScales(): HashMap<Int, Float> {
        // Returns the live map, so a caller that changes it also changes what setBrightnessLevel
        // writes.
        return levelScales
    }

    // 仅重启当前应用
    fun restartApp(activity: Context) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        intent?.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent != null) activity.startActivity(intent)
    }

    /**
     * 设置亮度档位
     */
    fun setBrightnessLevel(context: Context, level: Int) {
        try {
            // Level 3 writes 1.25f, and a level missing from the map, such as 9, writes 1.0f.
            val scale = levelScales[level] ?: 1.0f
            setBrightness(context, scale)
        } catch (e: Exception) {
            AppLogger.logMessage(StringDecoder.decode(byteArrayOf(), 255) + e)
        }
    }
}
