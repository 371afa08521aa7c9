/*
 * Detects a cutout from a system property read by reflection and sizes it from a dimension
 * resource. getSystemProperty calls a static two-String method on a class whose name is decoded at
 * run time, and returns defaultValue whenever that call fails or yields null. hasCutout compares
 * the property's value with a fixed decoded string. getCutoutRect uses the resource's pixel size,
 * and defers to the parent implementation when no such resource exists or its size is 0.
 */
package app.notch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * 获取 刘海屏信息的类
 */
internal class PropertyNotchProvider : DimenNotchChecker() {
    /**
     * 通过反射调用其静态方法的类名
     */
    private val propertyClassName = decryptString(byteArrayOf(), 156)

    /**
     * 反射并根据[key]查找对应的属性
     * @param key key
     * @param defaultValue 默认值
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(key: String, defaultValue: String): String = try {
        val c = Class.forName(propertyClassName)
        val method = c.getMethod(StringDecoder.decode(byteArrayOf(), 184), String::class.java, String::class.java)
        // The arguments go in the order of the two String parameters looked up above, and a null
        // result becomes an exception that the catch below turns into defaultValue.
        val result = method.invoke(c, key, defaultValue)
                ?: throw NullPointerException(decryptString(byteArrayOf(), 136))
        result as String
    } catch (e: Exception) {
        e.printStackTrace()
        defaultValue
    } catch (e: Throwable) {
        // Covers throwables that are not Exceptions, such as linkage errors from Class.forName,
        // and returns defaultValue without logging.
        defaultValue
    }

    override fun hasCutout(context: Context): Boolean =
            getSystemProperty(decryptString(byteArrayOf(), 151), StringDecoder.decode(byteArrayOf(), 1)) ==
                    decryptString(byteArrayOf(), 148)

    override fun getCutoutRect(context: Context): Rect? {
        var result = 0

        val id = context.resources.getIdentifier(
                StringDecoder.decode(byteArrayOf(), 1),
                decryptString(byteArrayOf(), 115),
                decryptString(byteArrayOf(), 111))
        // getIdentifier returns 0 when nothing matches, so result stays 0 in that case.
        if (id > 0) result = context.resources.getDimensionPixelSize(id)

        // For example, a dimension of 80 px gives getRotatedRect(context, 80), while 0 falls back
        // to the parent's rectangle.
        return if (result == 0) super.getCutoutRect(context) else getRotatedRect(context, result)
    }
}
