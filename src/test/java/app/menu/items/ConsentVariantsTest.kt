package app.menu.items

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder
import app.cache.room.KvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ConsentVariantsTest {

    @Test
    fun theAnimatedConsentAgreesAfterItsAnimationAndDeclinesAtOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()

        val agreeing = SdkFlagWriter.newInstance()
        agreeing.showObservable(activity.supportFragmentManager, "consent").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        agreeing.requireView().findViewById<android.view.View>(R.id.pan).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(agreeing.isAdded)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(agreeing.isAdded)
        assertTrue(KvStore.getLong2(StringDecoder.token(68), 0L) > 0L)

        val declining = SdkFlagWriter.newInstance()
        declining.showObservable(activity.supportFragmentManager, "consent").subscribe { results.add(it) }
        shadowOf(Looper.getMainLooper()).idle()
        declining.requireView().findViewById<android.view.View>(R.id.zbk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Activity.RESULT_OK, -2), results)
    }
}
