/*
 * Provides one shared BitmapImageLoader that implements BitmapLoader by forwarding every call to
 * the delegate returned by get() of its CachedSupplier base, where compute() supplies an
 * ImageLoader. Callers reach it through getInstance(). The three convenience wrappers fill zero
 * defaults and repeat width or height into the longer forwarding methods.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.ads.api.CachedSupplier
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import com.u.boh.StringDecoder
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class BitmapImageLoader : CachedSupplier<BitmapLoader>(), BitmapLoader {

    companion object {
        /**
         * Built on the first getInstance() call; lazy's default synchronized mode gives concurrent
         * first callers the same object.
         */
        private val lazyInstance by lazy { BitmapImageLoader() }

        @JvmField
        val loaderTag: String = StringDecoder.decode(byteArrayOf(), 44)

        @JvmStatic
        fun getInstance(): BitmapImageLoader = lazyInstance
    }

    /**
     * Gives the base class a new ImageLoader whenever it asks.
     */
    override fun compute(): BitmapLoader = ImageLoader()

    // Passes the width for both of the first two size arguments.
    fun loadInto(
        imageView: ImageView,
        source: Any,
        width: Int = 0,
        height: Int = 0,
        flags: Int = 0,
    ): Boolean = loadWithTransition(imageView, source, width, width, height, flags)

    // Passes the height for both the height and the following size argument.
    fun loadIntoWithSize(
        imageView: ImageView,
        source: Any,
        width: Int = 0,
        height: Int = 0,
        newWidth: Int = 0,
        newHeight: Int = 0,
    ): Boolean = loadWithFullOptions(imageView, source, width, height, height, newWidth, newHeight)

    // Passes the width for both of the first two size arguments.
    fun loadIntoWithOptions(
        imageView: ImageView,
        source: Any,
        width: Int = 0,
        height: Int = 0,
        flags: Int = 0,
    ): Boolean = loadWithSize(imageView, source, width, width, height, flags)

    override fun loadResource(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        consumer: ValueConsumer<Resource<Bitmap>>,
    ): Boolean = get().loadResource(context, source, width, height, consumer)

    override fun loadThumbnail(
        context: Context,
        source: Any,
        width: Int,
        height: Int,
        consumer: ValueConsumer<Resource<Bitmap>>,
    ): Boolean = get().loadThumbnail(context, source, width, height, consumer)

    /**
     * For example, loadInto(v, s, 100, 50) arrives here as width0 100, height0 100, width1 50,
     * height1 0.
     */
    override fun loadWithTransition(
        imageView: ImageView,
        source: Any,
        width0: Int,
        height0: Int,
        width1: Int,
        height1: Int,
    ): Boolean = get().loadWithTransition(imageView, source, width0, height0, width1, height1)

    /**
     * For example, loadIntoWithOptions(v, s, 2, 8) arrives as imageScaleType 2, width0 2, height0
     * 8, width1 0.
     */
    override fun loadWithSize(
        imageView: ImageView,
        source: Any,
        imageScaleType: Int,
        width0: Int,
        height0: Int,
        width1: Int,
    ): Boolean = get().loadWithSize(imageView, source, imageScaleType, width0, height0, width1)

    override fun loadWithContext(
        context: Context,
        source: Any,
        width0: Int,
        height0: Int,
        width1: Int,
        consumer: ValueConsumer<Resource<Bitmap>>,
    ): Boolean = get().loadWithContext(context, source, width0, height0, width1, consumer)

    /**
     * loadIntoWithSize passes its width as imageScaleType, so arguments 3, 5, 7, 9 arrive as 3, 5,
     * 5, 7, 9.
     */
    override fun loadWithFullOptions(
        imageView: ImageView,
        source: Any,
        imageScaleType: Int,
        width: Int,
        height: Int,
        newWidth: Int,
        newHeight: Int,
    ): Boolean = get().loadWithFullOptions(
        imageView,
        source,
        imageScaleType,
        width,
        height,
        newWidth,
        newHeight
    )
}
