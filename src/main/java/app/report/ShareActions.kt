/*
 * Reads the installed version code and gathers the plain files in a named folder under the app's
 * cache directory, then shares either the newest one or all of them. share turns the files into
 * FileProvider content URIs and opens a chooser from the application context.
 */
package app.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import app.ui.base.AppContext
import com.u.boh.StringDecoder
import java.io.File

/**
 * The app's version code, and the log files (the folder XlogLogger writes) handed to the user's
 * choice of app through a share chooser: the latest file for an error, all of them for debugging.
 */
object ShareActions {

    @JvmStatic
    val versionCode: Int
        get() {
            val context = AppContext.getApplication()
            // versionCode is deprecated since API 28 in favour of longVersionCode; this int holds
            // its lower 32 bits.
            @Suppress("DEPRECATION")
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        }

    @JvmStatic
    fun sendErrorLog() {
        // Picks the most recently modified file; with no log files nothing is shared.
        val latest = logFiles().maxByOrNull { it.lastModified() } ?: return
        share(listOf(latest))
    }

    @JvmStatic
    fun sendDebugLog() {
        val files = logFiles()
        if (files.isNotEmpty()) share(files)
    }

    private fun logFiles(): List<File> {
        val context = AppContext.getApplication()
        // Falls back to the internal cache when externalCacheDir is null because external storage
        // is unavailable.
        val logDir = File(context.externalCacheDir ?: context.cacheDir, StringDecoder.decode(byteArrayOf(), 243))
        // listFiles gives null for a missing or unreadable folder, read here as no files;
        // subfolders are left out.
        return logDir.listFiles()?.filter { it.isFile } ?: emptyList()
    }

    private fun share(files: List<File>) {
        val context: Context = AppContext.getApplication()
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths.
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", it) })
        // One file goes as a single stream with ACTION_SEND; two or more go as a list with
        // ACTION_SEND_MULTIPLE.
        val send = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        send.type = "application/octet-stream"
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK is required because the chooser starts from the application context, not from
        // an activity.
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
