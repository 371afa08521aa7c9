/*
 * Builds the default native ad card as a vertical LinearLayout: a media container at full width
 * and wrapped height, then the title, description and action text views. getRoot must run before
 * the overridden view properties are read, because they return lateinit fields that only it sets.
 * Each call creates new views and replaces the ones held, and subclasses add their own views to
 * the layout it returns.
 */
package androidx.appcompat.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.render.BaseAdRenderer
import app.item.ViewItem

/**
 * The slot renderer's default native ad card (an app class under the androidx package): the ad's media
 * view, then its title, description and action text.
 */
open class DefaultNativeRender : BaseAdRenderer() {
    private lateinit var media: FrameLayout
    private lateinit var title: TextView
    private lateinit var desc: TextView
    private lateinit var action: TextView

    override val mediaContainer: ViewGroup get() = media
    override val titleView: TextView get() = title
    override val descView: TextView get() = desc
    override val actionButtonView: TextView get() = action

    override fun getRoot(context: Context, group: ViewGroup, item: ViewItem): View {
        // Generated ids keep the views distinct from each other and from the other views in the
        // hierarchy.
        media = FrameLayout(context).apply { id = View.generateViewId() }
        title = TextView(context).apply { id = View.generateViewId() }
        desc = TextView(context).apply { id = View.generateViewId() }
        action = TextView(context).apply { id = View.generateViewId() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(media, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(title)
            addView(desc)
            addView(action)
        }
    }
}
