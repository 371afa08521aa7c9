/*
 * Two-button dialog: cancel closes it with a plain dismiss(), while confirm closes it through
 * dismissWithResult with the fixed code 999.
 */
package app.countdown

import app.databinding.layout2.dialog.DialogBinding
import app.tracker.views.ViewUtils
import app.ui.fragment.base.BaseDialogFragment
import com.mqa.jdsjzh.R

class ConfirmDialog : BaseDialogFragment<DialogBinding>(R.layout.shf) {
    override fun onViewReady() {
        super.onViewReady()

        ViewUtils.setOnClick(binding.tvCancel) { dismiss() }
        ViewUtils.setOnClick(binding.tvConfirm) { dismissWithResult(999) }
    }
}
