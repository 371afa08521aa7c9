/*
 * Renders a native ad by inflating NativeAdBinding and exposing its child views to BaseAdRenderer
 * through the overridden view properties. Creating the root also starts a looping Lottie
 * animation.
 */
package app.ads.nativead2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ads.render.BaseAdRenderer
import app.ads.ui.databinding.NativeAdBinding
import app.item.ViewItem
import com.airbnb.lottie.LottieDrawable
import com.mqa.jdsjzh.R

class NativeAdRenderer : BaseAdRenderer() {
    /**
     * The view getters read this field, so they throw if used before getRoot; each getRoot call
     * replaces it, so they track the latest layout.
     */
    private lateinit var binding: NativeAdBinding

    override val layoutId: Int = R.layout.native_ad
    override val iconView: ImageView
        get() = binding.adIcon
    override val titleView: TextView
        get() = binding.adTitle
    override val descView: TextView
        get() = binding.adDesc
    override val logoView: ImageView
        get() = binding.adLogo
    override val closeView: View
        get() = binding.adClose
    override val mediaContainer: ViewGroup
        get() = binding.adMediaContainer

    override fun getRoot(context: Context, parent: ViewGroup, item: ViewItem): View {
        // attachToRoot is false, so the returned root is not added to parent; the caller must add
        // it.
        binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.adAnimation.apply {
            setAnimation(R.raw.native_ad_anim)
            // INFINITE makes the animation repeat until something stops it.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        return binding.root
    }
}
