/*
 * Maps a key to a ConsentEntry holding an icon resource, two localized strings and the key itself,
 * comparing the key against values returned by StringDecoder.
 */
package app.menu.items

import app.ui.base.AdErrorCode
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder

object ToolbarItemFactory {
    val instance: ToolbarItemFactory get() = this

    fun createItem(key: String): ConsentEntry {
        val context = AdErrorCode.shared.application
        // Branches are checked top to bottom and the first equal value wins, so if two decoded
        // values are equal, only the earlier branch can ever be chosen; the key is still carried
        // into every entry.
        return when (key) {
            StringDecoder.decode(byteArrayOf(), 2) -> ConsentEntry(
                R.mipmap.vf7,
                context.getString(R.string.wyq),
                context.getString(R.string.rez),
                key
            )
            StringDecoder.decryptString(byteArrayOf(), 127) -> ConsentEntry(
                R.drawable.of_,
                context.getString(R.string.mcs),
                context.getString(R.string.zpa),
                key
            )
            StringDecoder.decode(byteArrayOf(), 205) -> ConsentEntry(
                R.drawable.kal,
                context.getString(R.string.ukx),
                context.getString(R.string.fyo),
                key
            )
            // Unknown keys get an entry without icon or texts
            else -> ConsentEntry(0, "", "", key)
        }
    }
}
