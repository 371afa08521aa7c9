package app.archive.stream

import android.content.res.Resources
import android.util.Log
import app.logging.Log2
import app.image.Priority
import app.image.load.AdHandlerBase
import app.image.load.DataSource
import app.image.load.data.DataFetcher
import app.image.load.model.ModelLoader
import app.image.load.model.ModelLoaderFactory
import app.image.load.model.MultiModelLoaderFactory
import app.image.signature.ObjectKey
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipFile

/** Loads the stream of a single entry inside a zip archive described by an [AdEvent]. */
class ZipStreamLoader : ModelLoader<AdEvent, InputStream> {

    override fun buildLoadData(
        item: AdEvent,
        width: Int,
        height: Int,
        options: AdHandlerBase
    ): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(ObjectKey(item), ZipStreamFetcher(item))

    override fun handles(item: AdEvent): Boolean = true

    class Factory : ModelLoaderFactory<AdEvent, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<AdEvent, InputStream> =
            ZipStreamLoader()

        override fun teardown() {}
    }

    companion object {
        @JvmField
        val key = decryptString(byteArrayOf(), 218)
    }

    class ZipStreamFetcher(
        private val event: AdEvent
    ) : DataFetcher<InputStream> {

        private var zipFile: ZipFile? = null
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            val file = try {
                ZipFile(File(event.modelId))
            } catch (e: Exception) {
                if (Log2.isLoggable(StringDecoder.decode(byteArrayOf(), 251), Log.DEBUG)) Log2.wtfWithCause(
                    StringDecoder.decode(byteArrayOf(), 8), StringDecoder.decode(byteArrayOf(), 26), e)
                callback.onLoadFailed(e)
                return
            }
            zipFile = file

            val entry = try {
                file.getEntry(event.variantId)
            } catch (e: Exception) {
                if (Log2.isLoggable(decryptString(byteArrayOf(), 20), Log.DEBUG)) Log2.wtfWithCause(
                    StringDecoder.decode(byteArrayOf(), 10), decryptString(byteArrayOf(), 197) + event.variantId + decryptString(byteArrayOf(), 60), e)
                callback.onLoadFailed(e)
                return
            }

            if (entry == null) {
                val msg = "${StringDecoder.decode(byteArrayOf(), 91)}${event.variantId}${decryptString(byteArrayOf(), 128)}"
                if (Log2.isLoggable(decryptString(byteArrayOf(), 195), Log.DEBUG)) Log2.debugFormat(decryptString(byteArrayOf(), 132), msg)
                callback.onLoadFailed(Resources.NotFoundException(msg))
                return
            }

            val s = try {
                file.getInputStream(entry)
            } catch (e: Exception) {
                if (Log2.isLoggable(decryptString(byteArrayOf(), 152), Log.DEBUG)) Log2.wtfWithCause(
                    StringDecoder.decode(byteArrayOf(), 198), decryptString(byteArrayOf(), 57) + event.variantId + StringDecoder.decode(byteArrayOf(), 188),
                    e
                )
                callback.onLoadFailed(e)
                return
            }

            stream = s
            callback.onDataReady(s)
        }

        override fun getDataSource(): DataSource = DataSource.LOCAL

        override fun cleanup() {
            try { stream?.close() } catch (_: Exception) {}
            try { zipFile?.close() } catch (_: Exception) {}
        }

        override fun cancel() {}

        override fun getDataClass(): Class<InputStream> = InputStream::class.java
    }
}
