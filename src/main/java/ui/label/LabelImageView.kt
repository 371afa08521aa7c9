/*
 * Shows a drawable and a text label, with child views inflated through data binding each time the
 * view attaches to a window. The setters only store values in fields, and onAttachedToWindow
 * copies them onto the bound views, so values set after attachment appear only after the view is
 * attached again.
 */
package ui.label

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.mqa.jdsjzh.R
import app.ui.tabs.registry.binding.LabelImageBinding

class LabelImageView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in onAttachedToWindow, so reading it before the first attach throws.
     */
    private lateinit var binding: LabelImageBinding

    private var image: Drawable? = null
    private var text: CharSequence = ""

    @ColorRes
    private var textColorRes: Int = 0
    private var textSize: Float = 0f

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.i0h,
            this,
            true
        )
        // Zero means no color was set, which leaves the layout's text color.
        if (textColorRes != 0) {
            val tColor: ColorStateList? = ContextCompat.getColorStateList(context, textColorRes)
            binding.textView.setTextColor(tColor)
        }
        // A size of zero or less keeps the layout's text size.
        if (textSize > 0f) binding.textView.textSize = textSize
        binding.textView.text = text
        binding.imageView.setImageDrawable(image)
        binding.root.isSelected = isSelected
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.unbind()
    }

    fun setImageResource(drawable: Drawable) {
        image = drawable
    }

    fun setText(value: CharSequence) {
        text = value
    }

    fun setTextColors(@ColorRes value: Int) {
        textColorRes = value
    }

    fun setTextSize(value: Float) {
        textSize = value
    }
}
