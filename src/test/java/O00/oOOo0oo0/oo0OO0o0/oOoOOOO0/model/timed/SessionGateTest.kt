/*
 * Checks SessionGate. isEnabled follows whether HookProxy's hook is set, and getDelay derives the
 * wait from the last run kept in SessionGate.state. Both values are process-wide, so the fields
 * capture them when the test instance is built and restore() puts them back.
 */
package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed

import app.hook.proxy.HookProxy
import app.work.scheduler.TimedResult
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class SessionGateTest {
    // the hook and the gate's last run are process-wide: put them back afterwards
    private val hook = HookProxy.hook
    private val state = SessionGate.state

    @After
    fun restore() {
        ReflectionHelpers.setStaticField(HookProxy::class.java, "hook", hook)
        SessionGate.state = state
    }

    @Test
    fun theGateOpensOnlyBehindTheHookAndWaitsOutTheSixHourLimit() {
        val gate = SessionGate()
        ReflectionHelpers.setStaticField(HookProxy::class.java, "hook", null) // as before the launch gate ran
        assertFalse(gate.isEnabled())
        HookProxy.initialize()
        assertTrue(gate.isEnabled())

        val hourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        SessionGate.state = TimedResult(hourAgo, true)
        // A successful run one hour ago leaves about five of the six hours. The one-minute slack
        // in the range absorbs the time that passes between computing hourAgo and this call.
        val left = gate.getDelay(1)
        assertTrue(left in TimeUnit.HOURS.toMillis(5) - 60_000..TimeUnit.HOURS.toMillis(5))

        // a failed run, or one past the limit, retries in five minutes
        SessionGate.state = TimedResult(hourAgo, false)
        assertEquals(TimeUnit.MINUTES.toMillis(5), gate.getDelay(1))
        SessionGate.state = TimedResult(hourAgo - TimeUnit.HOURS.toMillis(6), true)
        assertEquals(TimeUnit.MINUTES.toMillis(5), gate.getDelay(1))
    }
}
