package app.crypto

import android.util.Base64
import com.u.boh.StringDecoder
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Lớp tiện ích mã hoá / giải mã dữ liệu với khoá và IV được cân về 16 ký tự
 * Dùng để đọc base64 -> decode -> decrypt -> text
 */
object TextCipher {

    @JvmField
    val SHARED_TEXT: String = StringDecoder.decryptString(byteArrayOf(), 97)

    private val CHARSET = Charset.forName(StringDecoder.decryptString(byteArrayOf(), 210))

    private val HIDDEN_TEXT = StringDecoder.decryptString(byteArrayOf(), 202)
    private val EXTRA_TEXT = StringDecoder.decryptString(byteArrayOf(), 194)
    private val SPARE_TEXT = StringDecoder.decryptString(byteArrayOf(), 199)

    /**
     * Giải mã dữ liệu
     * @param encryptedData Dữ liệu đã mã hoá (byte array)
     * @param seed Seed dùng làm key
     * @param ivStr Chuỗi IV ban đầu (sẽ được cân về 16 ký tự)
     * @return Chuỗi sau khi giải mã, hoặc dữ liệu gốc nếu lỗi
     */
    fun decrypt(encryptedData: ByteArray, seed: String, ivStr: String): String {
        return try {
            val transformation = StringDecoder.decode(byteArrayOf(), 173)
            val keySpec = buildKeySpec(normalizeKey(seed))
            val cipher = Cipher.getInstance(transformation)
            val ivParam = IvParameterSpec(normalizeKey(ivStr).toByteArray(CHARSET))
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParam)
            val decrypted = cipher.doFinal(encryptedData)
            String(decrypted, CHARSET)
        } catch (e: Exception) {
            e.printStackTrace()
            String(encryptedData, CHARSET)
        }
    }

    /**
     * Mã hoá dữ liệu và trả về chuỗi Base64 (chuỗi rỗng nếu lỗi)
     */
    fun encrypt(src: ByteArray, seed: String, ivStr: String): String {
        return try {
            val keySpec = buildKeySpec(normalizeKey(seed))
            val cipher = Cipher.getInstance(StringDecoder.decryptString(byteArrayOf(), 10))
            val ivParam = IvParameterSpec(normalizeKey(ivStr).toByteArray(CHARSET))
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParam)

            val encrypted = cipher.doFinal(src)
            encodeBase64(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            "" // lỗi: không trả về dữ liệu gốc
        }
    }

    /**
     * Hỗ trợ input là chuỗi Base64
     */
    fun decryptBase64(encryptedBase64: String, seed: String, ivStr: String): String {
        return decrypt(decodeBase64(encryptedBase64), seed, ivStr)
    }

    /**
     * Hỗ trợ input là text plaintext
     */
    fun encryptText(plainText: String, seed: String, ivStr: String): String {
        return encrypt(plainText.toByteArray(CHARSET), seed, ivStr)
    }

    // -------------------- PRIVATE HELPERS --------------------

    private fun decodeBase64(base64: String): ByteArray {
        return Base64.decode(base64, Base64.NO_WRAP)
    }
    private fun encodeBase64(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    private const val BLOCK_SIZE = 16

    // Cắt hoặc nối thêm cho đủ đúng BLOCK_SIZE ký tự
    private fun normalizeKey(str: String): String {
        val padded = StringBuilder(str)
        if (padded.length > BLOCK_SIZE) {
            return str.substring(0, BLOCK_SIZE)
        }; if (padded.length < BLOCK_SIZE) {
        while (padded.length != BLOCK_SIZE) {
            padded.append(StringDecoder.decryptString(byteArrayOf(), 124))
        }
        }
        return padded.toString()
    }
    private fun buildKeySpec(key: String): SecretKeySpec {
        val padded = key.padRight(BLOCK_SIZE, StringDecoder.decryptString(byteArrayOf(), 128))
        return SecretKeySpec(padded.toByteArray(CHARSET), StringDecoder.decode(byteArrayOf(), 136))
    }
    private fun String.padRight(length: Int, padChar: String): String {
        return if (this.length < length) this + padChar.repeat(length - this.length) else this
    }
}
