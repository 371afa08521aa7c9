/*
 * Stateless helpers that show, replace or remove fragments in a given FragmentManager. Each one
 * logs a debug message and then commits its transaction with commitAllowingStateLoss, which does
 * not throw when state has already been saved but may lose the change on restore. addFragment is
 * replaceFragment with no animations.
 */
package app.crypto

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.logging.Log2
import app.util.codec.decryptString
import com.u.boh.StringDecoder

object FragmentNavigator {

	@JvmField
	val TAG = StringDecoder.decode(byteArrayOf(), 115)

	fun addFragment(fm: FragmentManager, f: Fragment, id: Int, tag: String = "") {
		Log2.TaggedLogger.log(AdLiveResult.DEBUG, decryptString(byteArrayOf(), 171),
			decryptString(byteArrayOf(), 3) + f + decryptString(byteArrayOf(), 138) + id)
		replaceFragment(fm, f, id, tag, 0, 0)
	}

	fun removeFragment(fm: FragmentManager, fragment: Fragment) {
		Log2.TaggedLogger.log(AdLiveResult.DEBUG, decryptString(byteArrayOf(), 202),
			decryptString(byteArrayOf(), 36) + fragment)
		val tr = fm.beginTransaction()
		// Only an added fragment is removed and committed; otherwise nothing is committed.
		if (fragment.isAdded) {
			tr.remove(fragment)
			tr.commitAllowingStateLoss()
		}
	}

	fun replaceFragment(fm: FragmentManager, f: Fragment, id: Int, tag: String = "", enter: Int = 0, exit: Int = 0) {
		Log2.TaggedLogger.log(AdLiveResult.DEBUG, decryptString(byteArrayOf(), 89),
			StringDecoder.decode(byteArrayOf(), 5) + f + StringDecoder.decode(byteArrayOf(), 70) + id)
		val ft = fm.beginTransaction()
		// An already added fragment is only shown, so the container id and tag are not applied to
		// it again. Otherwise it replaces whatever occupies the container, with the tag used only
		// when one is given.
		if (f.isAdded) {
			ft.show(f)
		} else {
			if (tag.isEmpty()) {
				ft.replace(id, f)
			} else {
				ft.replace(id, f, tag)
			}
		}
		// Custom animations are requested only when both resource ids are non-zero; addFragment
		// passes 0 for both.
		if (enter != 0 && exit != 0) ft.setCustomAnimations(enter, exit)
		ft.commitAllowingStateLoss()
	}

}
