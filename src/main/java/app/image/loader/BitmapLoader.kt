package app.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer

/**
 * A pluggable bitmap loader: [BitmapImageLoader] hands each call on to the one it holds
 * (the no-op [ImageLoader] by default, app.image.glide.adapter.GlideImageLoader when installed).
 * Each call answers whether the loader took the request.
 */
interface BitmapLoader {
    fun loadResource(context: Context, source: Any, width: Int, height: Int, consumer: ValueConsumer<Resource<Bitmap>>): Boolean

    fun loadThumbnail(context: Context, source: Any, width: Int, height: Int, consumer: ValueConsumer<Resource<Bitmap>>): Boolean

    fun loadWithTransition(imageView: ImageView, source: Any, width0: Int, height0: Int, width1: Int, height1: Int): Boolean

    fun loadWithSize(imageView: ImageView, source: Any, imageScaleType: Int, width0: Int, height0: Int, width1: Int): Boolean

    fun loadWithContext(context: Context, source: Any, width0: Int, height0: Int, width1: Int, consumer: ValueConsumer<Resource<Bitmap>>): Boolean

    fun loadWithFullOptions(imageView: ImageView, source: Any, imageScaleType: Int, width: Int, height: Int, newWidth: Int, newHeight: Int): Boolean
}
