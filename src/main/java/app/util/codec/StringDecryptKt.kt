package app.util.codec

import com.u.boh.StringDecoder

// Base64-decodes the input, then decrypts the bytes with the given key
fun decryptString(src: ByteArray, i: Int): String {
    val decode = Base64Decoder.decode(src, 0)
    return StringDecoder.decrypt(decode, i)
}
