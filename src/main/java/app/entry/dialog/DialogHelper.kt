/*
 * Gives dialog-named entry points that mostly forward to ActivityFacade, plus showDialog, which
 * shows a new ConfirmDialogFragment under a tag from StringDecoder. The object keeps no state of
 * its own, and initialize does nothing.
 */
package app.entry.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.host.ActivityFacade
import app.dialog.confirm.ConfirmDialogFragment
import com.u.boh.StringDecoder

object DialogHelper {

    fun dismissDialog() {
        ActivityFacade.stopService()
    }

    fun getDialogText(): String {
        return ActivityFacade.getVersion()
    }

    fun showDialogActivity() {
        ActivityFacade.refresh()
    }

    fun hideDialogActivity(): String {
        return ActivityFacade.getToken()
    }

    fun resetDialog() {
        ActivityFacade.startService()
    }

    /**
     * @param activity 目标 Activity
     */
    fun showDialogForActivity(activity: FragmentActivity) {
        // The cast throws ClassCastException when the activity is a FragmentActivity but not an
        // AppCompatActivity.
        ActivityFacade.checkActivity(activity as AppCompatActivity)
    }

    fun showDialog(supportFragmentManager: FragmentManager) {
        val dialog = ConfirmDialogFragment.newInstance()
        dialog.show(supportFragmentManager, StringDecoder.decrypt(byteArrayOf(), 214))
    }

    fun initialize() {
    }
}
