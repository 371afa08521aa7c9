/*
 * Adapts Glide to the BitmapLoader interface, either delivering a decoded Bitmap to a
 * ValueConsumer or loading a Drawable straight into an ImageView. Each public method hands a
 * configurator lambda to loadBitmap or loadInto, which builds the request from the model, lets the
 * lambda adjust it, then starts it with into(). The Drawable methods first run applyOptions to set
 * the size and the two resource ids; the Bitmap methods skip it. Every public method returns true
 * as soon as the request is issued, before any result is known.
 */
package app.image.glide.adapter

import O00.o00OoOOo.oOoOOOO0.oOOoOO0O.oo0oooo.oo0OO0o0_2
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo.o0OOOoO
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.binding.callback.Resource
import app.binding.callback.ValueConsumer
import app.image.loader.BitmapLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.transition.Transition
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

/**
 * Glide 图片加载适配器
 */
class GlideImageLoader : BitmapLoader {

    // region 内部请求回调

    private fun loadBitmap(
        context: Context,
        model: Any,
        onResult: ValueConsumer<Resource<Bitmap>>,
        configurator: (RequestBuilder<Bitmap>, RequestBuilder<Bitmap>) -> Unit
    ) {
        // The builder is passed as both configurator arguments; every caller in this class uses
        // only the first.
        val builder = Glide.oOOo0oo0(context).oO00O000().load(model)
        configurator(builder, builder)
        builder.into(object : oo0OO0o0_2<Bitmap>() {
            // Clearing is not reported to onResult; only failure and success reach the caller.
            override fun O00(placeholder: Drawable?) {}

            // On failure the super call runs first, then onResult gets an error Resource with a
            // decoded message instead of a Bitmap.
            override fun ooOOoOoo(errorDrawable: Drawable?) {
                super.ooOOoOoo(errorDrawable)
                onResult.accept(Resource.createResource(message = StringDecoder.decode(byteArrayOf(), 186)))
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                // Success wraps the Bitmap itself with createSuccess.
                onResult.accept(Resource.createSuccess(resource))
            }
        })
    }

    private fun loadInto(
        imageView: ImageView,
        model: Any,
        configurator: (RequestBuilder<Drawable>, RequestBuilder<Drawable>) -> Unit
    ) {
        // Unlike loadBitmap, no oO00O000() call precedes load, and the ImageView is the target, so
        // nothing is reported back to the caller.
        val builder = Glide.oOOo0oo0(imageView.context).load(model)
        configurator(builder, builder)
        // ooOOO0O0() runs after the configurator, on top of whatever the caller set.
        builder.ooOOO0O0()
        builder.into(imageView)
    }

    // endregion

    private fun applyOptions(
        request: RequestBuilder<*>,
        width: Int,
        height: Int,
        placeholderRes: Int,
        errorRes: Int
    ) {
        // Both dimensions must be positive: 200 by 0, for example, skips override entirely.
        if (width > 0 && height > 0) {
            request.override(width, height)
        }
        // A resource id of 0 means unset, and R.mipmap.wyx is used instead, so oooOOo and o0O0o00o
        // are both called on every request.
        if (placeholderRes != 0) {
            request.oooOOo(placeholderRes)
        } else {
            request.oooOOo(R.mipmap.wyx)
        }
        if (errorRes != 0) {
            request.o0O0o00o(errorRes)
        } else {
            request.o0O0o00o(R.mipmap.wyx)
        }
    }

    // region Bitmap 加载

    override fun preloadBitmap(
        context: Context,
        model: Any,
        width: Int,
        height: Int,
        onResult: ValueConsumer<Resource<Bitmap>>
    ): Boolean {
        // The size is overridden only when both dimensions are positive; o0OOOoO() is then called,
        // as in loadDrawable.
        loadBitmap(context, model, onResult) { request, _ ->
            if (width > 0 && height > 0) {
                request.override(width, height)
            }
            request.o0OOOoO()
        }
        // The load's outcome reaches the caller only through onResult.
        return true
    }

    override fun loadBitmapResized(
        context: Context,
        model: Any,
        maxWidth: Int,
        maxHeight: Int,
        onResult: ValueConsumer<Resource<Bitmap>>
    ): Boolean {
        // This differs from preloadBitmap only in calling oOooOO() rather than o0OOOoO().
        loadBitmap(context, model, onResult) { request, _ ->
            if (maxWidth > 0 && maxHeight > 0) {
                request.override(maxWidth, maxHeight)
            }
            request.oOooOO()
        }
        return true
    }

    override fun loadBitmapWithTransform(
        context: Context,
        model: Any,
        radius: Int,
        maxWidth: Int,
        maxHeight: Int,
        onResult: ValueConsumer<Resource<Bitmap>>
    ): Boolean {
        // O00() is called before oOooo0oO receives an o0OOOoO built from radius;
        // loadDrawableWithTransform uses the same pair.
        loadBitmap(context, model, onResult) { request, _ ->
            if (maxWidth > 0 && maxHeight > 0) {
                request.override(maxWidth, maxHeight)
            }
            request.O00()
            request.oOooo0oO(o0OOOoO(radius))
        }
        return true
    }

    // endregion

    // region Drawable 加载

    override fun preloadDrawable(
        imageView: ImageView,
        model: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        // applyOptions runs before oOooOO(), so the size and both resource ids are set first.
        loadInto(imageView, model) { request, _ ->
            applyOptions(request, width, height, placeholderRes, errorRes)
            request.oOooOO()
        }
        return true
    }

    override fun loadDrawableWithTransform(
        imageView: ImageView,
        model: Any,
        radius: Int,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        // This matches loadBitmapWithTransform's radius handling, with applyOptions added in
        // front.
        loadInto(imageView, model) { request, _ ->
            applyOptions(request, width, height, placeholderRes, errorRes)
            request.O00()
            request.oOooo0oO(o0OOOoO(radius))
        }
        return true
    }

    override fun loadDrawable(
        imageView: ImageView,
        model: Any,
        placeholderRes: Int,
        errorRes: Int,
        width: Int,
        height: Int
    ): Boolean {
        loadInto(imageView, model) { request, _ ->
            applyOptions(request, width, height, placeholderRes, errorRes)
            request.o0OOOoO()
        }
        return true
    }

    // endregion
}
