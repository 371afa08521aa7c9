/*
 * Each dialog is shown through showObservable on a fresh FragmentActivity, and every code it emits
 * is appended to a list that is compared at the end. The animated dialogs are checked both right
 * after the agree click and after the looper's clock moves on.
 */
package app.menu.items

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.base.view.BaseDialogFragment
import com.mqa.jdsjzh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The other consent dialogs: the animated ones agree after their animation and decline at once; the one with a box agrees only when it is ticked. */
@RunWith(RobolectricTestRunner::class)
class ConsentVariantsTest {

    /**
     * create is called once per show, so agree and decline use two separate instances on the same
     * activity, and their codes land in one list in order.
     */
    private fun agreeThenDecline(create: () -> BaseDialogFragment) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        fun show(): BaseDialogFragment = create().also {
            it.showObservable(activity.supportFragmentManager, "consent").subscribe { code -> results.add(code) }
            shadowOf(Looper.getMainLooper()).idle()
        }

        val agreeing = show()
        agreeing.requireView().findViewById<View>(R.id.pan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(agreeing.isAdded)
        // idleFor moves the paused main looper's clock ahead 600 ms and runs the tasks delayed up
        // to then; the agreeing dialog must be gone after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(agreeing.isAdded)

        show().requireView().findViewById<View>(R.id.zbk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The list holds exactly the agree code, then the decline code, so each dialog emits one
        // code.
        assertEquals(listOf(Activity.RESULT_OK, -2), results)
    }

    @Test
    fun theLottieConsentAgreesAfterItsAnimationAndDeclinesAtOnce() = agreeThenDecline { SdkFlagWriter.newInstance() }

    @Test
    fun theConsentWithListsAgreesAfterItsAnimationAndDeclinesAtOnce() = agreeThenDecline { AnimatedDialogFragment() }

    @Test
    fun theConsentWithABoxAgreesOnlyOnceTheBoxIsTicked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        // One instance takes both clicks, so the unticked click must neither close it nor emit
        // anything.
        val dialog = CacheClearDialog()
        dialog.showObservable(activity.supportFragmentManager, "consent").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.pan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isAdded)
        dialog.requireView().findViewById<CheckBox>(R.id.ads).isChecked = true
        dialog.requireView().findViewById<View>(R.id.pan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the ticked click closes the dialog, and it emits RESULT_OK once.
        assertFalse(dialog.isAdded)
        assertEquals(listOf(Activity.RESULT_OK), results)
    }
}
