/*
 * Base fragment that builds a data binding and a view model from the subclass's two type arguments
 * by reflection, then drives a loading overlay and a one-time visibility callback from them.
 * onCreateView inflates the binding, onViewCreated obtains the view model and starts observing its
 * state, and a frame callback posted from onActivityCreated attaches the lifecycle owner and calls
 * onBindingCreated. Loading states restart the overlay, while Empty and MessageState dismiss it.
 * Hidden changes, visible hints and onResume feed shared flags so onFirstVisible runs once per
 * view, and onDestroyView resets them.
 */
package app.ui.base.fragment

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.toast.ToastView
import com.u.boh.StringDecoder
import app.common.ui.AdRenderer
import app.common.ui.fragment.BaseFragment
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<T : ViewDataBinding, M : BaseViewModel> :
    BaseFragment() {

    lateinit var viewModel: M
    lateinit var binding: T

    private var loadingDialog: ToastView? = null
    private var visibleToUser = false
    private var hintSet = false
    private var resumed = false
    private var dispatchedVisible = false

    /**
     * The ToastView is created on first use and reused afterwards; requireActivity throws if the
     * fragment is not attached.
     */
    fun showLoading(message: String = StringDecoder.decryptString(byteArrayOf(), 192)) {
        if (loadingDialog == null) {
            loadingDialog = ToastView(requireActivity())
        }
        loadingDialog!!.showMessage(message)
    }

    fun hideLoading() {
        loadingDialog?.hide()
    }

    fun dismissLoading() {
        loadingDialog?.setDismissed(false)
        hideLoading()
    }

    /**
     * With no dialog yet, the first setDismissed call is skipped, showLoading creates the dialog,
     * and the last call then reaches it.
     */
    fun restartLoading(message: String = StringDecoder.decode(byteArrayOf(), 4)) {
        loadingDialog?.setDismissed(false)
        showLoading(message)
        loadingDialog?.setDismissed(true)
    }

    override fun isLoadingCancelable() = false
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle owner and onBindingCreated are deferred to the next frame rather than run
        // inside this callback.
        postFrameCallback2()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflateBinding(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flags lets onFirstVisible run again for a recreated view.
        binding.apply {
            unbind()
            lifecycleOwner = null
        }
        dispatchedVisible = false
        visibleToUser = false
        hintSet = false
        resumed = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleToUser = !hidden
        tryDispatchVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        hintSet = true
        tryDispatchVisible()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
        resumed = true
        // Without any setUserVisibleHint call, visibility falls back to the hidden state, so a
        // plainly added fragment counts as visible once resumed.
        if (!hintSet) {
            visibleToUser = !isHidden
        }
        tryDispatchVisible()
    }

    open fun onBindingCreated() {}

    open fun isLightStatusBar() = false

    open fun isLazyLoadEnabled() = false

    open fun onFirstVisible() {}

    open fun onReady() {}

    open fun showMessage(message: String) {}

    override fun setupStatusBar() {
        AdRenderer.create(this).apply {
            setLightStatusBar(isLightStatusBar())
            setStatusBarOverlay(true)
        }.commit()
    }

    private fun postFrameCallback2() {
        Choreographer.getInstance().postFrameCallback {
            // Here this is the fragment itself, not viewLifecycleOwner.
            binding.lifecycleOwner = this
            onBindingCreated()
        }
    }

    // The second type argument of the subclass is the view model class.
    private fun initViewModel() {
        try {
            // For Foo : BaseBindingFragment<FooBinding, FooViewModel>, actualTypeArguments is
            // [FooBinding, FooViewModel], so this cast needs the direct superclass to be this
            // generic type.
            val type = javaClass.genericSuperclass as ParameterizedType
            val javaClass2 = type.actualTypeArguments[1] as Class<BaseViewModel>
            // ViewModelProvider(this) scopes the view model to the fragment, so one instance
            // outlives view recreation while observeState subscribes again for each new view.
            viewModel = ViewModelProvider(this).get(javaClass2) as M
            observeState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, the observer is removed when the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { fragmentHelperBase ->
            if (fragmentHelperBase == Loading.INSTANCE) {
                restartLoading()
                return@observe
            }
            if (fragmentHelperBase == Empty.INSTANCE) {
                dismissLoading()
                return@observe
            }
            // A MessageState with a null message only dismisses the overlay; states matching no
            // branch are ignored.
            if (fragmentHelperBase is MessageState) {
                dismissLoading()
                fragmentHelperBase.message?.let {
                    showMessage(it)
                }
            }
        }
    }

    // Creates the binding from the first type argument through its static factory method.
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            val clazz = type.actualTypeArguments[0] as Class<*>
            // the binding's static factory is found by its parameters; its name is among the hidden strings
            val declaredMethod: Method = clazz.declaredMethods.firstOrNull {
                // Only the first declared static method taking (LayoutInflater, ViewGroup,
                // boolean) is used.
                java.lang.reflect.Modifier.isStatic(it.modifiers) && it.parameterTypes.contentEquals(
                    arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
            } ?: throw NoSuchMethodException(StringDecoder.decryptString(byteArrayOf(), 110))
            // Passing false leaves the root detached, so the fragment manager can attach it to the
            // container.
            binding = declaredMethod.invoke(null, inflater, container, false) as T
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // Each caught failure ends here and yields a null view.
        return null
    }

    // Calls onFirstVisible once, when the fragment is both visible and resumed.
    private fun tryDispatchVisible() {
        // Example: resumed with the hint true gives one call; later hide and show cycles do
        // nothing until onDestroyView clears dispatchedVisible.
        if (!dispatchedVisible && visibleToUser && resumed) {
            onFirstVisible()
            dispatchedVisible = true
        }
    }
}
