/*
 * Checks, under Robolectric, that FragmentHostActivity shows the fragment put into FragmentCache
 * before it starts, and that this start uses up the entry.
 */
package com.soldavia.billing

import android.os.Looper
import androidx.fragment.app.Fragment
import app.ui.task.FragmentCache
import com.u.boh.StringDecoder.token
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragmentHostActivityTest {

    @Test
    fun showsTheHandedOverFragmentAndClosesWithoutOne() {
        val fragment = Fragment()
        // The host has to look up this same key, token(81). Otherwise setup finds nothing, and the
        // first activity finishes as well.
        FragmentCache.getInstance().put(token(81), fragment)

        val activity = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        // Idling the main looper runs pending fragment work, so the transaction has committed
        // before the tag lookup below.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(fragment, activity.currentFragment)
        assertSame(fragment, activity.supportFragmentManager.findFragmentByTag(Fragment::class.java.name))

        // taken once: a second page finds nothing to show and finishes
        val empty = Robolectric.buildActivity(FragmentHostActivity::class.java).setup().get()
        assertTrue(empty.isFinishing)
    }
}
