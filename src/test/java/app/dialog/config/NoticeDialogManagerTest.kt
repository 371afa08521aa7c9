package app.dialog.config

import android.app.Activity
import android.widget.TextView
import app.activity.tracker.ActivityTracker
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder.token
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoticeDialogManagerTest {

    private fun notice(id: Int, message: String) = JSONObject()
        .put(token(181), "n$id").put(token(202), "n$id").put(token(219), message).put(token(80), "Notice $id")
        .put(token(140), "$id").put(token(148), "$id").put(token(183), "1001").put(token(104), "2")

    @Test
    fun noticesShowHighestIdFirstAndTheButtonMovesOnToTheNext() {
        ActivityTracker.getInstance().register(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val response = JSONObject().put(token(186), 1).put(token(74), 1)
            .put(token(209), JSONObject().put(token(50), JSONArray().put(notice(1, "first")).put(notice(2, "second"))))
            .toString()

        NoticeDialogManager.getInstance().onResponse(response)
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        val shown = ShadowDialog.getLatestDialog()
        assertEquals("second", shown.findViewById<TextView>(R.id.eum).text.toString())

        shown.findViewById<TextView>(R.id.fw0).performClick()
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(1))
        assertFalse(shown.isShowing)
        assertEquals("first", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.eum).text.toString())
    }
}
