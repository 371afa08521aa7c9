package app.ui.toast

import android.app.Activity
import android.app.Dialog
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The loading dialog of a screen: a spinner and a message.
 */
class ToastView(activity: Activity) : Dialog(activity) {

    private val messageView = TextView(activity)

    init {
        setContentView(LinearLayout(activity).apply {
            val padding = (16 * activity.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(activity))
            addView(messageView)
        })
    }

    fun showMessage(message: String) {
        messageView.text = message
        if (!isShowing) show()
    }

    override fun hide() {
        if (isShowing) dismiss()
    }

    /** Whether the user may cancel the dialog. */
    fun setDismissed(cancelable: Boolean) {
        setCancelable(cancelable)
    }
}
