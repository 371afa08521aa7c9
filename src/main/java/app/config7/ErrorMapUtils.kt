/*
 * Turns plain values and caught exceptions into small string-to-string maps, with keys and fixed
 * values produced at runtime by two string decoders. The shared key strings are decoded once when
 * the object initialises. Keys used inside the functions are decoded again on every call. Callers
 * get a one-entry map for a text value, an integer or a throwable.
 */
package app.config7

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.util.codec.decryptString
import com.google.gson.JsonParseException
import com.u.boh.StringDecoder
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import network.ServerErrorException
import org.json.JSONException

object ErrorMapUtils {
    @JvmField
    val keyParam = decryptString(byteArrayOf(), 9)
    @JvmField
    val keyCode = decryptString(byteArrayOf(), 188)
    @JvmField
    val keyMessage = decryptString(byteArrayOf(), 210)
    @JvmField
    val keyType = decryptString(byteArrayOf(), 252)

    private val keyInfo = StringDecoder.decode(byteArrayOf(), 35)
    private val keyUnknown = StringDecoder.decode(byteArrayOf(), 43)
    private val keyName = decryptString(byteArrayOf(), 3)

    @JvmStatic
    fun singleValueMap(value: String): Map<String, String> =
        arrayMapOf(decryptString(byteArrayOf(), 31) to value)

    @JvmStatic
    fun intValueMap(value: Int): Map<String, String> =
        arrayMapOf(decryptString(byteArrayOf(), 239) to value.toString())

    @JvmStatic
    fun errorToMap(it: Throwable): Map<String, String> = when (it) {
        is ServerErrorException -> arrayMapOf(
            StringDecoder.decode(byteArrayOf(), 177) to it.errorCode.toString()
        )
        is JsonParseException -> arrayMapOf(
            StringDecoder.decode(byteArrayOf(), 249) to StringDecoder.decode(byteArrayOf(), 164)
        )
        is JSONException -> arrayMapOf(
            decryptString(byteArrayOf(), 193) to StringDecoder.decode(byteArrayOf(), 77)
        )
        is ParseException -> arrayMapOf(
            StringDecoder.decode(byteArrayOf(), 124) to StringDecoder.decode(byteArrayOf(), 65)
        )
        is ConnectException -> arrayMapOf(
            decryptString(byteArrayOf(), 140) to StringDecoder.decode(byteArrayOf(), 100)
        )
        is UnknownHostException -> arrayMapOf(
            StringDecoder.decode(byteArrayOf(), 8) to StringDecoder.decode(byteArrayOf(), 72)
        )
        is AdErrorCode -> arrayMapOf(
            StringDecoder.decode(byteArrayOf(), 132) to StringDecoder.decode(
                byteArrayOf(),
                105
            ) + it.errorCode
        )
        else -> arrayMapOf(
            decryptString(byteArrayOf(), 111) to decryptString(byteArrayOf(), 154)
        )
    }

}
