/*
 * Provides helpers for formatting byte sizes, building storage paths, hashing, measuring,
 * deleting, checking and copying files. The path-string overloads go through toFile, which turns
 * null or empty paths into null, so each string entry point ends in a File-based method that
 * treats null as failure or zero. Size formatting picks a format string and a number scaled by
 * powers of 1024 from one shared set of thresholds. Deletion is layered: deleteMatching filters a
 * directory's direct children and hands accepted subdirectories to deleteRecursive, which empties
 * and removes them. On API 29 and later, existence checks fall back to a content-resolver lookup
 * when File.exists fails.
 */
package app.binding.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.binding.DebugLog
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import common.bytes.ByteUtils
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object FileUtils {
    @JvmField
    val BASE_PATH: String = StringDecoder.decode(byteArrayOf(), 0xae)

    /**
     * Picks one of eleven bands: plain bytes, three bands each for the next three units, and one
     * open-ended top band. Units switch at 1000 times the previous unit rather than 1024, so a
     * size of 1000 is already shown as 0.9765625 of the next unit. In each unit the first two
     * bands pass a Float and the third passes a truncated Int. For example, 5000 gives 4.8828125
     * and 500000 gives 488.
     */
    fun formatSize(size: Long): String {
        val formatStr: String
        val arg: Number?
        if (size < 1000L) {
            formatStr = decryptString(byteArrayOf(), 0x60)
            arg = size
        } else if (size < 10240L) {
            formatStr = decryptString(byteArrayOf(), 0x7e)
            arg = size / 1024f
        } else if (size < 102400L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x3c)
            arg = size / 1024f
        } else if (size < 1024000L) {
            formatStr = decryptString(byteArrayOf(), 0x3e)
            arg = (size / 1024f).toInt()
        } else if (size < 10485760L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x71)
            arg = size / 1024f / 1024
        } else if (size < 104857600L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x31)
            arg = size / 1024f / 1024
        } else if (size < 1048576000L) {
            formatStr = decryptString(byteArrayOf(), 0xf4)
            arg = (size / 1024f / 1024).toInt()
        } else if (size < 10737418240L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0xeb)
            arg = size / 1024f / 1024 / 1024
        } else if (size < 107374182400L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x54)
            arg = size / 1024f / 1024 / 1024
        } else if (size < 1073741824000L) {
            formatStr = decryptString(byteArrayOf(), 0xc1)
            arg = (size / 1024f / 1024 / 1024).toInt()
        } else {
            formatStr = decryptString(byteArrayOf(), 0x57)
            arg = size / 1024f / 1024 / 1024 / 1024
        }
        // With the default locale, the decimal separator follows the device settings.
        return String.format(Locale.getDefault(), formatStr, arg)
    }

    /**
     * 格式化文件大小
     */
    fun formatSizeCompact(size: Long): String {
        // Uses the same thresholds and scaling as formatSize and only swaps the format strings, so
        // any band change must be made in both methods.
        val formatStr: String
        val arg: Number?
        if (size < 1000L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0xed)
            arg = size
        } else if (size < 10240L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x54)
            arg = size / 1024f
        } else if (size < 102400L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x58)
            arg = size / 1024f
        } else if (size < 1024000L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0xe5)
            arg = (size / 1024f).toInt()
        } else if (size < 10485760L) {
            formatStr = decryptString(byteArrayOf(), 0xc0)
            arg = size / 1024f / 1024
        } else if (size < 104857600L) {
            formatStr = decryptString(byteArrayOf(), 0x54)
            arg = size / 1024f / 1024
        } else if (size < 1048576000L) {
            formatStr = decryptString(byteArrayOf(), 0xf1)
            arg = (size / 1024f / 1024).toInt()
        } else if (size < 10737418240L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x8b)
            arg = size / 1024f / 1024 / 1024
        } else if (size < 107374182400L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0x25)
            arg = size / 1024f / 1024 / 1024
        } else if (size < 1073741824000L) {
            formatStr = StringDecoder.decode(byteArrayOf(), 0xd9)
            arg = (size / 1024f / 1024 / 1024).toInt()
        } else {
            formatStr = decryptString(byteArrayOf(), 0xc9)
            // The top band has no upper limit and divides by 1024 four times, so 1099511627776
            // gives 1.0.
            arg = size / 1024f / 1024 / 1024 / 1024
        }
        return String.format(Locale.getDefault(), formatStr, arg)
    }

    /**
     * Its thresholds are the points where formatSize changes unit (1000, 1024000, 1048576000,
     * 1073741824000), so the label matches the scaled number formatSize prints for the same size.
     */
    fun getSizeUnit(size: Long): String {
        return if (size < 1000) {
            decryptString(byteArrayOf(), 0x19)
        } else if (size < 1024000) {
            decryptString(byteArrayOf(), 0x7d)
        } else if (size < 1048576000) {
            decryptString(byteArrayOf(), 0xe0)
        } else if (size < 1073741824000L) {
            decryptString(byteArrayOf(), 0xc7)
        } else {
            decryptString(byteArrayOf(), 9)
        }
    }

    fun getAndroidDataPath(name: String): String {
        // Joins a decoded prefix, a decoded segment, name and a decoded suffix. Unlike
        // getAppDirPath, it does not check storage state.
        return StringDecoder.decode(byteArrayOf(), 0xf0) + File.separatorChar + StringDecoder.decode(byteArrayOf(), 0x8b) + File.separatorChar + name + File.separatorChar + StringDecoder.decode(byteArrayOf(), 0x34)
    }

    val externalStoragePath: String
        get() {
            // The storage root is returned only when the state equals the decoded value; otherwise
            // the empty string tells the callers below that no path is available.
            return if (Environment.getExternalStorageState() == decryptString(byteArrayOf(), 0xba)) {
                Environment.getExternalStorageDirectory().absolutePath
            } else {
                ""
            }
        }

    fun getAppDirPath(): String {
        val externalPath = externalStoragePath
        // An empty result carries through getAppFilePath and getAppSubPath, and toFile maps it to
        // null, so path-based deletes then return false.
        return if (externalPath.isNotEmpty()) {
            "$externalPath${File.separatorChar}${StringDecoder.decode(byteArrayOf(), 0xec)}${File.separatorChar}${decryptString(byteArrayOf(), 4)}"
        } else {
            ""
        }
    }

    fun getAppFilePath(name: String): String {
        val appDirPath = getAppDirPath()
        return if (appDirPath.isNotEmpty()) "$appDirPath${File.separatorChar}$name" else ""
    }

    fun getAppSubPath(name: String): String {
        val appDirPath = getAppDirPath()
        // Unlike getAppFilePath, this adds a decoded trailing segment after name.
        return if (appDirPath.isNotEmpty()) "$appDirPath${File.separatorChar}$name${File.separatorChar}${StringDecoder.decode(byteArrayOf(), 0xbf)}" else ""
    }

    fun clearDirectory(file: File?): Boolean {
        // AcceptAllFilter makes every direct child eligible, so files and whole subdirectory trees
        // are removed while the directory itself stays.
        return deleteMatching(file, AcceptAllFilter())
    }

    /**
     * 删除文件夹中的文件（不删除子文件夹）
     * @param file 目标文件夹
     * @return 是否删除成功
     */
    fun deleteFiles(file: File?): Boolean {
        // FileOnlyFilter rejects directories, so deleteRecursive is never reached from here.
        return deleteMatching(file, FileOnlyFilter())
    }

    private fun getFileSize(file: File?): Long {
        // Returns 0 for null, missing paths and directories.
        return if (file != null && isRegularFile(file)) file.length() else 0L
    }

    private fun getDirSize(file: File?): Long {
        if (!isExistingDirectory(file)) {
            return 0L
        }

        var size = 0L
        // isExistingDirectory returns true only for a non-null file, so the assertion cannot throw
        // here. A null listing counts as size 0.
        val listFiles: Array<File>? = file!!.listFiles()
        if (listFiles != null) {
            if (listFiles.isNotEmpty()) {
                for (child in listFiles) {
                    // Sums file lengths at every depth, and directory entries add nothing. A
                    // directory holding a.txt of 100 bytes and sub/b.txt of 50 bytes gives 150.
                    size += if (child.isDirectory) getDirSize(child) else child.length()
                }
            }
        }
        return size
    }

    /**
     * Streams the file in 10240-byte chunks into a digest whose algorithm name is decoded at
     * runtime, then hex-encodes the result. Exceptions are printed, not thrown. Hex is appended
     * only after reading finishes, so a missing file or unknown algorithm returns an empty string.
     */
    fun fileDigest(filePath: String?): String {
        val sb = StringBuilder()
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(File(filePath))
            val key = byteArrayOf(0x79.toByte(), 0x36.toByte(), 0x2b.toByte(), 0x59.toByte(), 0x0a.toByte())
            val instance = MessageDigest.getInstance(decryptString(key, 0x6b))
            val buffer = ByteArray(10240)
            while (true) {
                val read = fis.read(buffer)
                if (read == -1) {
                    break
                }
                instance.update(buffer, 0, read)
            }
            for (b in instance.digest()) {
                val hex = Integer.toHexString(ByteUtils.toUnsignedInt(b, 0xff))
                // The padding keeps two characters per byte, so a value of 10 gives "0a" rather
                // than "a".
                sb.append(if (hex.length == 1) "0$hex" else hex)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Runs after any exception too; fis stays null when opening the file failed.
            fis?.close()
        }
        return sb.toString()
    }

    fun isRegularFile(file: File?): Boolean {
        if (file != null) {
            return file.exists() && file.isFile
        }
        return false
    }

    fun isExistingDirectory(file: File?): Boolean {
        if (file != null) {
            return file.exists() && file.isDirectory
        }
        return false
    }

    private fun deleteFileIfExists(file: File?): Boolean {
        if (file != null) {
            // A missing file counts as success. An existing directory returns false without being
            // touched, which is why delete sends directories to deleteRecursive.
            return !file.exists() || (file.isFile && file.delete())
        }
        return false
    }

    /**
     * Works depth-first, deleting children before the directory because File.delete fails on a
     * non-empty directory. It returns true for a missing path and false for a non-directory. The
     * first failed child stops the walk, and earlier deletions remain.
     */
    private fun deleteRecursive(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val listFiles: Array<File>? = file.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (child in listFiles) {
                if (child.isFile) {
                    if (!child.delete()) return false
                } else if (child.isDirectory && !deleteRecursive(child)) return false
            }
        }
        return file.delete()
    }

    /**
     * Removes the accepted direct children of a directory but never the directory itself. A null
     * file or filter gives false, a missing path gives true and a regular file gives false. The
     * first failure aborts with false, and children already deleted stay deleted.
     */
    fun deleteMatching(file: File?, fileFilter: FileFilter?): Boolean {
        if (file != null && fileFilter != null) {
            if (!file.exists()) {
                return true
            }
            if (!file.isDirectory) {
                return false
            }
            val listFiles = file.listFiles()
            if (listFiles != null && listFiles.isNotEmpty()) {
                for (child in listFiles) {
                    if (fileFilter.accept(child)) {
                        if (child.isFile) {
                            if (!child.delete()) return false
                        } else if (child.isDirectory && !deleteRecursive(child)) return false
                    }
                }
            }
            return true
        }
        return false
    }

    private fun existsInMediaStore(context: Context, filePath: String): Boolean {
        // On API 29 and later, the path is parsed as a URI and opened through the content resolver
        // with a decoded mode; a successful open means the file exists. The descriptor is only
        // closed, never read. Below API 29 this always returns false.
        if (Build.VERSION.SDK_INT >= 29) {
            val descriptor: AssetFileDescriptor?
            try {
                descriptor = context.contentResolver.openAssetFileDescriptor(Uri.parse(filePath), decryptString(byteArrayOf(), 0x89))
            } catch (e: FileNotFoundException) {
                return false
            }
            if (descriptor == null) {
                return false
            }
            try {
                descriptor.close()
            } catch (e: IOException) {
                // 关闭失败不影响结果
            }
            return true
        }
        return false
    }

    class AcceptAllFilter : FileFilter {
        /**
         * Accepts null as well as every file and directory.
         */
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    /**
     * 仅接受文件（不接受文件夹）
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            // A missing path also gives false, because isFile is false for it.
            return file.isFile
        }
    }

    fun toFile(filePath: String?): File? {
        // Null and empty strings both map to null, so each path wrapper below returns false or 0
        // for them.
        return if (filePath.isNullOrEmpty()) null else File(filePath)
    }

    fun isFileExisting(filePath: String?): Boolean {
        // True only for existing regular files; directories give false.
        return isRegularFile(toFile(filePath))
    }

    fun fileExists(context: Context, file: File): Boolean {
        if (file.exists()) {
            return true
        }

        val path = file.absolutePath
        // existsInStorage repeats the exists check before trying the content resolver.
        return existsInStorage(context, path)
    }

    fun existsInStorage(context: Context, filePath: String): Boolean {
        val file = toFile(filePath) ?: return false
        // Short-circuits, so the content resolver is queried only when the file is not found on
        // disk.
        return file.exists() || existsInMediaStore(context, filePath)
    }

    fun getSize(file: File?): Long {
        if (file == null) {
            return 0L
        }
        // For a missing file, isDirectory is false, so getFileSize runs and returns 0.
        return if (file.isDirectory) getDirSize(file) else getFileSize(file)
    }

    fun getSizeOfPath(filePath: String?): Long {
        return getSize(toFile(filePath))
    }

    fun delete(filePath: String?): Boolean {
        return delete(toFile(filePath))
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // For a missing path, isDirectory is false, and deleteFileIfExists treats it as already
        // deleted and returns true.
        return if (file.isDirectory) deleteRecursive(file) else deleteFileIfExists(file)
    }

    fun clearDirectoryPath(dirPath: String?): Boolean {
        return clearDirectory(toFile(dirPath))
    }

    fun deleteFilesInPath(dirPath: String?): Boolean {
        return deleteFiles(toFile(dirPath))
    }

    fun isDirectory(filePath: String?): Boolean {
        return isExistingDirectory(toFile(filePath))
    }

    fun deleteMatchingInPath(filePath: String?, fileFilter: FileFilter?): Boolean {
        return deleteMatching(toFile(filePath), fileFilter)
    }

    fun copyFile(srcPath: String, destPath: String): Boolean {
        return try {
            val file = File(srcPath)
            // If the source is missing, is not a regular file or cannot be read, the method
            // returns false before the destination is opened. FileOutputStream creates the
            // destination or truncates an existing one.
            if (file.exists() && file.isFile && file.canRead()) {
                val fileInputStream = FileInputStream(srcPath)
                val fileOutputStream = FileOutputStream(destPath)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = fileInputStream.read(buffer)
                    if (-1 == read) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }
                fileInputStream.close()
                fileOutputStream.flush()
                fileOutputStream.close()
                true
            } else {
                false
            }
        } catch (e: Exception) {
            // Any exception, such as a destination directory that does not exist, is logged with
            // its message and turned into false.
            DebugLog.debugFormat(StringDecoder.decode(byteArrayOf(), 9), StringDecoder.decode(byteArrayOf(), 240) + e.message)
            false
        }
    }
}
