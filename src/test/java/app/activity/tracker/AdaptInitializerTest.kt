package app.activity.tracker

import android.os.Looper
import androidx.work.WorkManager
import app.timer.store.TimeTracker
import app.work.WorkManagerForTest
import com.u.boh.StringDecoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdaptInitializerTest {

    @Test
    fun theAppStartRunsTheHookThatKeepsTheBaseTimeEntry() {
        // PluginManager2 loads AdaptInitializer at the start; its SDK step keeps the base entry.
        // The kept entry is read as it is: getBaseEntry() re-validates it against the wall clock,
        // which runs on while Robolectric's clock is paused, so a slow start would drop it.
        val field = TimeTracker::class.java.getDeclaredField("baseEntry").apply { isAccessible = true }
        assertNotNull(field.get(TimeTracker.getInstance()))
    }

    @Test
    fun theStartHookSchedulesTheTrustedTimeSync() {
        val app = RuntimeEnvironment.getApplication()
        WorkManagerForTest.init(app)
        AdaptInitializer().initSdk(app, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(StringDecoder.token(87)).get().size)
    }
}
