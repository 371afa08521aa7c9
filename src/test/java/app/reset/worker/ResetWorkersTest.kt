package app.reset.worker

import android.app.Application
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cache.room.CacheStore
import app.cache.room.KvItem
import app.cache.room.KvStore
import app.config.AppConfig
import app.work.WorkManagerForTest
import com.tencent.mmkv.MMKV
import com.u.boh.StringDecoder.token
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResetWorkersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val io = Executors.newSingleThreadExecutor()

    private fun states(name: String) = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().map { it.state }

    // the app's start (BaseAppInitializer) schedules the daily reset and the staged events; a reset run
    // that WorkManager starts at once (delay 0) enqueues the next one
    @Test
    fun theStartSchedulesBothWorkers() {
        val end = System.currentTimeMillis() + 10_000
        while (states(DailyResetWorker.uniqueName()) != listOf(WorkInfo.State.ENQUEUED) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(DailyResetWorker.uniqueName()))
        assertEquals(1, states(SyncWorker.taskKeys).size)
    }

    private fun params() = WorkerParameters(
        UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
        io, WorkManagerTaskExecutor(io), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() }
    )

    private fun <T> onIo(block: () -> T): T = io.submit(block).get() // Room refuses the main thread

    @Test
    fun dailyResetCountsOncePerDayAndSchedulesTheNextRun() {
        WorkManagerForTest.init(app)
        val key = AppConfig.readWorkTag()
        onIo { CacheStore.delete(key) }
        assertEquals(ListenableWorker.Result.success(), DailyResetWorker(app, params()).startWork().get(10, TimeUnit.SECONDS))
        assertEquals(1, onIo { CacheStore.getInt(key) })

        // a run on the same day keeps the counter; one after the next day's 01:00:01 counts up
        DailyResetWorker(app, params()).startWork().get(10, TimeUnit.SECONDS)
        assertEquals(1, onIo { CacheStore.getInt(key) })
        onIo { CacheStore.kvDao.upsert(KvItem(key, int1 = 1, updatedAt = System.currentTimeMillis() - 2 * 86_400_000L)) }
        DailyResetWorker(app, params()).startWork().get(10, TimeUnit.SECONDS)
        assertEquals(2, onIo { CacheStore.getInt(key) })

        // the next run is enqueued after the result is set: wait up to 10 s for it
        val end = System.currentTimeMillis() + 10_000
        while (states(DailyResetWorker.uniqueName()) != listOf(WorkInfo.State.ENQUEUED) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(DailyResetWorker.uniqueName()))
    }

    // the worker sets its result before it stores the next stage: wait up to 10 s for [expected]
    private fun stageAfterRun(expected: Int): Int {
        repeat(500) { if (KvStore.getInt2(AppConfig.channelId()) == expected) return expected; Thread.sleep(20) }
        return KvStore.getInt2(AppConfig.channelId())
    }

    @Test
    fun stagedEventsAreSentOnceEachInOrder() {
        WorkManagerForTest.init(app)
        KvStore.putInt(AppConfig.channelId(), 0)
        SyncWorker(app, params()).startWork().get(10, TimeUnit.SECONDS)
        assertTrue(MMKV.defaultMMKV().getBoolean(token(151), false))
        assertEquals(1, stageAfterRun(1))
        SyncWorker(app, params()).startWork().get(10, TimeUnit.SECONDS)
        assertEquals(2, stageAfterRun(2))
    }
}
