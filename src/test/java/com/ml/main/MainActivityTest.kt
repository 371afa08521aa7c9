package com.ml.main

import android.os.Looper
import android.view.KeyEvent
import com.google.android.material.tabs.TabLayout
import com.mqa.jdsjzh.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
    }

    @Test
    fun backTwiceClosesTheScreen() {
        val activity = start()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertFalse(activity.isFinishing)
        assertTrue(ShadowToast.shownToastCount() > 0)
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertTrue(activity.isFinishing)
    }
}
