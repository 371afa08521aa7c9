/*
 * Shows a full-screen dialog that hosts a child fragment obtained from RouteLauncher for a path,
 * title and group read from the fragment arguments. After the activity is created, it makes the
 * window's status bar transparent and copies the three arguments into the public fields. The
 * toolbar then shows the title and dismisses the dialog on navigation click, and the routed
 * fragment is added into the binding's container. Dismissal records state 1 through
 * setDismissState.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.base.view.BaseDialogFragment
import O00.oOOo0oo0.oo0OO0o0.oOooOO.web.RouteLauncher
import app.report.StatusBarUtils
import app.ui.binding.AdLiveResult
import app.util.codec.decryptString
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

/**
 * WebDialogFragment class handles  web dialog fragment logic and operations
 */
open class WebDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in createBinding; onActivityCreated reads it, and a lateinit read before
     * assignment throws.
     */
    private lateinit var binding: AdLiveResult

    @JvmField
    var title: String = ""
    @JvmField
    var path: String = ""
    @JvmField
    var group: String = ""

    override fun dialogBackground(): Drawable =
        ResourcesCompat.getDrawable(resources, android.R.color.white, null)!!

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = AdLiveResult.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { StatusBarUtils.instance.setTransparentStatusBar(it) }

        // A missing key yields the empty default, but when arguments itself is null the chain
        // returns null and toString turns it into the text "null".
        title = arguments?.getString(decryptString(byteArrayOf(), 131), "").toString()
        path = arguments?.getString(StringDecoder.decode(byteArrayOf(), 214), "").toString()
        group = arguments?.getString(decryptString(byteArrayOf(), 195), "").toString()

        binding.toolbar.setTitle(title)
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        val context = requireContext()
        // The request carries exactly the values just stored in the fields, so the routed fragment
        // sees the same path, title and group.
        val request = RouteLauncher.RouteRequest(path = path, title = title, group = group)
        val fragment = RouteLauncher.getRouteService(context, request)

        // Uses childFragmentManager so the routed fragment is tied to this dialog's lifecycle
        // rather than the activity's.
        childFragmentManager.beginTransaction().apply {
            add(binding.container.id, fragment, StringDecoder.decode(byteArrayOf(), 231))
        }.commit()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        setDismissState(1)
    }

    override fun getTheme(): Int = R.style.fda
    override fun dialogMarginTop(): Int = 0x31
    /**
     * -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, used here for both width and height.
     */
    override fun dialogWidth(): Int = -1
    override fun dialogHeight(): Int = -1
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 198)

        /**
         * Returns a fragment without arguments; unless the caller sets them, onActivityCreated
         * stores "null" in all three fields.
         */
        @JvmStatic
        fun newInstance() = WebDialogFragment()

    }
}
