/*
 * Hosts a single Fragment that is chosen while access is checked and placed into containerId.
 * checkAccess calls loadFragment, which first takes a fragment from FragmentCache and otherwise
 * instantiates the class named in this activity's manifest meta-data; access passes only if one of
 * these yields a fragment. onCreate wires the toolbar's navigation button and the system back
 * button to the same pop-or-finish step, ends the activity when initOk is false, and otherwise
 * commits the fragment. hostViewCache memoizes findViewById results by id.
 */
package com.soldavia.billing

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.logging.Log2
import app.ui.base.PresenterActivity
import app.ui.task.FragmentCache
import app.util.codec.decryptString
import com.mqa.app.R
import com.u.boh.StringDecoder

open class FragmentHostActivity : PresenterActivity() {

    companion object {
        @JvmField
        val prefixTag = StringDecoder.decryptString(byteArrayOf(), 93)

        @JvmField
        val logTag = StringDecoder.decryptString(byteArrayOf(), 44)
    }

    /**
     * Entries stay until clearViewCache runs, so views replaced after lookup keep returning their
     * old instance.
     */
    @JvmField
    val hostViewCache = mutableMapOf<Int, View>()
    /**
     * Defaults to the window's content view; change it before onCreate commits, or the fragment
     * lands in the default container.
     */
    var containerId: Int = android.R.id.content
    var currentFragment: Fragment? = null
        private set

    override fun checkAccess(): Boolean {
        // Sets currentFragment as a side effect; onCreate commits whatever this left there.
        loadFragment()
        return currentFragment != null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<Toolbar?>(R.id.l4i)?.setNavigationOnClickListener { onNavigationClick(it) }
        // The callback is created enabled, so it handles every back press and routes it to
        // popFragmentOrFinish.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            },
        )
        if (!initOk) {
            finishActivity()
            return
        }
        // The fragment's class name serves as its tag, and replace removes anything already in
        // containerId.
        currentFragment?.let { fragment ->
            supportFragmentManager
                .beginTransaction()
                .replace(containerId, fragment, fragment::class.java.name)
                .commit()
        }
    }

    override fun initView() {}

    override fun findCachedView(id: Int): View? =
        hostViewCache.getOrPut(id) {
            // The non-local return leaves findCachedView with null before getOrPut stores
            // anything, so a missing id is not cached and is searched again next time.
            findViewById<View?>(id) ?: return null
        }

    override fun clearViewCache() {
        hostViewCache.clear()
    }

    private fun handleBack() {
        popFragmentOrFinish()
    }

    private fun loadFragment() {
        FragmentCache.getInstance()
        // The as? cast turns a missing or non-Fragment cache entry into null, which triggers the
        // meta-data fallback.
        currentFragment = FragmentCache.getInstance().take(decryptString(byteArrayOf(), 81)) as? Fragment

        if (currentFragment == null) {
            val key = StringDecoder.decryptString(byteArrayOf(), 114)
            val start = System.currentTimeMillis()

            // Fall back to the fragment class named in this activity's meta-data
            val actInfo = try {
                // Any exception here, such as an unknown component, gives null, so currentFragment
                // simply stays null.
                packageManager.getActivityInfo(
                    ComponentName(this, this::class.java),
                    PackageManager.GET_META_DATA,
                )
            } catch (e: Exception) {
                null
            }
            val className = actInfo?.metaData?.getString(StringDecoder.decryptString(byteArrayOf(), 218))
            if (!className.isNullOrEmpty()) {
                currentFragment = try {
                    // Needs a public no-argument constructor; any reflection failure or a class
                    // that is not a Fragment leaves currentFragment null, and checkAccess then
                    // returns false.
                    Class.forName(className).getConstructor().newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }

            // Milliseconds spent on the fallback alone; a lookup started at 1000 and finished at
            // 1012 logs 12.
            val time = System.currentTimeMillis() - start
            Log2.getLoggerForTag(decryptString(byteArrayOf(), 16))
                .info("", "[" + key + decryptString(byteArrayOf(), 96) + time + decryptString(byteArrayOf(), 31))
        }
    }

    private fun popFragmentOrFinish() {
        // Pops one back-stack entry if there is one, otherwise finishes the activity; the toolbar
        // and the back button share this path.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    private fun onNavigationClick(view: View) {
        popFragmentOrFinish()
    }
}
