/*
 * Implements BitmapLoader so that each of its six load methods only writes a pair of decoded
 * messages through ImageLoaderLogger and then returns false, leaving the context, view, model,
 * sizes and resource ids unused. No method here touches the ImageView or ValueConsumer. The
 * companion adds a static tag and a with helper that passes straight through to Glide.
 */
package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.image.loader.logging.ImageLoaderLogger
import app.util.codec.decryptString
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.u.boh.StringDecoder

class ImageLoader : BitmapLoader {

    /**
     * Returns false right after logging, and the extra consumer is never invoked here, so a caller
     * waiting on it gets no result.
     */
    override fun loadResource(context: Context, model: Any, width: Int, height: Int, extra: ValueConsumer<Resource<Bitmap>>): Boolean {
        ImageLoaderLogger.log(decryptString(byteArrayOf(), 140), decryptString(byteArrayOf(), 0))
        return false
    }

    override fun loadThumbnail(context: Context, model: Any, width: Int, height: Int, extra: ValueConsumer<Resource<Bitmap>>): Boolean {
        ImageLoaderLogger.log(StringDecoder.decode(byteArrayOf(), 54), decryptString(byteArrayOf(), 4))
        return false
    }

    override fun loadWithTransition(view: ImageView, model: Any, width: Int, height: Int, placeholderRes: Int, errorRes: Int): Boolean {
        ImageLoaderLogger.log(decryptString(byteArrayOf(), 55), StringDecoder.decode(byteArrayOf(), 160))
        return false
    }

    override fun loadWithSize(view: ImageView, model: Any, width: Int, height: Int, placeholderRes: Int, errorRes: Int): Boolean {
        ImageLoaderLogger.log(StringDecoder.decode(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 73))
        return false
    }

    override fun loadWithContext(context: Context, model: Any, width: Int, height: Int, sizeHint: Int, extra: ValueConsumer<Resource<Bitmap>>): Boolean {
        ImageLoaderLogger.log(decryptString(byteArrayOf(), 94), decryptString(byteArrayOf(), 14))
        return false
    }

    override fun loadWithFullOptions(view: ImageView, model: Any, width: Int, height: Int, placeholderRes: Int, errorRes: Int, fallbackRes: Int): Boolean {
        ImageLoaderLogger.log(StringDecoder.decode(byteArrayOf(), 56), StringDecoder.decode(byteArrayOf(), 174))
        return false
    }

    companion object{
        /**
         * Exposed to Java as a plain static field, decoded once when the companion initializes.
         */
        @JvmField
        val tag = decryptString(byteArrayOf(), 40)

        /**
         * JvmStatic lets Java call ImageLoader.with(context) without going through Companion; it
         * returns Glide's RequestManager for that context.
         */
        @JvmStatic
        fun with(context: Context): RequestManager = Glide.with(context)
    }

}
