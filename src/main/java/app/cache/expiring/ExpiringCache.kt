/*
 * A shared key-value cache guarded by a read-write lock. Entries leave it when they are taken or
 * when a delayed clear runs. Each put reschedules the clear task on a dedicated handler thread, so
 * the whole map empties once puts stop. take returns a value and then deletes it, so each stored
 * value can be read only once.
 */
package app.cache.expiring

import android.os.Handler
import android.os.HandlerThread
import app.util.codec.decryptString
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 缓存 支持put get remove
 */
class ExpiringCache {

    companion object {

        private var instance: ExpiringCache? = null

        @JvmStatic
        fun getInstance(): ExpiringCache {
            if (instance == null)
                instance = ExpiringCache()
            return instance!!
        }

    }

    private val threadLazy = lazy {
        val thread = HandlerThread(decryptString(byteArrayOf(),199))
        thread.start()
        thread
    }

    private val cache = HashMap<Any, Any>(16)

    val threadStress by threadLazy

    /**
     * Reading threadStress here starts the handler thread as soon as the cache is constructed.
     */
    private val handler = Handler(threadStress.looper)

    private val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            cache.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun take(key: Any): Any? {
        lock.readLock().lock()
        var value: Any?
        try {
            value = cache[key]
        } finally {
            lock.readLock().unlock()
        }
        // put stores only non-null values, so null means the key is absent. The removal takes the
        // write lock after the read lock is released.
        if (value != null) {
            remove(key)
        }
        return value
    }

    fun put(key: Any, value: Any) {
        scheduleClear()
        lock.writeLock().lock()
        try {
            cache[key] = value
        } finally {
            lock.writeLock().unlock()
        }
    }

    // 最后一次 put 之后 8 秒清空整个缓存
    fun scheduleClear() {
        // Dropping the pending clear first keeps at most one clear scheduled.
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000)
    }

    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                cache.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    private val clearTask = ClearTask()

}
