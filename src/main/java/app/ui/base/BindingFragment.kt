package app.ui.base

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope

/**
 * Base Fragment whose content view is the root of a data binding.
 *
 *   class MyFragment : BindingFragment<FragMyBinding>() {
 *       override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
 *           FragMyBinding.inflate(inflater, container, false)
 *
 *       override fun onBindingReady() {
 *           // init views, view models, observers
 *       }
 *   }
 *
 * [onBindingReady] is posted by [Choreographer] to the frame after [onActivityCreated],
 *   once [binding] has this fragment as its lifecycle owner.
 */
abstract class BindingFragment<T : ViewDataBinding> : BaseCompatFragment() {

    lateinit var binding: T

    fun requireBinding(): T = binding

    fun getBinding2(): T = binding

    /** The scope of the view's lifecycle, for work that updates the views. */
    fun uiScope() = viewLifecycleOwner.lifecycleScope

    fun hasBinding(): Boolean {
        return this::binding.isInitialized
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleBinding()
    }

    /**
     * On the next frame, set the lifecycle owner of [binding] and call [onBindingReady].
     */
    private fun scheduleBinding() {
        Choreographer.getInstance().postFrameCallback {
            // Ensures auto binding works as expected.
            binding.lifecycleOwner = this
            // Continues with normal initialization.
            onBindingReady()
        }
    }

    override fun onViewReady() {
    }

    open fun onBindingReady() {
        // This is where to get stuff going.
        // Called on the frame after the binding got its lifecycle owner.
    }

    /**
     * Creates the binding whose root becomes the content view of this Fragment.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.apply {
            unbind()
            lifecycleOwner = null
        }
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun getLayoutId(): Int {
        return 0
    }

}
