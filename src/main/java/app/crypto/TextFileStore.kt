/*
 * Reads and writes whole files as text. writeText replaces a file's content with UTF-8 bytes.
 * readText and readAsset open a file or an app asset and hand the stream to readStream, which
 * buffers every byte in memory before building the string. I/O failures are printed and reported
 * as false or null instead of thrown, and each opened stream is closed in a finally block.
 * readText checks existence through FileUtils, and both readers use the application context from
 * AppHolder.
 */
package app.crypto

import app.binding.DebugLog
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object TextFileStore {

	@JvmField
	val TAG = decryptString(byteArrayOf(), 54)

	/**
	 * Writes a string to a file
	 */
	@Throws(IOException::class)
	fun writeText(path: String, text: String): Boolean {
		DebugLog.Log2.infoFormat(StringDecoder.decode(byteArrayOf(), 136),
			StringDecoder.decode(byteArrayOf(), 49) + path
		)
		// An empty path writes nothing and returns false.
		if (path.isEmpty()) {
			DebugLog.Log2.debugFormat(decryptString(byteArrayOf(), 26),
				StringDecoder.decode(byteArrayOf(), 12))
			return false
		}

		val file = File(path)
		// Parent directories and the file are created here, outside the try, so an IOException
		// from createNewFile reaches the caller as declared by @Throws.
		if (!file.exists()) {
			file.parentFile?.mkdirs()
			file.createNewFile()
		}
		var fileOutputStream: FileOutputStream? = null
		return try {
			// Opening with append set to false truncates, so the file holds exactly the new text.
			fileOutputStream = FileOutputStream(file, false)
			fileOutputStream.write(text.toByteArray(charset("UTF-8")))
			true
		} catch (e: Exception) {
			e.printStackTrace()
			false
		} finally {
			try {
				fileOutputStream?.close()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Reads a file as text
	 */
	fun readText(path: String): String? {
		DebugLog.Log2.infoFormat(decryptString(byteArrayOf(), 24),
			StringDecoder.decode(byteArrayOf(), 253) + path
		)
		if (path.isEmpty()) {
			DebugLog.Log2.debugFormat(decryptString(byteArrayOf(), 220),
				decryptString(byteArrayOf(), 72))
			return null
		}

		val file = File(path)
		// A missing file yields null without opening a stream.
		if (!FileUtils.instance.exists(AppHolder.instance.context, file)) {
			DebugLog.Log2.debugFormat(decryptString(byteArrayOf(), 236),
				decryptString(byteArrayOf(), 21))
			return null
		}

		var inputStream: FileInputStream? = null
		return try {
			inputStream = FileInputStream(file)
			readStream(inputStream)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		} finally {
			try {
				inputStream?.close()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Reads an InputStream as a string
	 */
	fun readStream(stream: InputStream): String? {
		// The caller owns and closes the input stream; only the in-memory buffer is closed here.
		return try {
			ByteArrayOutputStream().use { output ->
				val buffer = ByteArray(1024)
				var len: Int
				// Copies in 1024-byte chunks until read returns -1, so a 2500-byte stream takes
				// reads of 1024, 1024 and 452 bytes.
				while (stream.read(buffer).also { len = it } != -1) {
					output.write(buffer, 0, len)
				}
				// The bytes are decoded with the platform default charset.
				output.toString()
			}
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	/**
	 * Reads an asset as text
	 */
	fun readAsset(name: String): String? {
		var stream: InputStream? = null
		return try {
			stream = AppHolder.instance.context.assets.open(name)
			readStream(stream)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		} finally {
			try {
				stream?.close()
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}
}
