/*
 * Extends BaseActivity with a LifecycleBoundDisposable bound to this activity, handing out its
 * untilDisposed transformer through provideProvider, and stores found views in its own cachedViews
 * map instead of the inherited viewCache.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import app.binding.component.ScopedComponent
import app.model.resource.LifecycleBoundDisposable

abstract class PresenterActivity : BaseActivity(), ScopedComponent {
    val cachedViews: Map<Int, View?> = mutableMapOf()
    /**
     * Built on first use of provideProvider, so it only exists once something asks for a
     * transformer.
     */
    private val presenter by lazy { LifecycleBoundDisposable(this) }

    override fun <T> provideProvider(): LifecycleBoundDisposable.TakeUntilTransformer<T> = presenter.untilDisposed()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after the superclass has written state into outState, so ExposeXApp receives the
        // filled bundle.
        ExposeXApp.removeSaveInstance(outState)
    }

    override fun findCachedView(id: Int): View? {
        var cache = cachedViews[id]
        if (cache == null) {
            cache = findViewById(id)
            if (cache != null) (cachedViews as MutableMap<Int, View?>)[id] = cache
        }
        return cache
    }

    override fun clearViewCache() {
        (cachedViews as MutableMap<Int, View?>).clear()
    }
}
