/*
 * Drives the session workers through the test WorkManager. Starting LaunchGate must run
 * SessionStarterWorker, SessionGateWorker and SessionLimiterWorker; each keeps its run in
 * TaskScheduler's state and enqueues its next run. The gate must not run while the block flag is
 * set. Runs are detected by polling a stored time against a start timestamp while idling the main
 * looper, with each wait capped at ten seconds.
 */
package O00.oOOo0oo0.oo0OO0o0.oOoOOOO0.model.timed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.binding.callback.ValueConsumer
import app.crypto.AppHolder
import app.hook.proxy.HookProxy
import app.launch.LaunchGate
import app.prefs.PrefsStore
import app.work.WorkManagerForTest
import app.work.scheduler.TaskScheduler
import com.u.boh.StringDecoder.token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionWorkersTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHolder.init(app)
        WorkManagerForTest.init(app)
    }

    /**
     * Lists the states of every work item under the worker's unique name, its class name. get
     * blocks until WorkManager answers.
     */
    private fun states(worker: Class<*>) =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.name).get().map { it.state }

    /**
     * Returns once the worker's stored run time reaches since, or after ten seconds, without
     * failing on timeout; the asserts after it judge the outcome. A worker with no stored state
     * counts as time 0.
     */
    private fun awaitRun(worker: Class<*>, since: Long) {
        val end = System.currentTimeMillis() + 10_000
        while ((TaskScheduler.loadStateByName(worker.name)?.time ?: 0L) < since && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theLaunchGateStartsTheSessionTasksWhichRunAndComeBackLater() {
        // Taken before anything starts, so only runs made during this test pass the time checks.
        val since = System.currentTimeMillis()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        LaunchGate.instance.start(activity, ValueConsumer { })

        awaitRun(SessionStarterWorker::class.java, since)
        assertTrue(TaskScheduler.loadState(SessionStarterWorker::class.java)!!.result)
        // The starter's run also writes a timestamp to PrefsStore, which must be no earlier than
        // since.
        assertTrue(PrefsStore.getLong(token(194), 0L) >= since)
        // the gate's run is kept where its delay reads it
        awaitRun(SessionGateWorker::class.java, since)
        val kept = System.currentTimeMillis() + 10_000
        // Waits up to ten seconds more, until SessionGate.state itself carries a run from this
        // test.
        while (SessionGate.state.time < since && System.currentTimeMillis() < kept) Thread.sleep(20)
        assertTrue(SessionGate.state.time >= since)
        for (worker in listOf(SessionGateWorker::class.java, SessionLimiterWorker::class.java, SessionStarterWorker::class.java)) {
            awaitRun(worker, since)
            // the run keeps its result before it enqueues its next run
            val end = System.currentTimeMillis() + 10_000
            // The next run appears as an ENQUEUED item under the same unique name; idling the
            // looper lets that enqueue go through.
            while (WorkInfo.State.ENQUEUED !in states(worker) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // The worker's simple name labels a failure.
            assertTrue(worker.simpleName, WorkInfo.State.ENQUEUED in states(worker))
        }
    }

    @Test
    fun behindTheSessionBlockFlagTheGateDoesNotRun() {
        val since = System.currentTimeMillis()
        // With the hook set the gate would otherwise be enabled, as SessionGateTest shows, so the
        // flag is the only thing left to stop it.
        HookProxy.initialize()
        // commit writes the flag synchronously, so it is stored before the worker is enqueued.
        app.getSharedPreferences("sdk_entry", Context.MODE_PRIVATE).edit().putBoolean("flag", true).commit()
        TaskScheduler.enqueueUnique(SessionGateWorker::class.java)
        val end = System.currentTimeMillis() + 10_000
        while (WorkInfo.State.SUCCEEDED !in states(SessionGateWorker::class.java) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // A single SUCCEEDED item and no ENQUEUED one: the blocked gate finishes without
        // scheduling another run.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states(SessionGateWorker::class.java))
        // The stored time stays before since, so no run was recorded.
        assertTrue((TaskScheduler.loadState(SessionGateWorker::class.java)?.time ?: 0L) < since)
    }
}
