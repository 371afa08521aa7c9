package app.binding.layout2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartFlagsTest {

    @Test
    fun theStartCountsTheAppsOpenings() {
        // the application's start (MainAppInitializer.logCheck) has recorded at least this opening
        val before = SessionTracker.INSTANCE.loadSnapshot()
        assertTrue(before.isInitialized())
        SessionTracker.INSTANCE.recordSession()
        val after = SessionTracker.INSTANCE.loadSnapshot()
        assertEquals(before.count + 1, after.count)
        assertTrue(after.hasMultipleOpens())
    }

    @Test
    fun theMarkerFileSwitchesTheDebugFlagOnAndOff() {
        val app = RuntimeEnvironment.getApplication()
        SdkFlagWriter.useContextProvider { app }
        SdkFlagWriter.overridden = false
        SdkFlagWriter.writeMarker(true)
        assertTrue(waitFor(true))
        SdkFlagWriter.writeMarker(false)
        assertTrue(waitFor(false))
    }

    // The marker is written off the main thread; each write makes the next check look at the file again.
    private fun waitFor(expected: Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            if (SdkFlagWriter.isMarkerActive() == expected) return true
            Thread.sleep(20)
        }
        return false
    }
}
