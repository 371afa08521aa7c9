/*
 * Attaches a RecyclingImageView to a FrameLayout in a resumed Activity, gives it a red drawable,
 * detaches it, sets a blue one while detached and reattaches it. The view must still show the blue
 * drawable, so neither detach nor reattach may drop it or bring back the red one.
 */
package com.evmera.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclingImageViewTest {
    @Test
    fun anImageSetWhileDetachedStaysWhenTheViewIsAttachedAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val view = RecyclingImageView(activity)
        parent.addView(view)
        view.setImageDrawable(ColorDrawable(Color.RED))
        parent.removeView(view)
        val rebound = ColorDrawable(Color.BLUE)
        view.setImageDrawable(rebound)
        parent.addView(view)
        // assertSame checks identity, so a copy of the blue drawable or the earlier red one would
        // fail.
        assertSame(rebound, view.drawable)
    }
}
