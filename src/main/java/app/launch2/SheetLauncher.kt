/*
 * Opens page dialogs for a URL and asks the ad manager to preload a URL or check whether it is
 * cached. storePage and isCached hand off to the AdManager singleton. The show methods build
 * PageDialogFragment.Options and pass them to one of two helpers, which create the fragment
 * through its factory and show it on the given FragmentManager. The helpers differ by callback
 * type: Envelope consumers go to the fragment directly, while AdState consumers are first wrapped
 * in a ResultAdapter.
 */
package app.launch2

import androidx.fragment.app.FragmentManager
import app.binding.callback.ValueConsumer
import app.item.Envelope
import app.launch.SessionChecker
import app.model.descriptor.AdState
import app.model.descriptor.PreviewRequest
import ads.banner.manager.AdManager
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object SheetLauncher {
    @JvmField val TAG = StringDecoder.decode(byteArrayOf(), 143)

    var enabled = false

    /**
     * Picks the load call by whether a callback is given; with null the default load runs and no
     * result is reported back.
     */
    fun storePage(url: String, callback: ValueConsumer<Envelope<PreviewRequest>>? = null) {
        if (callback != null) AdManager.getInstance().tryLoad(url, callback)
        else AdManager.getInstance().tryLoadDefault(url)
    }

    fun isCached(url: String) = AdManager.getInstance().hasAd(url)

    /**
     * Only this entry takes covertMode as its own parameter; every show method passes false as the
     * third option.
     */
    fun showFull(url: String, fm: FragmentManager, shimmer: Boolean = true, covertMode: Boolean = true, callback: ValueConsumer<Envelope<PreviewRequest>>) {
        showWithTag(PageDialogFragment.Options(url, shimmer, false, covertMode), fm, callback)
    }

    fun showCompact(url: String, fm: FragmentManager, shimmer: Boolean = true, callback: ValueConsumer<Envelope<PreviewRequest>>) {
        showWithTag(PageDialogFragment.Options(url, shimmer, false, shimmer), fm, callback)
    }

    /**
     * Unlike showSheet, this does not consult SessionChecker before showing.
     */
    fun showSimple(url: String, fm: FragmentManager, shimmer: Boolean = true, callback: ValueConsumer<AdState>) {
        showWithCallback(PageDialogFragment.Options(url, shimmer, false, shimmer), fm, callback)
    }

    fun showSheet(url: String, fm: FragmentManager, shimmer: Boolean = true, callback: ValueConsumer<AdState>) {
        // A blocked session reports its state instead of opening the sheet.
        if (SessionChecker.isBlocked()) {
            callback.accept(AdState.BLOCKED)
            return
        }
        showWithCallback(
            PageDialogFragment.Options(url, shimmer, false, shimmer), fm, callback,
        )
    }

    fun showWithCallback(options: PageDialogFragment.Options, fm: FragmentManager, callback: ValueConsumer<AdState>) {
        // The fragment tag is a decoded prefix followed by the URL, so dialogs for different URLs
        // get different tags.
        PageDialogFragment.factory.newInstance(options, PageDialogFragment.ResultAdapter(callback))
            .show(fm, decryptString(byteArrayOf(), 141) + options.url)
    }

    fun showWithTag(options: PageDialogFragment.Options, fm: FragmentManager, callback: ValueConsumer<Envelope<PreviewRequest>>) {
        // The Envelope callback is handed to the factory as is, with no adapter.
        PageDialogFragment.factory.newInstance(options, callback).show(fm, decryptString(byteArrayOf(), 201) + options.url)
    }
}
