/*
 * Builds a new two-entry list pairing drawable resources with strings read through the application
 * held by AdErrorCode.shared.
 */
package app.menu.items

import app.ui.base.AdErrorCode
import com.mqa.jdsjzh.R

object MenuItemProvider {
    val instance: MenuItemProvider get() = this

    fun getItems(): MutableList<IndexedText> {
        val context = AdErrorCode.shared.application
        val items = mutableListOf(
            IndexedText(R.drawable.kl0, context.getString(R.string.q0z)),
            IndexedText(R.drawable.y02, context.getString(R.string.fil))
        )
        // A fresh list is returned on each call, so callers may modify it.
        return items
    }
}
