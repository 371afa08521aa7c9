package app.ui.attach

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Takes the lists (RecyclerViews) of an ad-marked screen. */
class RecyclerAttachHook : ViewAttachHook() {
    override fun shouldInterceptView(view: View) = view is RecyclerView
}
