/*
 * Builds server-style notice JSON from token keys, passes it to NoticeDialogManager.onResponse,
 * and advances the main looper so the manager can show its dialog, which is read back through
 * ShadowDialog. One test checks the order of notices and that the dialog's button moves on to the
 * next one; the other feeds several responses that must show nothing.
 */
package app.dialog.config

import android.app.Activity
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.mqa.jdsjzh.R
import com.u.boh.StringDecoder.token
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NoticeDialogManagerTest {
    // one notice as the server sends it: id, frequency rule "N times" (1003, up to 3), button mode 2 (next notice)
    private fun notice(id: Int, message: String) = JSONObject()
        .put(token(181), "title$id").put(token(202), "title$id").put(token(219), message)
        .put(token(140), "$id").put(token(148), "$id").put(token(183), "1003").put(token(128), "3").put(token(104), "2")

    /**
     * Wraps the notices in the response envelope: two top-level fields set to 1 and a data object
     * holding the array. With no notices this is the response isValidResponse rejects.
     */
    private fun response(vararg notices: JSONObject) = JSONObject()
        .put(token(186), 1).put(token(74), 1)
        .put(token(209), JSONObject().put(token(50), JSONArray(notices.toList())))
        .toString()

    /**
     * Reads the message view of the latest dialog; the !! fails the test if no dialog was shown.
     */
    private fun shownMessage() = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(R.id.eum).text.toString()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun showsNoticesHighestIdFirstAndTheButtonMovesOn() {
        // The activity is only started, never passed to the manager.
        Robolectric.buildActivity(Activity::class.java).setup()
        val manager = NoticeDialogManager()
        val json = response(notice(5, "older"), notice(9, "newer"))

        manager.onResponse(json)
        idle(1)
        // Of ids 5 and 9, the higher id 9 shows first.
        assertEquals("newer", shownMessage())

        // fw0 is the button; with button mode 2 the click brings up the next notice, id 5.
        ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.fw0).performClick()
        idle(1)
        assertEquals("older", shownMessage())
    }

    @Test
    fun emptyResponseShowsNothing() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val manager = NoticeDialogManager()
        manager.onResponse("")
        idle(2)
        assertNull(ShadowDialog.getLatestDialog())
        // An envelope with an empty notice array is not a valid response.
        assertFalse(manager.isValidResponse(response()))
        // a notice whose id names no notice's rule shows nothing
        NoticeDialogManager().onResponse(response(notice(9, "unmatched").put(token(140), "7")))
        idle(2)
        assertNull(ShadowDialog.getLatestDialog())
        // a notice with an empty size is dropped
        NoticeDialogManager().onResponse(response(notice(9, "no size").put(token(183), "")))
        idle(2)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
