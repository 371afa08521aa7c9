/*
 * Displays details of the current page configuration in a bound layout. initViews places two child
 * fragments, sets the name text from a session token, starts the observers in initData and loads
 * content into the container view through LifecycleBridge. Each SessionStore.pageState emission is
 * forwarded to HistoryStore as pages and pageSize, then rewrites the time, count and info texts.
 * Each view model emission appends to infoText, so that text depends on which observer fired last.
 */
package app.binding.layouts

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import app.almanac.calendar.CalendarHelper
import app.application.replaceFragment
import app.binding.activity.DialogCallback
import app.binding.activity.LifecycleBridge
import app.binding.activity.ViewGroupActivityProvider
import app.binding.model2.Point2
import app.fragment.loader2.FragmentLoader
import app.history.store.HistoryStore
import app.model.page.PageConfig
import app.session.SessionStore
import app.ui.binding3.AbstractLayoutBinding
import app.ui.fragment.base.BaseBindingFragment
import app.util.codec.decryptString
import app.ui.util2.DateFormatter

class DetailFragment :  BaseBindingFragment<AbstractLayoutBinding, DataViewModel>(
    R.layout.qrn
) {

    override fun createViewModel() = ViewModelProvider(this).get(DataViewModel::class.java)

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch a released binding.
        SessionStore.pageState.observe(viewLifecycleOwner) { result ->
            postState(result)
            binding.timeText.text =
                "${DateFormatter.format2(result.timestamp, StringDecoder.decode(byteArrayOf(), 199))}${decryptString(byteArrayOf(), 68)}"+
                        "${CalendarHelper.instance.weekdayName(result.version)}"
            // Shows the first non-empty value among title, url and author, for example title ""
            // and url "x" gives "x".
            binding.countText.text =
                if (result.title.isNotEmpty()) result.title else if (result.url.isNotEmpty()) result.url else if (result.author.isNotEmpty()) result.author else ""
            // Hidden exactly when all three values are empty, which is when the text above falls
            // back to "".
            binding.countText.visibility =
                if (result.title.isNotEmpty() || result.url.isNotEmpty() || result.author.isNotEmpty()) View.VISIBLE else View.GONE
            binding.infoText.text =
                "${CalendarHelper.instance.weekOfYear(result.pageId, result.pages, result.pageSize)}${decryptString(byteArrayOf(), 213)}${CalendarHelper.instance.weekdayName(result.version)}"
        }
        // Every emission appends again to infoText, so text "A" with ji "B" becomes "A B", and it
        // only resets when pageState rewrites it.
        viewModel.liveData.observe(viewLifecycleOwner) { info ->
            binding.statusText.text = info.yinli?.replace(decryptString(byteArrayOf(), 70), StringDecoder.decode(byteArrayOf(), 57)) ?: ""
            binding.infoText.text = binding.infoText.text.toString() + " " + info.ji
        }
    }

    fun postState(result: PageConfig) {
        // postValue delivers on the main thread, and if several values are posted before delivery
        // only the last one is dispatched.
        HistoryStore.updates.postValue(Point2(result.pages, result.pageSize))
    }

    override fun initViews() {
        replaceFragment(
            childFragmentManager,
            R.id.etu,
            FragmentLoader.getFragment(decryptString(byteArrayOf(), 4))
        )
        replaceFragment(
            childFragmentManager,
            R.id.lzr,
            FragmentLoader.getFragment(StringDecoder.decode(byteArrayOf(), 248))
        )
        binding.nameText.text = SessionStore.randomToken()
        initData()
        loadAd()
    }

    fun loadAd() {
        LifecycleBridge.load(
            lifecycle,
            name = LifecycleBridge.defaultName,
            key = LifecycleBridge.defaultKey,
            // Pass the explicit Container View to the provider
            provider = ViewGroupActivityProvider(binding.container),
            type = 1,
            callback = Callback2()
        )
    }

    class Callback2 : DialogCallback {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
