/*
 * Checks that each switch in the second settings fragment writes its flag to the default MMKV
 * store. The fragment is added to a bare AppCompat activity. Each switch is clicked once, and the
 * store is read after each click, with false as the default.
 */
package app.settings.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.SwitchPreferenceCompat
import com.mqa.jdsjzh.R
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragment2Test {
    // each switch saves what it shows: switch 1 the auto-play flag, switch 2 the privacy flag (SettingsStore's setter keys)
    @Test
    fun switchesSaveTheFlagsTheyShow() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before `setup` because AppCompat views need an AppCompat theme when the
        // activity is created.
        controller.get().setTheme(R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val fragment = SettingsFragment2.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val store = MMKV.defaultMMKV()
        // Clicking the first switch sets one flag to true and leaves the other at its default of
        // false, so one click writes only its own key.
        fragment.findPreference<SwitchPreferenceCompat>(StringDecoder.token(173))!!.performClick()
        assertTrue(store.decodeBool(StringDecoder.token(127), false))
        assertFalse(store.decodeBool(StringDecoder.token(249), false))

        // Only after the second switch is clicked does the other flag read true.
        fragment.findPreference<SwitchPreferenceCompat>(StringDecoder.token(151))!!.performClick()
        assertTrue(store.decodeBool(StringDecoder.token(249), false))
    }
}
