package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ads.render.BaseAdRenderer
import app.item.ViewItem

/**
 * The slot renderer's native ad for draw (full-screen feed) slots (an app class under the androidx
 * package): the ad's media view fills the slot.
 */
class DefaultNativeDrawRender : BaseAdRenderer() {
    private lateinit var root: FrameLayout

    override val mediaContainer: ViewGroup get() = root

    override fun getRoot(context: Context, group: ViewGroup, item: ViewItem): View {
        root = FrameLayout(context).apply {
            id = View.generateViewId()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return root
    }
}
