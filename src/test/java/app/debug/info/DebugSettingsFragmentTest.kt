package app.debug.info

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.config.AppConfig
import app.binding.layout2.SdkEntry
import app.config7.BookConfig
import app.config7.ConfigReader
import O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.prefs.PrefsStore
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugSettingsFragmentTest {

    @After
    fun clearConfig() {
        ConfigReader.config = null
    }

    // Begins behind the key prompt: the hub is opened as PromptDialogTask opens it after an accepted key.
    private fun openConfigTimeList(): SettingsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val hub = DebugInfoFragment()
        hub.showAndObserve(activity.supportFragmentManager, "debug").test()
        activity.supportFragmentManager.executePendingTransactions()
        hub.requireView().findViewById<View>(R.id.debug_config_time).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return hub.childFragmentManager.findFragmentByTag(DebugInfoFragment.SETTINGS_TAG) as SettingsFragment
    }

    private fun subtitles(list: SettingsFragment): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = (0 until list.adapter.itemCount).map { list.adapter.getItem(it)!!.subtitle.toString() }
            if ((rows.size == 3 && rows.none { it.isEmpty() }) || System.currentTimeMillis() > deadline) return rows
            Thread.sleep(20)
        }
    }

    @Test
    fun theHubOpensTheConfigRowsAndTheSwitchSavesTheHintFlag() {
        ConfigReader.config = BookConfig().apply { settings = AppConfig() }
        val list = openConfigTimeList()

        assertEquals(SdkEntry.isFlagEnabled().toString(), subtitles(list)[0])

        val before = PrefsStore.instance.isHintShown
        list.binding.toggleSwitch.performClick()
        assertEquals(!before, PrefsStore.instance.isHintShown)
    }

    @Test
    fun withoutAConfigEveryRowShowsTheFallback() {
        val rows = subtitles(openConfigTimeList())
        assertTrue(rows.isNotEmpty())
        assertEquals(List(3) { StringDecoder.token(239) }, rows)
    }
}
