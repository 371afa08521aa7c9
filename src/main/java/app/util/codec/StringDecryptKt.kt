@file:JvmName("StringDecryptKt")

package app.util.codec

import android.util.Base64
import com.u.boh.StringDecoder

// Base64-decodes the input, then decrypts the bytes with the given key
fun decryptString(src: ByteArray, i: Int): String {
    val decode = try { Base64.decode(src, 0) } catch (e: IllegalArgumentException) { src }
    return StringDecoder.decrypt(decode, i)
}

// The other forms the callers use; each delegates to the stand-in com.u.boh.StringDecoder (key token).
fun decrypt(src: ByteArray, i: Int): String = StringDecoder.decrypt(src, i)

fun decode(src: ByteArray, i: Int): String = StringDecoder.decode(src, i)

fun decodeString(src: ByteArray, i: Int): String = StringDecoder.decodeString(src, i)

fun decodeStr(src: ByteArray, i: Int): String = StringDecoder.decodeStr(src, i)

fun cnDecryptString(src: ByteArray, i: Int): String = StringDecoder.decryptString(src, i)

// Forms that take the emptied text as a String, or the key alone.
fun decryptString(src: String, i: Int): String = StringDecoder.token(i)

fun decryptString(i: Int): String = StringDecoder.token(i)
