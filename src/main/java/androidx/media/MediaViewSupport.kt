package androidx.media

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.image.loader.BitmapImageLoader

/**
 * The media view of a native ad that brings none (an app class under the androidx package): an image
 * view that loads the ad's picture.
 */
object MediaViewSupport {
    @JvmStatic
    fun createView(context: Context, imageUrl: String, adType: Int, owner: LifecycleOwner?): ImageView {
        val view = ImageView(context)
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        if (imageUrl.isNotEmpty()) {
            BitmapImageLoader.getInstance().loadIntoWithOptions(view, imageUrl)
        }
        return view
    }
}
