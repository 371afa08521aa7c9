/*
 * Adds two things to BaseFragment: a lazily created LifecycleBoundDisposable handed out as
 * take-until transformers, and its own id-to-view cache that replaces the parent's.
 * findViewByIdCached fills that cache from the current view on a miss, and onDestroyView empties
 * it so views from a destroyed hierarchy are not handed back.
 */
package app.ui.base

import android.view.View
import app.binding.component.ScopedComponent
import app.model.resource.LifecycleBoundDisposable

abstract class BaseCompatFragment : BaseFragment(), ScopedComponent {

    /**
     * Created only on the first provideProvider call, bound to this fragment.
     */
    private val storeLazy = lazy { LifecycleBoundDisposable(this) }

    private val disposableProvider: LifecycleBoundDisposable
        get() = storeLazy.value

    override fun <T> provideProvider(): LifecycleBoundDisposable.TakeUntilTransformer<T> =
        disposableProvider.untilDisposed()

    var activityViewCache: MutableMap<Int, View> = mutableMapOf()
        private set

    // Runs the block only when the host activity is of type T
    inline fun <reified T> withActivity(block: (T) -> Unit): T? {
        val activity = activity as? T
        if (activity != null) {
            block(activity)
        }
        return activity
    }

    override fun findViewByIdCached(viewId: Int): View? {
        val cached = activityViewCache[viewId]
        if (cached != null) return cached
        // Before a view exists, or after it is destroyed, lookups return null and nothing is
        // cached.
        val rootView = view ?: return null
        val view = rootView.findViewById<View?>(viewId) ?: return null
        activityViewCache[viewId] = view
        return view
    }

    override fun clearViewCache() {
        activityViewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super.onDestroyView already reaches this override through dynamic dispatch, so the cache
        // is cleared there and again here.
        clearViewCache()
    }
}
