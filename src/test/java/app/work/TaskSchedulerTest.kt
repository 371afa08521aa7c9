package app.work

import android.app.Application
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.crypto.AppHolder
import app.timer.store.TimeTracker
import app.timesync.work.SyncWorker
import app.work.scheduler.TaskScheduler
import com.u.boh.StringDecoder.token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TaskSchedulerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppHolder.init(app)
        WorkManagerForTest.init(app)
    }

    private fun states(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }

    @Test
    fun enqueueUniqueSchedulesOneWorkPerWorkerClassAndKeepsItsState() {
        TaskScheduler.enqueueUnique(SyncWorker::class.java, delayMs = 60_000L)
        TaskScheduler.enqueueUnique(SyncWorker::class.java, delayMs = 60_000L)
        TaskScheduler.saveState(SyncWorker::class.java, true)

        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(SyncWorker::class.java.name))
        assertTrue(TaskScheduler.loadState(SyncWorker::class.java)!!.result)
    }

    @Test
    fun syncNowSchedulesTheTimeSyncWorker() {
        assertTrue(TimeTracker.getInstance().syncNow())

        assertEquals(1, states(token(87)).size)
    }
}
