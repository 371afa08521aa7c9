/*
 * Detects a cutout by loading a class by name and reflectively invoking a boolean method on it
 * that takes an int flag. It reports a cutout if either of two flag values returns true.
 */
package app.notch

import android.annotation.SuppressLint
import android.content.Context
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.reflect.InvocationTargetException

class ReflectionNotchChecker : DimenNotchChecker() {
    /**
     * A missing class or method yields false, while IllegalAccessException and
     * InvocationTargetException propagate to the caller.
     */
    @SuppressLint("PrivateApi") @Throws(IllegalAccessException::class, InvocationTargetException::class) private fun hasFlag(flag: Int): Boolean {
        return try {
            val reflectedClass = Class.forName(StringDecoder.decode(byteArrayOf(), 137))
            val flagMethod = reflectedClass.getMethod(decryptString(byteArrayOf(), 169), Int::class.javaPrimitiveType)
            flagMethod.invoke(reflectedClass, flag) as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            false
        }
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class) override fun hasCutout(context: Context): Boolean {
        // The non-short-circuit or queries both flags even when the first is true.
        return hasFlag(32) or hasFlag(8)
    }
}
