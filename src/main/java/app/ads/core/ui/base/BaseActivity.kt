package app.ads.core.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the ad pages: binds [getLayoutId], makes the page's view model, then reads the intent,
 * sets the window up and tells the page it is ready.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    private lateinit var binding: B
    protected lateinit var viewModel: VM
        private set

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    open fun readIntent(savedInstanceState: Bundle?) {}

    open fun setupWindow() {}

    open fun onPageReady() {}

    fun getBinding(): B = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        readIntent(savedInstanceState)
        setupWindow()
        onPageReady()
    }
}
