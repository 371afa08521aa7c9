/*
 * Runs CountdownPage in a Robolectric activity and steps its timer by advancing the paused main
 * looper by set durations. One case checks that just after one second the timer layout is visible
 * with a count of 3, and that by 4.4 s the page has emitted 999 and removed itself. The other
 * destroys the activity mid-count and checks that the shown text stops changing.
 */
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

        // Runs work that is already due, so the 1100 ms advance starts from the page's first
        // posted step.
        looper.idle()
        looper.idleFor(Duration.ofMillis(1100))
        assertEquals(View.VISIBLE, page.binding.timerLayout.visibility)
        assertEquals(StringDecoder.token(165) + 3 + StringDecoder.token(8), page.binding.countText.text.toString())

        // 1100 + 3300 = 4400 ms in all, long enough for the remaining counts to run out.
        looper.idleFor(Duration.ofMillis(3300))
        results.assertValue(999)
        assertNull(activity.supportFragmentManager.findFragmentByTag("countdown"))
    }

    @Test
    fun aCountdownWhoseScreenClosesStopsWithIt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val page = CountdownPage()
        // The show transaction is not forced; the looper advance below runs it before the binding
        // is read.
        page.showForResult(controller.get().supportFragmentManager, "countdown").test()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(1100))
        val shown = page.binding.countText.text.toString()

        controller.pause().stop().destroy()
        looper.idleFor(Duration.ofMillis(4000))
        // The text captured before destroy must still be there 4 s later, so no tick touched the
        // view after the screen closed.
        assertEquals(shown, page.binding.countText.text.toString())
    }
}
