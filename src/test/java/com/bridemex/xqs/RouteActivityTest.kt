package com.bridemex.xqs

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import app.menu.items.ConsentDialogFragment
import com.mqa.jdsjzh.R
import com.ml.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteActivityTest {

    @Test
    fun theLauncherHandsOnToTheMainScreenThroughItsRoute() {
        Robolectric.buildActivity(RouteActivity::class.java).setup().use {
            shadowOf(Looper.getMainLooper()).idle()
            // the consent dialog comes first: tick the box and agree
            val consent = it.get().supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().single().requireView()
            consent.findViewById<CheckBox>(R.id.ads).isChecked = true
            consent.findViewById<View>(R.id.pan).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        }
    }
}
