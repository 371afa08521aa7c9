/*
 * Hashes a string's UTF-8 bytes with a MessageDigest whose algorithm name is a decoded string, one
 * per method, and renders the digest through toHex as lowercase hex.
 */
package app.crypto

import com.u.boh.StringDecoder
import java.security.MessageDigest

object HashUtils {
    fun digestHex(str: String): String {
        // Any failure, such as an unknown algorithm name, is printed and becomes an empty string,
        // so callers get "" rather than an exception.
        return try {
            toHex(MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 182)).digest(str.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestHexSecond(str: String): String {
        return try {
            toHex(MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 160)).digest(str.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun digestHexAlt(str: String): String {
        return try {
            toHex(MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 224)).digest(str.toByteArray(Charsets.UTF_8)))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun toHex(bArr: ByteArray): String {
        val sb = StringBuilder()
        for (b in bArr) {
            // Masking with 255 maps the signed byte to 0..255, so byte -1 gives "ff". Byte 10
            // gives "a", a single character, so the decoded prefix is appended first.
            val hexString = Integer.toHexString(b.toInt() and 255)
            if (hexString.length < 2) {
                sb.append(StringDecoder.decode(byteArrayOf(), 132))
            }
            sb.append(hexString)
        }
        return sb.toString()
    }
}
