/*
 * Fragment with a light status bar whose only behavior is an image click that sends a request with
 * a decoded string, while initViews does nothing.
 */
package app.binding.router

import app.binding.router.databinding.ImageBinding
import androidx.lifecycle.ViewModelProvider
import app.tracker.views.sendRequest
import app.tracker.views.setOnClick
import app.ui.fragment.base.BaseBindingFragment
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

class ImageFragment : BaseBindingFragment<ImageBinding,QuizViewModel>(R.layout.w1h) {

    override fun createViewModel() = ViewModelProvider(this).get(QuizViewModel::class.java)

    override fun getLightStatusBarFlag(): Boolean = true


    override fun initViews() {

    }

    override fun initData() {
        // Each click sends a request using the clicked view's context.
        binding.imageView.setOnClick {
            sendRequest(it.context, StringDecoder.decode(byteArrayOf(), 109))
        }
    }
}
