/*
 * Plugs into Glide as a model loader that turns a ModelKey into an InputStream read from one entry
 * of a zip archive on local storage. The factory builds a new loader, and the loader wraps each
 * key in a fetcher, using an ObjectKey of the key as the cache key. The fetcher opens the archive,
 * looks up the entry and hands the entry's stream to the callback. It keeps the open ZipFile and
 * stream in fields so that cleanup can close them after Glide has read the data.
 */
package app.archive.stream

import android.content.res.Resources
import android.util.Log
import app.logging.Log2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/** Loads the stream of a single entry inside a zip archive described by an [ModelKey]. */
class ZipStreamLoader : ModelLoader<ModelKey, InputStream> {

    /**
     * Width, height and options are ignored, and ObjectKey compares keys with ModelKey's equals
     * and hashCode, so two keys that are equal share cached results.
     */
    override fun buildLoadData(
        item: ModelKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(ObjectKey(item), ZipStreamFetcher(item))

    /**
     * Every key is accepted here; a missing archive or entry shows up later as a load failure in
     * loadData.
     */
    override fun handles(item: ModelKey): Boolean = true

    class Factory : ModelLoaderFactory<ModelKey, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<ModelKey, InputStream> =
            ZipStreamLoader()

        /**
         * The factory holds no shared resources, so there is nothing to release.
         */
        override fun teardown() {}
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val key = decryptString(byteArrayOf(), 218)
    }

    class ZipStreamFetcher(
        private val event: ModelKey
    ) : DataFetcher<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        /**
         * modelName is used as the archive's file path and variantName as the entry name inside
         * it. Each failure path calls onLoadFailed and returns, so one call ends in exactly one
         * callback.
         */
        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val file = try {
                ZipFile(File(event.modelName))
            } catch (e: Exception) {
                if (Log2.isLoggable(StringDecoder.decode(byteArrayOf(), 251), Log.DEBUG)) Log2.wtfWithCause(
                    StringDecoder.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 26), e)
                callback.onLoadFailed(e)
                return
            }
            // Stored before the entry lookup so that cleanup can still close the archive if a
            // later step fails.
            zipFile = file

            val entry = try {
                file.getEntry(event.variantName)
            } catch (e: Exception) {
                if (Log2.isLoggable(decryptString(byteArrayOf(), 20), Log.DEBUG)) Log2.wtfWithCause(
                    StringDecoder.decode(byteArrayOf(), 10), decryptString(byteArrayOf(), 197) + event.variantName + decryptString(byteArrayOf(), 60), e)
                callback.onLoadFailed(e)
                return
            }

            // getEntry returns null for an absent name instead of throwing, and that case becomes
            // a Resources.NotFoundException carrying the same message that is logged.
            if (entry == null) {
                val msg = "${StringDecoder.decode(byteArrayOf(), 91)}${event.variantName}${decryptString(byteArrayOf(), 128)}"
                if (Log2.isLoggable(decryptString(byteArrayOf(), 195), Log.DEBUG)) Log2.debugFormat(decryptString(byteArrayOf(), 132), msg)
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            val s = try {
                file.getInputStream(entry)
            } catch (e: Exception) {
                if (Log2.isLoggable(decryptString(byteArrayOf(), 152), Log.DEBUG)) Log2.wtfWithCause(
                    StringDecoder.decode(byteArrayOf(), 198), decryptString(byteArrayOf(), 57) + event.variantName + StringDecoder.decode(byteArrayOf(), 188),
                    e
                )
                callback.onLoadFailed(e)
                return
            }

            // The stream stays open here and is kept so that cleanup can close it after Glide has
            // consumed it.
            stream = s
            callback.onDataReady(s)
        }

        /**
         * The bytes come from a file on the device, so the source is reported as LOCAL.
         */
        override fun getDataSource(): DataSource = DataSource.LOCAL

        /**
         * Either field may still be null if loadData failed early. Close errors are swallowed so
         * that a failure on the stream does not stop the archive from being closed.
         */
        override fun cleanup() {
            try { stream?.close() } catch (_: Exception) {}
            try { zipFile?.close() } catch (_: Exception) {}
        }

        /**
         * Nothing is interrupted on cancel; open resources are released only in cleanup.
         */
        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java
    }
}
