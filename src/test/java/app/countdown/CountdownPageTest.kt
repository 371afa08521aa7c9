package app.countdown

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CountdownPageTest {

    @Test
    fun countsDownFromThreeThenClosesWithItsResult() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val results = CountdownPage().showForResult(activity.supportFragmentManager, "countdown").test()
        activity.supportFragmentManager.executePendingTransactions()
        val page = activity.supportFragmentManager.findFragmentByTag("countdown") as CountdownPage
        val looper = shadowOf(Looper.getMainLooper())

        looper.idle()
        looper.idleFor(Duration.ofMillis(1100))
        assertEquals(View.VISIBLE, page.binding.timerLayout.visibility)
        assertEquals(StringDecoder.token(165) + 3 + StringDecoder.token(8), page.binding.countText.text.toString())

        looper.idleFor(Duration.ofMillis(3300))
        results.assertValue(999)
        assertNull(activity.supportFragmentManager.findFragmentByTag("countdown"))
    }
}
