/*
 * Builds an ad view from a ViewItem, with subclasses supplying the root through getRoot and
 * overriding whichever child views they have. createView binds each non-null child to item data,
 * stores its view id in the item's extras under a decoded key, and collects it in registerViews.
 * registerView then hands that list to item.childViews, so it relies on a prior createView. The
 * finished view is held only softly, and showConsumer reports once the group has been laid out.
 */
package app.ads.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.binding.callback.ValueConsumer
import app.image.loader.BitmapImageLoader
import app.item.ViewItem
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.lang.ref.SoftReference

abstract class BaseAdRenderer : AdRenderer {

    companion object { private val TAG = StringDecoder.decode(byteArrayOf(), 45) }

    /**
     * Refilled by each createView with the non-null child views in binding order; the clear at its
     * start keeps views from an earlier layout out of registration.
     */
    private val registerViews = ArrayList<View>()
    /**
     * A soft reference lets the view be reclaimed under memory pressure, so view can return null
     * even after setView.
     */
    private var viewRef: SoftReference<View>? = null

    /**
     * These defaults mean no layout id and no such child; each null child is simply skipped in
     * createView.
     */
    open val layoutId: Int get() = 0
    open val mediaContainer: ViewGroup? get() = null
    open val titleView: TextView? get() = null
    open val descView: TextView? get() = null
    open val actionButtonView: TextView? get() = null
    open val iconView: ImageView? get() = null
    open val logoView: ImageView? get() = null
    open val markView: View? get() = null
    open val closeView: View? get() = null
    abstract fun getRoot(context: Context, group: ViewGroup, item: ViewItem): View

    override fun createView(context: Context, group: ViewGroup, item: ViewItem): View {
        registerViews.clear()
        // getRoot runs before any child property is read, so those getters can use views it
        // created.
        val root = getRoot(context, group, item)
        item.putExtra(decryptString(byteArrayOf(), 74), layoutId)

        mediaContainer?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 170), it.id)
            it.removeAllViews()
            // Detach the media view from its current parent before adding it here
            item.view.parent?.let { p -> (p as? ViewGroup)?.removeAllViews() }
            // addView throws IllegalStateException when item.view still has a parent, hence the
            // clearing above; it removes every child of that old parent, not only this view.
            it.addView(item.view)
        }

        titleView?.let {
            registerViews.add(it)
            item.putExtra(decryptString(byteArrayOf(), 42), it.id)
            it.text = item.title
        }

        descView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 93), it.id)
            it.text = item.subtitle
        }

        actionButtonView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 143), it.id)
            it.text = item.url
        }

        iconView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 227), it.id)
            BitmapImageLoader.getInstance().loadIntoWithOptions(it, item.label)
        }

        logoView?.let {
            registerViews.add(it)
            item.putExtra(StringDecoder.decode(byteArrayOf(), 198), it.id)
            // The logo becomes visible only for a non-null, non-recycled bitmap; otherwise its
            // visibility is left unchanged.
            item.bitmap?.let { b ->
                if (!b.isRecycled) {
                    it.visibility = View.VISIBLE
                    it.setImageBitmap(b)
                }
            }
        }

        markView?.let {
            registerViews.add(it)
            item.putExtra(decryptString(byteArrayOf(), 149), it.id)
            // Any name other than the decoded value, including null, hides the mark.
            if (item.name == StringDecoder.decode(byteArrayOf(), 4)) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        // The close view gets a click listener but is neither added to registerViews nor recorded
        // in the extras.
        closeView?.setOnClickListener(ClickForwarder(item))

        return root
    }

    override fun registerView(context: Context, group: ViewGroup, item: ViewItem) {
        // Nothing is registered when childViews is null.
        item.childViews?.accept(group, registerViews)
    }

    override fun setView(view: View) {
        viewRef = SoftReference(view)
    }

    override val view: View? get() = viewRef?.get()

    // Reports immediately if the group is already laid out, otherwise after its next layout pass
    override fun showConsumer(group: ViewGroup, callback: ValueConsumer<Boolean>) {
        // Both checks matter: a laid-out group with a pending layout request waits for the next
        // pass before reporting.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            callback.accept(true)
        } else {
            group.addOnLayoutChangeListener(LayoutChangeOnce(callback))
        }
    }

    private class ClickForwarder(private val item: ViewItem) : View.OnClickListener {
        override fun onClick(view: View) {
            item.clickListener?.onClick(view)
        }
    }

    private class LayoutChangeOnce(private val callback: ValueConsumer<Boolean>) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            // Removing the listener first makes the callback fire once, on the first layout change
            // only, always with true.
            view.removeOnLayoutChangeListener(this)
            callback.accept(true)
        }
    }
}
