package app.base.view

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's data-bound dialogs. A subclass supplies its content binding through one of
 * the binding hooks, and may size and place the window through the layout hooks; the subclasses
 * use different names for the same hook, so each name falls back to the next.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {

    /** Coroutine scope bound to this dialog's lifecycle. */
    val scope: CoroutineScope get() = lifecycleScope

    private var resultCode: Int? = null

    private var resultEmitter: ObservableEmitter<Int>? = null

    /** Shows the dialog; emits its result code (if one was set) when it is dismissed, then completes. */
    fun showObservable(manager: FragmentManager, tag: String?): Observable<Int> = Observable.create { emitter ->
        resultEmitter = emitter
        show(manager, tag)
    }

    fun showAndObserve(manager: FragmentManager, tag: String?): Observable<Int> = showObservable(manager, tag)

    /** Result handed to the host (fragment result under this dialog's tag) when the dialog is dismissed. */
    fun setResultCode(code: Int) {
        resultCode = code
    }

    fun setResult(code: Int) = setResultCode(code)

    fun setDismissState(code: Int) = setResultCode(code)

    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun onCreateContentBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding? = null

    /** Height of the list dialogs; the default window height. */
    open fun getPeekHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Width of the list dialogs (screen width less the margins); the default window width. */
    open fun getExpandedHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDialogWidth(): Int = getExpandedHeight()

    open fun getDialogHeight(): Int = getPeekHeight()

    open fun dialogWidth(): Int = getDialogWidth()

    open fun dialogHeight(): Int = getDialogHeight()

    open fun getWindowWidth(): Int = dialogWidth()

    open fun getWindowHeight(): Int = dialogHeight()

    /** Gravity of the window (for example Gravity.TOP or Gravity.CENTER_HORIZONTAL). */
    open fun dialogMarginTop(): Int = Gravity.CENTER

    open fun getLayoutGravity(): Int = dialogMarginTop()

    /** Window background; null keeps the theme's. */
    open fun dialogBackground(): Drawable? = null

    open fun getBackgroundDrawable(): Drawable? = dialogBackground()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
            ?: createBindingView(inflater, container)
            ?: onCreateBinding(inflater, container)
            ?: onCreateContentBinding(inflater, container)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
            window.setLayout(getWindowWidth(), getWindowHeight())
            window.setGravity(getLayoutGravity())
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val code = resultCode
        resultEmitter?.let { emitter ->
            resultEmitter = null
            if (code != null) emitter.onNext(code)
            emitter.onComplete()
        }
        code ?: return
        if (isAdded && tag != null) {
            parentFragmentManager.setFragmentResult(tag!!, Bundle().apply { putInt(RESULT_CODE, code) })
        }
    }

    companion object {
        const val RESULT_CODE = "resultCode"
    }
}
