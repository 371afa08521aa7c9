/*
 * Loads a bitmap from a URL into the image once per URL, and waits for layout so the request can
 * be sized to the view. setImageUrl resets the load flag and requests layout. The next onLayout
 * claims the flag with compareAndSet, so only one load starts until the URL changes.
 */
package app.ui.scale

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.crypto.ViewMeasureUtils
import app.image.loader.BitmapImageLoader
import app.util.codec.decryptString
import java.util.concurrent.atomic.AtomicBoolean

class UrlImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var imageUrl: String = ""
    private val loadRequested = AtomicBoolean(false)

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val viewWidth = right - left
        val viewHeight = bottom - top

        if (imageUrl.isNotEmpty() && loadRequested.compareAndSet(false, true)) {
            // The fallback is used only when both sides are zero or less. A view with one positive
            // side uses that side as the square target below.
            if (viewWidth <= 0 && viewHeight <= 0) {
                // No size yet: load with a fixed 360x640 dp target
                val screenWidth = ViewMeasureUtils.dpToPx(360f)
                val screenHeight = ViewMeasureUtils.dpToPx(640f)
                BitmapImageLoader.getInstance().loadInto(this, imageUrl, 0, screenWidth, screenHeight)
                return
            }

            // The target is a square of the longer side, so a 300x500 px view requests 500x500.
            val maxDimension = maxOf(viewWidth, viewHeight)
            BitmapImageLoader.getInstance().loadInto(this, imageUrl, 0, maxDimension, maxDimension)
        }
    }

    fun setImageUrl(url: String) {
        if (url != imageUrl) {
            imageUrl = url
            loadRequested.set(false)
            requestLayout()
        }
    }

    companion object {
        @JvmField
        val DECODED_TEXT = decryptString(byteArrayOf(), 3)
    }
}
