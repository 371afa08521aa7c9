/*
 * Builds and manages the fragments behind a TabLayout whose tabs correspond one to one with a list
 * of FragmentItem objects. load fills in each enabled item's fragment, and filterAvailable then
 * keeps only the items that ended up with one. The tab lookups treat an item's index in that list
 * as its tab position, and the update helpers use this to drive a PlayerControl custom view.
 * createFragment turns a TabConfig into an Observable of a Fragment, and defaultConfigs reads the
 * four configured tab slots. The broadcast helpers send progress and position values as in-process
 * local broadcasts.
 */
package tabs

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.base.PresenterActivity
import app.binding.layout2.SdkEntry
import app.config7.ConfigReader
import app.ads.config.SdkConfig
import app.ui.fragment.log.Logger2
import app.databinding.fragment.FragmentProviderImpl
import app.main.sdk.ui.provider.GalleryViewModel
import app.ui.fragment.item.FragmentItem
import app.player.control.PlayerControl
import com.google.android.material.tabs.TabLayout
import com.u.boh.StringDecoder
import io.reactivex.rxjava3.core.Observable

/**
 * Tab and fragment helpers: provides fragments for tab configurations,
 * looks up tabs by item type, updates the tab views and sends local
 * broadcasts.
 */
object TabManager {

    /**
     * Decoded once, when the object is first initialised, and exposed to Java as a static field.
     */
    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), 250)

    // ── FragmentItem helpers ─────────────────────────────────────────

    private fun findFirstByType(items: List<FragmentItem>, type: Int): FragmentItem? {
        // The linear scan returns the first match, so among items that share a type the earliest
        // one wins; an empty list gives null.
        for (item in items) {
            if (item.type == type) return item
        }
        return null
    }

    fun filterAvailable(items: List<FragmentItem>): MutableList<FragmentItem> {
        // Works on a copy, so the caller's list is left unchanged; removal goes through the
        // iterator, which avoids a ConcurrentModificationException during the loop.
        val driven = items.toMutableList()
        val it = driven.iterator()
        while (it.hasNext()) {
            val candidate = it.next()
            // Drops disabled items and items whose fragment is still null, for example because
            // load failed for them.
            if (!candidate.isEnabled || candidate.fragment == null) {
                it.remove()
            }
        }
        return driven
    }

    private fun indexOfType(items: List<FragmentItem>, type: Int): Int {
        for (i in items.indices) {
            // The position found here is passed straight to getTabAt, so tabs must have been added
            // in the same order as the items list.
            if (items[i].type == type) return i
        }
        return -1
    }

    fun getTabAtType(header: TabLayout, items: List<FragmentItem>, type: Int): TabLayout.Tab? {
        val index = indexOfType(items, type)
        // A negative index means no item has this type; getTabAt itself also returns null for an
        // index beyond the tab count.
        if (index < 0) {
            Logger2.logDebug(StringDecoder.decryptString(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 234) + type)
            return null
        }
        return header.getTabAt(index)
    }

    fun load(items: List<FragmentItem>) {
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 192), StringDecoder.decode(byteArrayOf(), 67))
        // Runs synchronously on the calling thread and may block; it fills fragment on each
        // enabled item that still lacks one.
        for (item in items) {
            // 忽略关闭的
            if (!item.isEnabled) {
                Logger2.logDebug(
                    StringDecoder.decryptString(byteArrayOf(), 216),
                    StringDecoder.decode(byteArrayOf(), 65) + item.label + StringDecoder.decryptString(byteArrayOf(), 255)
                )
                continue
            }

            // Items that already hold a fragment are skipped, so calling load again only retries
            // the ones that failed.
            if (item.fragment != null) continue

            var fragment: Fragment? = null
            try {
                val created = item.createFragment()
                if (created == null) {
                    // Used only when createFragment returns null; blockingFirst waits for the
                    // first emission and throws if the stream errors or completes empty.
                    val observable = item.observeFragments()
                    if (observable != null) {
                        fragment = observable.blockingFirst()
                    }
                } else {
                    fragment = created
                }
            } catch (th: Throwable) {
                // Any failure is swallowed here, which leaves fragment null so filterAvailable
                // later removes the item.
                th.printStackTrace()
            }
            // Assigned even when null, which overwrites nothing because only items with no
            // fragment reach this point.
            item.fragment = fragment
        }
        Logger2.logDebug(StringDecoder.decryptString(byteArrayOf(), 31), StringDecoder.decode(byteArrayOf(), 143))
    }

    // ── Broadcast helpers ───────────────────────────────────────────

    fun sendStateBroadcast(context: Context, progress: Int, flag: Boolean) {
        Logger2.logDebug(
            StringDecoder.decryptString(byteArrayOf(), 46),
            StringDecoder.decryptString(byteArrayOf(), 138) + progress + StringDecoder.decode(byteArrayOf(), 26) + flag
        )
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 136))
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 17), progress)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 234), flag)
        // Delivered only to receivers registered with the same LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun sendPositionBroadcast(context: Context, index: Int, message: Int) {
        Logger2.logDebug(
            StringDecoder.decryptString(byteArrayOf(), 49),
            StringDecoder.decryptString(byteArrayOf(), 213) + index + StringDecoder.decryptString(byteArrayOf(), 166) + message
        )
        val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 222))
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 103), index)
        intent.putExtra(StringDecoder.decryptString(byteArrayOf(), 107), message)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    // ── Fragment provisioning ────────────────────────────────────────

    /**
     * 用于获取 fragment Observable
     */
    fun createFragment(activity: FragmentActivity, config: SdkConfig.TabConfig, second: Boolean = true): Observable<Fragment> {
        val type = config.type
        // Dispatches on the config's type string; every failing case is returned as
        // Observable.error instead of being thrown, so callers see it in their subscription.
        return if (type == StringDecoder.decode(byteArrayOf(), 242)) {
            // When this flag is on, the first type yields an error in place of a gallery fragment.
            if (SdkEntry.isFlagEnabled()) {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 12)))
            } else {
                val viewModel = GalleryViewModel(config, activity, second, false)
                viewModel.fragmentStream()
            }
        } else if (type == StringDecoder.decryptString(byteArrayOf(), 249)) {
            // The second type needs a PresenterActivity; any other activity yields an error.
            if (activity !is PresenterActivity) {
                Observable.error(IllegalStateException(StringDecoder.decode(byteArrayOf(), 45)))
            } else {
                val provider = FragmentProviderImpl(activity, config)
                provider.getFragmentStream()
            }
        } else {
            // Any unrecognised type yields an error.
            Observable.error(IllegalStateException(StringDecoder.decryptString(byteArrayOf(), 148)))
        }
    }

    fun updateTabView(header: TabLayout, item: List<FragmentItem>, type: Int, value: Boolean) {
        val tab = getTabAtType(header, item, type)
        if (tab == null) {
            Logger2.logDebug(StringDecoder.decryptString(byteArrayOf(), 144), StringDecoder.decode(byteArrayOf(), 77) + type)
            return
        }
        val v = tab.customView
        // Custom views that are not PlayerControl are silently left unchanged.
        if (v is PlayerControl) {
            v.setPlaying(value)
        }
    }

    fun setTabViewValue(view: TabLayout, item: List<FragmentItem>, type: Int, value: Int) {
        val tab = getTabAtType(view, item, type)
        if (tab == null) {
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 22), StringDecoder.decryptString(byteArrayOf(), 28) + type)
            return
        }
        val v = tab.customView
        if (v is PlayerControl) {
            v.setProgress(value)
        }
    }

    fun getDefaultByType(type: String): SdkConfig.TabConfig? {
        return findConfigByType(defaultConfigs, type)
    }

    val defaultConfigs: List<SdkConfig.TabConfig?>
        get() {

            // A new list is built on each read, with a fixed four slots in order; a slot is null
            // when the config or its typeC section is missing.
            val configs = ArrayList<SdkConfig.TabConfig?>()
            configs.add(ConfigReader.config?.typeC?.tabOne)
            configs.add(ConfigReader.config?.typeC?.tabTwo)
            configs.add(ConfigReader.config?.typeC?.tabThree)
            configs.add(ConfigReader.config?.typeC?.tabFour)
            return configs
        }

    fun findConfigByType(items: List<SdkConfig.TabConfig?>, type: String): SdkConfig.TabConfig? {
        for (config in items) {
            // Null entries never match, because a null compared with a non-null type is false; the
            // first matching config wins.
            if (config?.type == type) return config
        }
        return null
    }
}
