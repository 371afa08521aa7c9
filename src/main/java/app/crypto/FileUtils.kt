/*
 * Helpers for checking, sizing and deleting files, given either a path or a File. Each String
 * overload maps through toFile, so a null or empty path becomes null, and the File overload then
 * returns false or 0. Directory work recurses: delete and clearMatching go through
 * deleteRecursively, and getSize goes through getDirectorySize. clearContents and clearFiles are
 * clearMatching with a fixed filter that accepts every entry, or only regular files.
 */
package app.crypto

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

object FileUtils {
    fun toFile(str: String?): File? {
        return if (str == null || str.isEmpty()) null else File(str)
    }

    fun getExternalStoragePath(): String {
        // Returns the external storage root only when the storage state equals the decoded string;
        // otherwise it returns an empty string, never null.
        return if (Environment.getExternalStorageState() == StringDecoder.decode(byteArrayOf(), 109)) Environment.getExternalStorageDirectory().absolutePath else ""
    }

    fun getCacheDirectory(context: Context): File {
        // Falls back to the internal cacheDir whenever externalCacheDir is null.
        return context.externalCacheDir ?: context.cacheDir
    }

    fun getCacheSubDir(context: Context): File {
        // Only builds the File for a subdirectory of the cache directory; nothing is created on
        // disk here.
        return File(getCacheDirectory(context), decryptString(byteArrayOf(), 60))
    }

    fun isCached(context: Context, str: String): Boolean {
        val file = toFile(str)
        // A null or empty path gives false. An existing file gives true without touching the
        // resolver. Anything else is tried as a URI.
        return file?.let { if (it.exists()) true else existsUri(context, str) } ?: false
    }

    // On Android 10+ the path may be a content URI, so try to open it through the resolver.
    private fun existsUri(context: Context, str: String): Boolean {
        // Below API 29 no resolver lookup is made, and the answer is false.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                val descriptor = context.contentResolver.openAssetFileDescriptor(Uri.parse(str), StringDecoder.decode(byteArrayOf(), 177))
                if (descriptor != null) {
                    // Opening succeeded, so the target exists; an IOException while closing still
                    // counts as found.
                    try {
                        descriptor.close()
                        return true
                    } catch (e: IOException) {
                        return true
                    }
                }
            } catch (e: FileNotFoundException) {
                return false
            }
        }
        return false
    }

    fun exists(context: Context, file: File): Boolean {
        // Falls back to isCached, which repeats the exists check on the absolute path and then
        // tries that path as a content URI.
        return if (file.exists()) true else isCached(context, file.absolutePath)
    }

    fun isFile(str: String?): Boolean {
        return isFile(toFile(str))
    }

    fun isFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isDirectory(str: String?): Boolean {
        return isDirectory(toFile(str))
    }

    fun isDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun delete(str: String?): Boolean {
        return delete(toFile(str))
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A missing path is not a directory, so it goes to deleteFile, which treats it as already
        // deleted and returns true.
        return if (file.isDirectory) deleteRecursively(file) else deleteFile(file)
    }

    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        var deleted = true
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            // Children go first because File.delete fails on a non-empty directory. An entry that
            // is neither file nor directory is skipped and leaves deleted unchanged. The first
            // failure returns false at once, with earlier siblings already gone and the rest still
            // in place.
            for (child in files) {
                deleted = if (child.isFile) {
                    child.delete()
                } else {
                    if (child.isDirectory) {
                        deleteRecursively(child)
                    } else {
                        continue
                    }
                }
                if (!deleted) {
                    return false
                }
            }
        }
        return file.delete()
    }

    private fun deleteFile(file: File?): Boolean {
        // True when the file is absent, or is a regular file that was deleted; an existing
        // directory gives false.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }

    fun getSize(str: String?): Long {
        return getSize(toFile(str))
    }

    fun getSize(file: File?): Long {
        if (file == null) {
            return 0L
        }
        // A missing path takes the file branch and yields 0.
        return if (file.isDirectory) getDirectorySize(file) else getFileSize(file)
    }

    private fun getDirectorySize(file: File): Long {
        if (!isDirectory(file)) {
            return 0L
        }
        var size = 0L
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (child in files) {
                // Anything that is not a directory adds its length(). For example, files of 10 and
                // 20 bytes plus a subdirectory holding 5 bytes total 35.
                size += if (child.isDirectory) {
                    getDirectorySize(child)
                } else {
                    child.length()
                }
            }
        }
        return size
    }

    private fun getFileSize(file: File?): Long {
        return if (file != null && isFile(file)) file.length() else 0L
    }

    fun clearContents(str: String?): Boolean {
        return clearContents(toFile(str))
    }

    fun clearContents(file: File?): Boolean {
        return clearMatching(file, AcceptAllFilter())
    }

    fun clearMatching(str: String?, fileFilter: FileFilter?): Boolean {
        return clearMatching(toFile(str), fileFilter)
    }

    // Deletes the entries of a directory accepted by the filter; the directory itself is kept.
    fun clearMatching(file: File?, fileFilter: FileFilter?): Boolean {
        // A null file or filter gives false. A missing directory gives true, since there is
        // nothing to clear. A plain file gives false.
        if (file != null && fileFilter != null) {
            if (!file.exists()) {
                return true
            }
            if (!file.isDirectory) {
                return false
            }
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (child in files) {
                    // Entries the filter rejects stay. The loop stops at the first failed
                    // deletion, so entries removed before it are already gone when false is
                    // returned.
                    if (fileFilter.accept(child)) {
                        if (child.isFile) {
                            if (!child.delete()) {
                                return false
                            }
                        } else if (child.isDirectory && !deleteRecursively(child)) {
                            return false
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    fun clearFiles(str: String?): Boolean {
        return clearFiles(toFile(str))
    }

    fun clearFiles(file: File?): Boolean {
        return clearMatching(file, FileOnlyFilter())
    }

    /**
     * Used by clearContents, so files and subdirectories alike are removed.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean {
            return true
        }
    }

    /**
     * Used by clearFiles, so only regular files directly inside the directory are removed;
     * subdirectories stay whole.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }

    /** Callers reach the helper as FileUtils.instance. */
    val instance: FileUtils
        get() = this
}
