/*
 * Shows a centered confirmation dialog that back presses and outside touches cannot close, sized
 * to the screen width minus DensityConverter.toDp(80f) and to the height of its content. The first
 * text view runs the full close path: DialogHelper.resetDialog, a dismiss that tolerates state
 * loss, then ActivityTracker.clearCurrentActivity on the host activity. The second text view only
 * dismisses.
 */
package app.dialog.confirm

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.binding.util2.DensityConverter
import app.databinding.zjl.ZjlBinding
import app.entry.dialog.DialogHelper
import app.ui.fragment.base.BaseDialogFragment
import app.ui.util2.ActivityTracker
import com.mqa.jdsjzh.R

class ConfirmDialogFragment : BaseDialogFragment<ZjlBinding>(R.layout.zjl) {

    override val width: Int
        get() = resources.displayMetrics.widthPixels - DensityConverter.toDp(80f)

    override val height: Int = WindowManager.LayoutParams.WRAP_CONTENT

    override val gravity: Int
        get() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelable off, the dialog closes only through the two text views or a direct call
        // to dismissAndNotify.
        isCancelable = false
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.firstText.setOnClickListener {
            onCloseRequested()
        }

        // Only closes the dialog, without the reset and notification done by dismissAndNotify
        binding.secondText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Removes the window's default background, so only the layout's own background is drawn.
        dialog?.window?.setBackgroundDrawable(null)
    }

    fun dismissAndNotify() {
        DialogHelper.resetDialog()
        dismissAllowingStateLoss()
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // method must only run while the fragment is added.
        ActivityTracker.clearCurrentActivity(requireActivity())
    }

    fun onCloseRequested() {
        dismissAndNotify()
    }

    companion object {
        @JvmStatic
        fun newInstance(): ConfirmDialogFragment {
            // Every instance gets a non-null, empty arguments Bundle.
            val args = Bundle()
            val fragment = ConfirmDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
