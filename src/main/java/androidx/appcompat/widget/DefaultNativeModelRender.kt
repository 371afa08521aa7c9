package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.item.ViewItem

/**
 * The slot renderer's native ad for multi-image items (an app class under the androidx package): the
 * default card headed by the ad's icon.
 */
class DefaultNativeModelRender : DefaultNativeRender() {
    private lateinit var icon: ImageView

    override val iconView: ImageView get() = icon

    override fun getRoot(context: Context, group: ViewGroup, item: ViewItem): View {
        val root = super.getRoot(context, group, item) as ViewGroup
        icon = ImageView(context).apply { id = View.generateViewId() }
        root.addView(icon, 0)
        return root
    }
}
