/*
 * Starts MainActivity under Robolectric and drains the main looper so posted setup work runs. It
 * then checks that the tab bar has four tabs with the expected first and last titles, and that
 * filling the tabs again leaves four. It also checks that a LabelImageView with no text colours
 * still shows its text. Finally, it checks that the first back press only shows a toast and the
 * second finishes the screen.
 */
package com.ml.main

import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.mqa.jdsjzh.R
import com.telronor.eyaq.TabPagerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.label.LabelImageView

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs work the activity posted during setup; without it the tab bar may still be
        // empty.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheTabBarOfTheRegistry() {
        val activity = start()
        // the tab host's fragment holds the pager; the registry's four tabs (none session-gated) fill its tab bar
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(4, tabs.tabCount)
        assertEquals(activity.getString(R.string.b4l), tabs.getTabAt(0)!!.text)
        assertEquals(activity.getString(R.string.mtp), tabs.getTabAt(3)!!.text)

        // the tabs filled again keep the one mediator attached
        activity.findViewById<TabPagerLayout>(R.id.tab_pager).populateTabs()
        // A second populateTabs followed by idling must not add tabs, so the count stays at four.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, tabs.tabCount)
    }

    @Test
    fun aTabLabelWithoutTextColoursShowsItsText() {
        val activity = start()
        val label = LabelImageView(activity).apply { setText("tab") }
        // Setting the label as the content view attaches it to the activity's window.
        activity.setContentView(label)
        assertEquals("tab", label.findViewById<TextView>(R.id.text_view).text.toString())
    }

    @Test
    fun backTwiceClosesTheScreen() {
        val activity = start()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press is consumed and shows a toast instead of closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.shownToastCount() > 0)
        // The second press comes straight after the first and finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertTrue(activity.isFinishing)
    }
}
