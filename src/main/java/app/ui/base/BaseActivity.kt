/*
 * Base activity whose onCreate runs initArgs, then checkAccess, then initView only when access
 * passed, and otherwise calls finishPage instead. Cleanup runs once through the cleanedUp flag, in
 * onPause when the activity is finishing or in onDestroy. Views found by id are kept in viewCache.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qq.e.base.IBase
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

abstract class BaseActivity : AppCompatActivity(), PageNamed, IBase {
    val viewCache: Map<Int, View?> = mutableMapOf()
    var dataRef: AtomicReference<Any> = AtomicReference()
    var initOk = true
        private set

    /**
     * Runs onCleanup at most once, from whichever of onPause or onDestroy reaches it first.
     */
    private fun cleanup() {
        if (!cleanedUp) {
            cleanedUp = true
            onCleanup()
        }
    }

    abstract fun initView()

    open fun initArgs(savedInstanceState: Bundle?) {
    }

    open fun checkAccess(): Boolean {
        return true
    }

    fun getScope(): CoroutineScope {
        return lifecycleScope
    }

    open fun finishPage() {
        finish()
    }

    open fun finishActivity() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArgs(savedInstanceState)
        // initOk stays false after a refusal, so subclasses can tell that initView never ran.
        initOk = checkAccess()
        if (!initOk) {
            finishPage()
            return
        }
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        cleanup()
    }

    override fun onPause() {
        super.onPause()
        // Cleaning up in onPause while finishing lets resources go before onDestroy, which comes
        // later.
        if (isFinishing) {
            cleanup()
        }
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * An absent entry and a null entry look the same, so ids with no view are searched again on
     * each call; only found views are stored.
     */
    open fun findCachedView(id: Int): View? {
        var cache = viewCache[id]
        if (cache == null) {
            cache = findViewById(id)
            if (cache != null) (viewCache as MutableMap<Int, View?>)[id] = cache
        }
        return cache
    }

    open fun onCleanup() {}

    open fun clearViewCache() {
        (viewCache as MutableMap<Int, View?>).clear()
    }

    private var cleanedUp = false
}
