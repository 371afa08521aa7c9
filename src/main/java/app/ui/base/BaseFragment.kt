/*
 * Base fragment that keeps its root view across view recreation and runs first-load callbacks only
 * for a freshly built view. onCreateView inflates getLayoutId(), or falls back to
 * createContentView when the id is not positive, and then sets readyToLoad. On a later call it
 * reuses the kept root, detaches it from its old parent and clears readyToLoad, so onViewReady and
 * onLazyLoad are skipped. onResume and onPause notify a ResultListener held in callbackRef, and
 * onResume also runs deferredTask.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.u.boh.StringDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.ui.task.RunOnceTask

abstract class BaseFragment : Fragment(), PageNamed {

    /**
     * Kept across onDestroyView, so it outlives the view lifecycle until the fragment itself goes
     * away.
     */
    var rootView: View? = null
    var readyToLoad: Boolean = false
    var callbackRef: AtomicReference<Any?> = AtomicReference()
    val fragmentScope: CoroutineScope
        get() = lifecycleScope
    val deferredTask = DeferredTask()

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Scope of the view lifecycle while a view exists, else of the fragment
    val viewScope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated follows onViewCreated, so readyToLoad here reflects the latest
        // onCreateView.
        onRestoreState(savedInstanceState)
        if (readyToLoad) {
            onLazyLoad(savedInstanceState)
        }
    }

    open fun onLazyLoad(savedInstanceState: Bundle?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        // One entry is dropped from the saved state before super.onCreate sees it; a null bundle
        // is skipped.
        savedInstanceState?.remove(StringDecoder.decode(byteArrayOf(), 13))
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onReadyStateChanged(readyToLoad)
        if (readyToLoad) {
            onViewReady()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a ResultListener in callbackRef is told; any other object stored there is ignored.
        callbackRef.get()?.let { cb ->
            if (cb is ResultListener) {
                cb.onLoaded(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the root view kept from an earlier creation, detached from its old parent
        val existingRoot = rootView
        if (existingRoot != null) {
            // Marks a reused view so onViewReady and onLazyLoad are not run a second time.
            readyToLoad = false
            val parent = existingRoot.parent
            if (parent is ViewGroup) {
                // A view can have only one parent, so it must be detached before the framework
                // attaches it again.
                parent.removeView(existingRoot)
            }
            return existingRoot
        }
        val layoutId = getLayoutId()
        // The default createContentView returns null, which leaves rootView null, so the next
        // onCreateView tries to build the view again.
        rootView = if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            createContentView(inflater, container)
        }
        readyToLoad = true
        return rootView
    }

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onResume() {
        super.onResume()
        callbackRef.get()?.let { cb ->
            if (cb is ResultListener) {
                cb.onFailed(this)
            }
        }
        // The call goes through RunOnceTask, whose execute override here forwards to
        // onDeferredRun.
        deferredTask.run()
    }

    override fun getPageName(): String = ""

    open fun onRestoreState(savedInstanceState: Bundle?) = Unit

    open fun onReadyStateChanged(isLoaded: Boolean) = Unit

    abstract fun getLayoutId(): Int

    abstract fun onViewReady()

    /**
     * Misses are not cached, so an id absent from the view is searched again on every call.
     */
    open fun findViewByIdCached(viewId: Int): View? {
        val cached = viewCache[viewId]
        if (cached != null) return cached
        val rootView = view ?: return null
        val view = rootView.findViewById<View?>(viewId) ?: return null
        viewCache[viewId] = view
        return view
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Declared inner so that execute can reach this fragment's overridable onDeferredRun.
     */
    inner class DeferredTask : RunOnceTask() {
        override fun execute() {
            onDeferredRun()
        }
    }

    open fun onDeferredRun() = Unit
}
