/*
 * Dialog fragment base that builds its root view once through createView and returns that same
 * view on later onCreateView calls, detaching it from its old parent first. It hands out a
 * LifecycleBoundDisposable transformer through provideProvider, offers coroutine scopes for itself
 * and for a PresenterActivity host, skips show calls while already added, and caches views found
 * by id until onDestroyView.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.binding.component.ScopedComponent
import app.model.resource.LifecycleBoundDisposable
import app.ui.view.removeFromParent
import kotlinx.coroutines.CoroutineScope

abstract class PresenterDialogFragment : AppCompatDialogFragment(), ScopedComponent, PageNamed {
    var rootView: View? = null
    var keepOnStop = false
    val viewCache: Map<Int, View?> = mutableMapOf()
    private val presenter by lazy { LifecycleBoundDisposable(this) }

    /**
     * Calls listener only when the host activity is an A; when it is not, or the fragment is
     * detached, nothing happens.
     */
    inline fun <reified A> withActivity(listener: (A) -> Unit) {
        (activity as? A)?.let { listener(it) }
    }

    override fun <T> provideProvider(): LifecycleBoundDisposable.TakeUntilTransformer<T> = presenter.untilDisposed()

    fun getScope(): CoroutineScope {
        return lifecycleScope
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view can have only one parent, so the reused root must leave its old container before
        // being returned.
        val cached = rootView
        if (cached != null) {
            cached.removeFromParent()
            return cached
        }
        rootView = createView(inflater, container, savedInstanceState)
        return rootView
    }

    fun getHostScope(): CoroutineScope? {
        // Null when the host is not a PresenterActivity or the fragment has no activity.
        return (activity as? PresenterActivity)?.getScope()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skipping when already added keeps the same fragment from being added a second time.
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns 0 when skipped, in place of the commit id from the transaction.
        return if (!isAdded) super.show(transaction, tag) else 0
    }

    override fun getPageName(): String {
        return ""
    }

    open fun findCachedView(id: Int): View? {
        var cache = viewCache[id]
        if (cache == null) {
            // Searches under the fragment's view, so it finds nothing before onCreateView or after
            // that view is gone.
            cache = view?.findViewById(id)
            if (cache != null) (viewCache as MutableMap<Int, View?>)[id] = cache
        }
        return cache
    }

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    open fun clearViewCache() {
        (viewCache as MutableMap<Int, View?>).clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the torn-down view, so they are dropped; rootView itself is
        // kept for reuse by onCreateView.
        clearViewCache()
    }
}
