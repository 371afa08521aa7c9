/*
 * Process-wide singleton that keeps two TimeSample records, a base one and an active one, each
 * cached in a field and persisted through EntryStore. A sample pairs a server-derived time, taken
 * from HttpTimeSync's cached sample, with the wall clock and SystemClock.elapsedRealtime at the
 * moment it is created. syncNow makes sure an active sample exists and schedules SyncWorker, and
 * updateEntries calls HttpTimeSync.syncTime and fills in the server time of samples whose
 * serverTime is not yet positive.
 */
package app.timer.store

import android.os.SystemClock
import app.timesync.work.SyncWorker
import app.util.codec.decryptString
import com.u.boh.StringDecoder

class TimeTracker private constructor() {
    
    private val serviceLazy: Lazy<HttpTimeSync> = lazy { HttpTimeSync() }
    private var baseEntry: TimeSample? = null
    private var activeEntry: TimeSample? = null
    
    companion object {
        val sharedLazy: Lazy<TimeTracker> = lazy { TimeTracker() }
        
        val trackerTag: String = StringDecoder.decode(byteArrayOf(-33, 99, -16, 67, -30, 71), 3)
        
        @JvmStatic
        fun getInstance(): TimeTracker {
            return sharedLazy.value
        }
    }
    
    private fun getService(): HttpTimeSync {
        return serviceLazy.value
    }
    
    fun getActiveEntry(): TimeSample? {
        if (activeEntry == null || !activeEntry!!.isValid()) {
            val loaded = EntryStore.loadEntry(decryptString("", 25))
            // A stored sample that fails isValid is replaced by a fresh one and saved; a missing
            // one stays null, leaving creation to syncNow.
            activeEntry = if (loaded != null && !loaded.isValid()) {
                createEntry().also {
                    EntryStore.saveEntry(StringDecoder.decode(byteArrayOf(102, 40, -88, 38, -53, 80, -24, 86, 82, 92, 84, 42, -99, 124, 65, 105), 224), it)
                }
            } else {
                loaded
            }
        }
        return activeEntry
    }
    
    fun syncNow(): Boolean {
        if (getActiveEntry() == null) {
            storeActiveEntry(createEntry())
        }
        SyncWorker.enqueueSync(0L)
        return true
    }
    
    fun getElapsedTime(): Long {
        val entry = getService().getCachedSample()
        return if (entry != null && entry.isValid()) {
            val current = SystemClock.elapsedRealtime()
            // Server time at the sample plus realtime elapsed since: serverTime 1,000,000 taken at
            // elapsedRealtime 5,000, read at 8,000, gives 1,003,000.
            current + entry.serverTime - entry.elapsedRealtime
        } else {
            // Without a valid cached sample the result is 0, so samples made before any sync carry
            // serverTime 0.
            0L
        }
    }
    
    fun ensureBaseEntry() {
        if (getBaseEntry() == null) {
            storeBaseEntry(createEntry())
        }
    }
    
    suspend fun updateEntries(): Long {
        val time = getService().syncTime()
        // A non-positive result leaves both samples untouched and is returned as is.
        if (time > 0) {
            getBaseEntry()?.let {
                if (it.serverTime <= 0) {
                    // Back-dates the fresh server time to when the sample was taken: time
                    // 2,000,000, now 9,000, sample at 4,000 gives 1,995,000.
                    it.serverTime = time - (SystemClock.elapsedRealtime() - it.elapsedRealtime)
                    EntryStore.saveEntry(StringDecoder.decode(byteArrayOf(-31, -102, 67, 58, -46, -106, 17, -9, -50, 126, -123, -42, -73, 40, -20, 56), 228), it)
                }
            }
            getActiveEntry()?.let {
                if (it.serverTime <= 0) {
                    it.serverTime = time - (SystemClock.elapsedRealtime() - it.elapsedRealtime)
                    EntryStore.saveEntry(decryptString("", 33), it)
                }
            }
        }
        return time
    }
    
    fun getBaseEntry(): TimeSample? {
        if (baseEntry == null || !baseEntry!!.isValid()) {
            val loaded = EntryStore.loadEntry(decryptString("", 230))
            baseEntry = if (loaded != null && !loaded.isValid()) {
                createEntry().also {
                    EntryStore.saveEntry(decryptString("", 6), it)
                }
            } else {
                loaded
            }
        }
        return baseEntry
    }
    
    fun getActiveElapsed(): Long {
        return getActiveEntry()?.getElapsedMillis() ?: 0L
    }
    
    fun getBaseElapsed(): Long {
        return getBaseEntry()?.getElapsedMillis() ?: 0L
    }
    
    fun createEntry(): TimeSample {
        return TimeSample().apply {
            serverTime = getElapsedTime()
            wallTimeMillis = System.currentTimeMillis()
            elapsedRealtime = SystemClock.elapsedRealtime()
        }
    }
    
    private fun storeBaseEntry(entry: TimeSample?) {
        entry ?: return
        // Only the first entry is kept; an entry already in memory is neither replaced nor saved
        // again.
        if (baseEntry != null) return
        baseEntry = entry
        EntryStore.saveEntry(decryptString("", 74), entry)
    }
    
    private fun storeActiveEntry(entry: TimeSample?) {
        entry ?: return
        if (activeEntry != null) return
        activeEntry = entry
        EntryStore.saveEntry(StringDecoder.decode(byteArrayOf(81, 10, -33, -36, 101, -60, 54, -13, 55, -83, -19, -3, 100, 100, -68, 45), 29), entry)
    }
}
