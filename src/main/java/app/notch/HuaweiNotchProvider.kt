/*
 * Reports whether the screen has a cutout and builds its rectangle by loading a class through the
 * context's class loader and calling its no-argument methods reflectively. hasCutout returns the
 * Boolean from one such call and falls back to false when the class or method is missing.
 * getCutoutRect reads a width from the second slot of an int array when a cutout is reported, then
 * passes that width (or 0 after any failure) to getRotatedRect.
 */
package app.notch

import android.content.Context
import android.graphics.Rect
import app.util.codec.decryptString
import com.u.boh.StringDecoder

internal class HuaweiNotchProvider : DimenNotchChecker() {
    override fun hasCutout(context: Context): Boolean {
        return hasNotchReflect(context)
    }

    private fun hasNotchReflect(context: Context): Boolean {
        val clazz: Class<*>?
        try {
            clazz = context.classLoader.loadClass(StringDecoder.decode(byteArrayOf(), 183))
            val hasCutout = clazz.getMethod(decryptString(byteArrayOf(), 134))

            val result = hasCutout.invoke(clazz)
            // A null result is turned into a NullPointerException, which neither catch below
            // handles, so it reaches the caller.
            if (null != result) {
                return result as Boolean
            } else {
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), 79))
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        // Reached only when the class or method could not be found.
        return false
    }

    override fun getCutoutRect(context: Context): Rect? {
        var rect: Rect? = null
        var notchWidth = 0
        try {
            val clazz = context.classLoader.loadClass(decryptString(byteArrayOf(), 133))

            val hasCutout = (clazz.getMethod(decryptString(byteArrayOf(), 204)).invoke(clazz)
                    ?: throw NullPointerException(decryptString(byteArrayOf(), 212))) as Boolean
            val notchHeight = clazz.getMethod(decryptString(byteArrayOf(), 150)).invoke(clazz)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 165))

            // Index 1 of the array is used as the width; an array shorter than two throws, is
            // caught below, and leaves notchWidth at 0.
            val array = notchHeight as IntArray
            if (hasCutout) {
                notchWidth = array[1].toString().toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This runs even after a failure, so getRotatedRect can receive a width of 0.
        rect = getRotatedRect(context,notchWidth)

        return rect
    }
}
