/*
 * Holds one time reading: the server's Date value and the device wall-clock and boot-relative
 * clocks at the moment it was taken. getElapsedMillis measures time since that reading, preferring
 * TimeTracker's elapsed time and falling back to the wall clock only when isValid accepts the
 * sample. isValid trusts any positive server time; otherwise it compares how far the two device
 * clocks have moved since capture.
 */
package app.timer.store

import android.os.SystemClock
import app.crypto.AdLiveResult
import app.log.log
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import kotlin.math.abs

class TimeSample {
    /**
     * System.currentTimeMillis when the sample was taken; 0 until set.
     */
    var wallTimeMillis: Long = 0
    /**
     * The server's Date header in epoch milliseconds, or 0 when none was received.
     */
    var serverTime: Long = 0
    /**
     * SystemClock.elapsedRealtime at capture, counted from device boot.
     */
    var elapsedRealtime: Long = 0

    /**
     * Worked example: if TimeTracker reports 10,000 and serverTime is 4,000, the result is 6,000.
     * If the tracker value is not greater, the wall-clock time since capture is used when isValid
     * holds, else 0.
     */
    fun getElapsedMillis(): Long = TimeTracker.getInstance().getElapsedTime().let {
        if (it > serverTime) it - serverTime
        else if (isValid()) System.currentTimeMillis() - wallTimeMillis
        else 0
    }

    // Valid when a server time is known, or when wall clock and monotonic clock drifted less than a second
    fun isValid(): Boolean {
        if (serverTime > 0) return true
        // Both differences are in milliseconds since the sample was taken.
        val wallElapsed = System.currentTimeMillis() - wallTimeMillis
        val elapsedTime = SystemClock.elapsedRealtime() - elapsedRealtime
        log(
            AdLiveResult.DEBUG,
            StringDecoder.decode(
                byteArrayOf(
                    -93,
                    -118,
                    -31,
                    -67,
                    54,
                    -37,
                    -59,
                    -8,
                    0,
                    40,
                    73,
                    -20,
                    -92,
                    -54,
                    74,
                    -43,
                    105,
                    -102,
                    48
                ), 202
            ), decryptString(
                byteArrayOf(
                    -18,
                    16,
                    0,
                    94,
                    13,
                    -39,
                    86,
                    -108,
                    -25,
                    -53,
                    -101,
                    62,
                    125,
                    46,
                    54,
                    0,
                    7,
                    -111,
                    9
                ), 192
            ) + wallElapsed + StringDecoder.decode(byteArrayOf(), 217) + elapsedTime
        )
        // Example: wall clock moved 5,000 ms and the boot clock moved 4,500 ms, a gap of 500, so
        // the sample is valid. A manual clock change of 2 s, or a reboot (which restarts
        // elapsedRealtime and can make elapsedTime negative), pushes the gap past 1000.
        return abs(wallElapsed - elapsedTime) < 1000
    }

    /**
     * Builds a readable summary of all three fields, ending with a closing parenthesis.
     */
    override fun toString() = decryptString(
        byteArrayOf(
            -57,
            -123,
            49,
            118,
            -107,
            -84,
            101,
            -37,
            -6,
            -13,
            -29,
            37,
            -79,
            3,
            -65,
            -10,
            93,
            76,
            -61,
            -37,
            -46,
            114,
            109,
            -20
        ), 140
    ) + serverTime + decryptString(
        byteArrayOf(
            -21,
            124,
            54,
            -57,
            -60,
            -88,
            37,
            -85,
            -115,
            -89
        ), 42
    ) + wallTimeMillis + decryptString(
        byteArrayOf(
            96,
            -55,
            -43,
            -59,
            94,
            77,
            -102,
            -2,
            -33,
            103,
            41,
            -25,
            -80,
            -60,
            104,
            3,
            41,
            -108
        ), 74
    ) + elapsedRealtime + ")"

    companion object {
        val TAG: String = decryptString(byteArrayOf(), 178)
    }
}
