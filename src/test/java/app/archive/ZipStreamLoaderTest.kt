/*
 * Streams one entry out of a zip archive through ZipStreamLoader, the Glide model loader for a
 * model key of archive path and entry name. The test writes a one-entry archive to a temporary
 * file, then fetches a present entry and an absent one through the same helper.
 */
package app.archive

import app.archive.stream.ModelKey
import app.archive.stream.ZipStreamLoader
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class ZipStreamLoaderTest {

    /**
     * The result is read as soon as loadData returns, so the helper only sees a callback made
     * during that call; a later callback leaves null. The width and height of 0 are passed to
     * buildLoadData unchanged.
     */
    private fun fetch(zip: File, entry: String): Any? {
        var result: Any? = null
        val data = ZipStreamLoader().buildLoadData(ModelKey.create(zip.path, entry), 0, 0, Options())
        data.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            // The stream is read to text inside the callback, before cleanup on the next statement
            // can close it.
            override fun onDataReady(data: InputStream?) { result = data!!.bufferedReader().readText() }
            override fun onLoadFailed(e: Exception) { result = e }
        })
        data.fetcher.cleanup()
        return result
    }

    @Test
    fun anEntryOfTheArchiveIsStreamedAndAMissingOneFails() {
        val zip = File.createTempFile("pages", ".zip")
        // Closing the ZipOutputStream through use writes the archive's central directory, without
        // which the file could not be opened as a zip afterwards.
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("page.html"))
            it.write("hello".toByteArray())
            it.closeEntry()
        }

        assertEquals("hello", fetch(zip, "page.html"))
        // The absent entry has to reach onLoadFailed, so the helper returns its exception instead
        // of text.
        assertTrue(fetch(zip, "other.html") is Exception)
    }
}
