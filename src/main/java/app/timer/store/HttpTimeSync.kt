/*
 * Asks a randomly chosen time server for its HTTP Date header and records it as a TimeSample. The
 * sample also holds the device wall-clock and boot-relative readings taken right after the reply.
 * syncTime is the entry point: it fetches the date, builds the sample and hands it to saveSample,
 * which updates the in-memory cache and then persists the sample through EntryStore.
 * getCachedSample reads the in-memory copy first and falls back to EntryStore, keeping whatever it
 * loads for later calls.
 */
package app.timer.store

import android.os.SystemClock
import app.config2.StartupConfig
import app.crypto.AdLiveResult
import app.log.log
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.net.HttpURLConnection
import java.net.URL

class HttpTimeSync() {
    // The time servers: the start-up setting SERVERS_SETTING lists their URLs, comma-separated.
    private val servers: ArrayList<String> = StartupConfig.getInstance().getConfigValue(SERVERS_SETTING)
        .split(',').map { it.trim() }.filterTo(arrayListOf()) { it.isNotEmpty() }
    /**
     * Filled by saveSample, or by the first getCachedSample call that loads from EntryStore.
     */
    private var cachedSample: TimeSample? = null
    /**
     * When no server is configured this returns null, so the connection attempt in fetchServerDate
     * throws and syncTime returns 0.
     */
    private fun pickServer(): String? = servers.randomOrNull()

    /**
     * Makes one request to the picked server and returns the server's Date header in epoch
     * milliseconds.
     */
    private fun fetchServerDate(): Long {
        val server = pickServer()
        log(
            AdLiveResult.DEBUG,
            StringDecoder.decode(
                byteArrayOf(
                    -27,
                    -85,
                    -29,
                    -101,
                    87,
                    -59,
                    -94,
                    -119,
                    0,
                    -12,
                    6,
                    76,
                    43,
                    -62,
                    121,
                    87,
                    83,
                    2
                ), 129
            ), StringDecoder.decode(
                byteArrayOf(
                    -49,
                    23,
                    -51,
                    96,
                    18,
                    112,
                    64,
                    -3,
                    2,
                    -98,
                    68,
                    111,
                    51,
                    112,
                    13,
                    94,
                    4
                ), 154
            ) + server
        )
        val con = URL(server).openConnection()
        // The request method is set only for HTTP(S) connections; other URL schemes keep their
        // default.
        if (con is HttpURLConnection) con.requestMethod =
            StringDecoder.decode(byteArrayOf(48, 73, 4, 106, 70, 71, 51), 14)
        // The connect and read phases are each limited to 3000 ms, so a silent server fails after
        // a few seconds instead of hanging.
        con.readTimeout = 3000
        con.connectTimeout = 3000
        con.connect()
        // URLConnection.getDate gives 0 when the reply has no Date header, and that 0 is still
        // stored as serverTime.
        return con.date
    }

    private fun saveSample(sample: TimeSample?) {
        // A null sample is ignored and leaves both the cache and the stored entry unchanged.
        sample ?: return
        cachedSample = sample
        EntryStore.saveEntry(
            decryptString(
                byteArrayOf(
                    35,
                    -9,
                    11,
                    27,
                    81,
                    -56,
                    -104,
                    62,
                    15,
                    -26,
                    -8,
                    -30,
                    14,
                    -39,
                    50,
                    -84,
                    -111,
                    -114,
                    33,
                    -98,
                    58,
                    55
                ), 230
            ), sample
        )
    }

    /**
     * Returns the server time, or 0 if any exception is thrown along the way. Each device clock is
     * read right after the reply, so later code can measure time passed since the server reading.
     */
    suspend fun syncTime(): Long = try {
        fetchServerDate().also {
            saveSample(TimeSample().apply {
                serverTime = it
                wallTimeMillis = System.currentTimeMillis()
                elapsedRealtime = SystemClock.elapsedRealtime()
            })

        }
    } catch (exception: Exception) {
        exception.printStackTrace()
        0
    }

    /**
     * A null result from EntryStore is cached as null, so the next call tries EntryStore again.
     */
    fun getCachedSample(): TimeSample? = cachedSample ?: EntryStore.loadEntry(
        StringDecoder.decode(byteArrayOf(-71, 29, 117, -17, 116, -103, -98), 189)
    ).also { cachedSample = it }

    companion object {
        const val SERVERS_SETTING = "time_sync_servers"
        val TAG: String = decryptString(byteArrayOf(), 182)
    }
}
