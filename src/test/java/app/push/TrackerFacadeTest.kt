/*
 * Checks the process-wide push facade. It adds a logger, initialises the facade with the
 * application, and records one scenario event. It then expects the status to be initialised, the
 * app context holder to be filled, the collection auth to be granted, and the logger to have heard
 * the event. Disabling then revokes the auth. `removeLogger` takes the logger back out of the
 * facade's scenario callback, which it reads by reflection.
 */
package app.push

import android.app.Application
import app.push.api.AppContextHolder
import app.push.api.PushApi
import app.push.api.PushStatus
import app.push.api.ScenarioCallback
import app.push.api.ScenarioLogger
import cn.jiguang.api.utils.JCollectionAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class TrackerFacadeTest {
    private val seen = mutableListOf<String>()
    /**
     * Each event is stored as "tag/message", so "push" and "woken" become "push/woken".
     */
    private val logger = ScenarioLogger { tag, message -> seen += "$tag/$message" }

    /** The push facade is process-wide: take this test's logger off again. */
    @After
    fun removeLogger() {
        ReflectionHelpers.getField<ScenarioCallback>(PushApi.instance, "scenarios").removeCallback(logger)
    }

    @Test
    fun initStartsThePushModuleAndScenarioEventsReachTheLoggers() {
        val app: Application = RuntimeEnvironment.getApplication()
        val facade = PushApi.instance
        facade.setScenarioLogger(logger)

        facade.init(app)
        // Recorded after `init`, so the assert below checks that events reach loggers on a started
        // facade.
        facade.record("push", "woken")

        assertTrue((facade.status as PushStatus).initialized)
        // the holder keeps the first app context of the process (the first start of push, in any test order)
        assertTrue(AppContextHolder.getAppContext() is Application)
        assertTrue(JCollectionAuth.getAuth(app))
        // Exactly one entry: the logger hears only this event and nothing from the start itself.
        assertEquals(listOf("push/woken"), seen)

        facade.disable(app)
        // Disabling turns off the push library's collection auth that `init` had turned on.
        assertFalse(JCollectionAuth.getAuth(app))
    }
}
