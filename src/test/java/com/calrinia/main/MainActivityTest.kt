/*
 * Creates MainActivity only up to onCreate, sets its title, and expects that text on the layout's
 * R.id.toolbar. This shows the activity title is bound to that toolbar before start or resume.
 */
package com.calrinia.main

import androidx.appcompat.widget.Toolbar
import com.mqa.jdsjzh.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun thePageTitleShowsOnTheBoundAppBarToolbar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

        activity.title = "Page"

        assertEquals("Page", activity.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
