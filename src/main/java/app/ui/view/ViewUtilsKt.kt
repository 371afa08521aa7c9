/*
 * Adds View and ViewHolder extension helpers for visibility, layout params, removing a view from
 * its parent and the soft keyboard. attachKeyboardListener registers a global layout listener that
 * calls onKeyboardLayoutChanged on every layout pass. That function compares the visible window
 * frame with the root view height to decide whether the keyboard is open. If it is, the function
 * scrolls the layout view so visibilityView sits just above the keyboard; otherwise it scrolls
 * back to zero.
 */
package app.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.u.boh.StringDecoder

/**
 * Runs on every global layout pass, so onShow or onHide may fire repeatedly while the keyboard
 * state stays the same.
 */
private fun onKeyboardLayoutChanged(
    layoutView: View,
    visibilityView: View,
    onShow: (() -> Unit)?,
    onHide: (() -> Unit)?
) {
    val r = Rect()

    layoutView.getWindowVisibleDisplayFrame(r)
    val screenHeight = layoutView.rootView.height

    // r.bottom is the position above soft keypad or device button.
    // if keypad is shown, the r.bottom is smaller than that before.
    val keypadHeight = screenHeight - r.bottom

    // More than a quarter of the root height hidden counts as a keyboard; for example, root 2000
    // and frame bottom 1200 give 800 > 500, so it counts as shown.
    if (keypadHeight > screenHeight / 4) {
        val location = intArrayOf(0, 0)
        visibilityView.getLocationInWindow(location)

        // Moves visibilityView's bottom edge up to the visible frame bottom; a view ending at 1400
        // with frame bottom 1200 scrolls by 200, and a negative value scrolls the other way.
        val scrollDistance = location[1] + visibilityView.height - r.bottom

        // keyboard is shown
        layoutView.scrollTo(0, scrollDistance)
        onShow?.invoke()
    } else {
        // keyboard is hidden
        onHide?.invoke()

        layoutView.scrollTo(0, 0)
    }
}

/**
 * Returns the position either way, so callers can check NO_POSITION after the callback was
 * skipped.
 */
inline fun RecyclerView.ViewHolder.callWithAdapterPosition(
    function: (pos: Int) -> Unit
): Int {
    adapterPosition.let {
        if (it != RecyclerView.NO_POSITION) {
            function(it)
        }
        return it
    }
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

/**
 * Returns null and skips the callback when the view has no layout params yet.
 */
inline fun View.updateLayoutParams(function: (params: ViewGroup.LayoutParams) -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    layoutParams?.run {
        layoutParams = function(this)
        requestLayout()
        return layoutParams
    }
    return null
}

fun View.showKeyboard() {
    val inputMethodManager =
        (context.getSystemService(StringDecoder.decryptString(byteArrayOf(), 231)) as InputMethodManager)
    inputMethodManager.showSoftInput(this, 0)
}

fun View.hideKeyboard() {
    val inputMethodManager =
        (context.getSystemService(StringDecoder.decode(byteArrayOf(), 115)) as InputMethodManager)
    inputMethodManager.hideSoftInputFromWindow(
        windowToken,
        0
    )
}

fun View.attachKeyboardListener(
    visibilityView: View,
    onShow: (() -> Unit)? = null,
    onHide: (() -> Unit)? = null
) {
    viewTreeObserver.addOnGlobalLayoutListener {
        onKeyboardLayoutChanged(this, visibilityView, onShow, onHide)
    }
}

/**
 * Returns false when the parent is null or not a ViewGroup.
 */
fun View.removeFromParent() : Boolean {
    (parent as? ViewGroup)?.apply {
        removeView(this@removeFromParent)
        return true
    }
    return false
}
