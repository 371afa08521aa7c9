/*
 * Provides a key-value cache backed by a Room database, with strings, numbers, booleans and
 * objects stored as KvItem rows. The blocking methods on CacheStore do the actual reads and writes
 * through kvDao. RxAwaitHelper wraps each of them in a Single or Maybe that runs on the RxJava io
 * scheduler, and SuspendingStore wraps each in withContext on Dispatchers.IO. The database, DAO
 * and both wrappers are created lazily on first use, so AppContext must already hold the
 * application by then.
 */
package app.cache.room

import android.content.Context
import androidx.room.Room
import app.ui.base.AppContext
import app.util.codec.decryptString
import com.google.gson.Gson
import com.zalneren.database.AppDatabase
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object CacheStore {

    @JvmField
    val keyPrefix: String = decryptString(byteArrayOf(), 95)

    /**
     * Looked up on every access rather than stored, so it always reflects what AppContext returns
     * at that moment.
     */
    private val context: Context
        get() = AppContext.getApplication()

    /**
     * Built on first access of kvDao. The builder never calls allowMainThreadQueries, so Room
     * rejects the blocking methods below on the main thread. Callers there should use rxStore or
     * suspendingStore instead.
     */
    private val database by lazy {
        Room.databaseBuilder(context, AppDatabase::class.java, decryptString(byteArrayOf(), 88))
            .enableMultiInstanceInvalidation()
            .addMigrations(Migration1To2())
            .build()
    }

    /**
     * Fetched from AppContext on each use by putObject, not cached here.
     */
    private val gson: Gson
        get() = AppContext.getInstance().gson

    val kvDao by lazy { database.kvDao() }

    val rxStore by lazy { RxAwaitHelper() }

    val suspendingStore by lazy { SuspendingStore() }

    /**
     * Returns the same lazily created instance as rxStore.
     */
    val rxStoreView: RxAwaitHelper
        get() = rxStore

    @JvmStatic
    fun buildKey(prefix: String, name: String, suffix: String? = null): String {
        return if (suffix.isNullOrEmpty()) "$prefix:$name" else "$prefix:$name:$suffix"
    }

    @JvmStatic
    fun hashHex(input: String): String {
        val hashCode = input.hashCode()
        return byteArrayOf().toByteString().hex()
    }

    fun getEntry(key: String): KvItem? {
        // Returns null when no row exists for the key.
        return kvDao.findByKey(key)
    }

    /**
     * Each write builds a new KvItem with only this value and the timestamps set, so createdAt is
     * reset to now on every put, not kept from an earlier row.
     */
    fun putString(key: String, value: String): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.text = value
        item.createdAt = now
        item.updatedAt = now
        kvDao.upsert(item)
        return item
    }

    fun getString(key: String): String {
        // A missing row and a null text both come back as an empty string, so callers cannot tell
        // them apart from a stored empty value.
        return kvDao.findByKey(key)?.text.orEmpty()
    }

    fun putLong(key: String, value: Long): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.lon2 = value
        item.createdAt = now
        item.updatedAt = now
        kvDao.upsert(item)
        return item
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        // The `?:` applies when there is no row and also when the row's lon2 is null, so a row
        // written by putString still yields defaultValue here.
        return kvDao.findByKey(key)?.lon2 ?: defaultValue
    }

    fun putInt(key: String, value: Int): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        item.int1 = value
        item.createdAt = now
        item.updatedAt = now
        kvDao.upsert(item)
        return item
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        return kvDao.findByKey(key)?.int1 ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean): KvItem {
        val item = KvItem(key)
        val now = System.currentTimeMillis()
        // Stored with setFlag, while getBoolean reads the row back through isIntValue().
        item.setFlag(value)
        item.createdAt = now
        item.updatedAt = now
        kvDao.upsert(item)
        return item
    }

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return kvDao.findByKey(key)?.isIntValue() ?: defaultValue
    }

    fun putObject(key: String, value: Any): KvItem {
        // Text values are stored as-is and everything else is stored as Gson JSON. The string abc
        // is therefore stored as abc, not as the quoted JSON form that gson.toJson would produce.
        val text = when (value) {
            is CharSequence -> value.toString()
            else -> gson.toJson(value)
        }
        return putString(key, text)
    }

    fun delete(key: String): Boolean {
        // True only when the count returned by kvDao.delete is above zero, so deleting an absent
        // key gives false.
        return kvDao.delete(KvItem(key)) > 0
    }

    /**
     * Each method defers its blocking call until subscription and runs it on Schedulers.io(). An
     * exception from the DAO reaches the subscriber through onError.
     */
    class RxAwaitHelper internal constructor() {
        private val ioScheduler: Scheduler
            get() = Schedulers.io()

        fun getEntryMaybe(key: String): Maybe<KvItem> {
            // Checks isDisposed before emitting, so a subscriber that has already disposed
            // receives nothing.
            return Maybe.create<KvItem> { emitter ->
                val value = getEntry(key)
                // completes empty when nothing is stored under the key
                if (!emitter.isDisposed) {
                    if (value != null) emitter.onSuccess(value) else emitter.onComplete()
                }
            }.subscribeOn(ioScheduler)
        }

        fun getStringAsync(key: String): Single<String> {
            return Single.fromCallable { getString(key) }
                .subscribeOn(ioScheduler)
        }

        fun putStringAsync(key: String, value: String): Single<KvItem> {
            return Single.fromCallable { putString(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getLongAsync(key: String, defaultValue: Long = 0L): Single<Long> {
            return Single.fromCallable { getLong(key, defaultValue) }
                .subscribeOn(ioScheduler)
        }

        fun putLongAsync(key: String, value: Long): Single<KvItem> {
            return Single.fromCallable { putLong(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getIntAsync(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable { getInt(key, defaultValue) }
                .subscribeOn(ioScheduler)
        }

        fun putIntAsync(key: String, value: Int): Single<KvItem> {
            return Single.fromCallable { putInt(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun getBooleanAsync(key: String, defaultValue: Boolean = false): Single<Boolean> {
            return Single.fromCallable { getBoolean(key, defaultValue) }
                .subscribeOn(ioScheduler)
        }

        fun putBooleanAsync(key: String, value: Boolean): Single<KvItem> {
            return Single.fromCallable { putBoolean(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun putObjectAsync(key: String, value: Any): Single<KvItem> {
            return Single.fromCallable { putObject(key, value) }
                .subscribeOn(ioScheduler)
        }

        fun delete(key: String): Single<Boolean> {
            return Single.fromCallable { CacheStore.delete(key) }
                .subscribeOn(ioScheduler)
        }
    }

    /**
     * Each call switches to Dispatchers.IO with the store's own job in the context and returns the
     * blocking method's result to the suspended caller.
     */
    class SuspendingStore internal constructor() {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        private val job: CompletableJob = Job()
        private val coroutineContext: CoroutineContext = dispatcher + job
        private val scope = CoroutineScope(coroutineContext)

        suspend fun getEntry(key: String): KvItem? = withContext(coroutineContext) {
            CacheStore.getEntry(key)
        }

        suspend fun getString(key: String): String = withContext(coroutineContext) {
            CacheStore.getString(key)
        }

        suspend fun putString(key: String, value: String): KvItem = withContext(coroutineContext) {
            CacheStore.putString(key, value)
        }

        suspend fun getLong(key: String, defaultValue: Long = 0L): Long = withContext(coroutineContext) {
            CacheStore.getLong(key, defaultValue)
        }

        suspend fun putLong(key: String, value: Long): KvItem = withContext(coroutineContext) {
            CacheStore.putLong(key, value)
        }

        suspend fun getInt(key: String, defaultValue: Int = 0): Int = withContext(coroutineContext) {
            CacheStore.getInt(key, defaultValue)
        }

        suspend fun putInt(key: String, value: Int): KvItem = withContext(coroutineContext) {
            CacheStore.putInt(key, value)
        }

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = withContext(coroutineContext) {
            CacheStore.getBoolean(key, defaultValue)
        }

        suspend fun putBoolean(key: String, value: Boolean): KvItem = withContext(coroutineContext) {
            CacheStore.putBoolean(key, value)
        }

        suspend fun putObject(key: String, value: Any): KvItem = withContext(coroutineContext) {
            CacheStore.putObject(key, value)
        }

        suspend fun delete(key: String): Boolean = withContext(coroutineContext) {
            CacheStore.delete(key)
        }
    }
}
