/*
 * Drives ConfirmDialog inside a Robolectric AppCompat activity and checks what its result stream
 * emits for each button, and whether the dialog fragment leaves the manager. The show helper shows
 * the dialog, subscribes a TestObserver, forces the pending fragment transaction, clicks a view by
 * id and drains the main looper. A separate case shows a second dialog under a tag already in use,
 * and a nested subclass checks the outside-touch setting.
 */
package app.countdown

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.mqa.jdsjzh.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogTest {
    private fun show(button: Int): Pair<AppCompatActivity, io.reactivex.rxjava3.observers.TestObserver<Int>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val results = ConfirmDialog().showForResult(activity.supportFragmentManager, "confirm").test()
        // show commits asynchronously, so the pending transaction is run here; without it
        // findFragmentByTag returns null and the cast fails.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("confirm") as ConfirmDialog
        dialog.binding.root.findViewById<android.view.View>(button).performClick()
        // Draining the main looper lets posted click handling and the dismissal run before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        return activity to results
    }

    @Test
    fun confirmDeliversTheWriteSettingsResult() {
        val (activity, results) = show(R.id.shf_confirm)
        // assertValue requires exactly one emission so far, and it must be 999.
        results.assertValue(999)
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }

    @Test
    fun cancelClosesWithoutTheResult() {
        val (activity, results) = show(R.id.shf_cancel)
        // Only the absence of 999 is checked, so cancel may still emit other values.
        assertFalse(999 in results.values())
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }

    @Test
    fun aSecondShowUnderAPresentTagAnswersTheDefaultAndCompletes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        ConfirmDialog().showForResult(activity.supportFragmentManager, "confirm")
        activity.supportFragmentManager.executePendingTransactions()
        // With a fragment already under "confirm", the second call emits 0 and completes at once,
        // as assertResult requires both.
        ConfirmDialog().showForResult(activity.supportFragmentManager, "confirm").test().assertResult(0)
    }

    /**
     * Minimal subclass reusing the shf layout, only to turn isCanceledOnTouchOutside on.
     */
    class OutsideCancelDialog : app.ui.fragment.base.BaseDialogFragment<app.databinding.layout2.dialog.DialogBinding>(R.layout.shf) {
        override var isCanceledOnTouchOutside = true
    }

    @Test
    fun aDialogCanceledOnTouchOutsideIsCancelable() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val dialog = OutsideCancelDialog()
        dialog.show(activity.supportFragmentManager, "outside")
        activity.supportFragmentManager.executePendingTransactions()
        // isCancelable is read after the show transaction has run.
        assertTrue(dialog.isCancelable)
    }
}
