/*
 * Gson-mapped event record whose counters, action type and scit text fall back to decoded default
 * strings; helpers read the fields, parse the action type and compare counters with decoded
 * reference strings.
 */
package app.config7

import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * leaving these defaults in place for keys missing from the JSON.
 */
data class TrackingEvent(
    @SerializedName("atCtr")
    var atCounter: String? = null,
    @SerializedName("atTime")
    var atTime: Long = 0,
    @SerializedName("reportCtr")
    var reportCounter: String? = StringDecoder.decode(byteArrayOf(), 103),
    @SerializedName("actType")
    var actType: String = decryptString(byteArrayOf(), 115),
    @SerializedName("sfCtr")
    var sfCounter: String? = decryptString(byteArrayOf(), 161),
    @SerializedName("scit")
    var scit: String? = decryptString(byteArrayOf(), 202),
) {
    fun getAtCounterValue() = atCounter
    fun getAtTimeValue() = atTime
    fun getReportCounterText() = reportCounter
    fun getActTypeText() = actType
    fun getSfCounterText() = sfCounter
    fun getScitText() = scit

    // 无法解析为整数时返回 0
    fun getActTypeAsInt() = try {
        actType.toInt()
    } catch (e: Exception) {
        0
    }

    fun hasDefaultReportCounter() =
        reportCounter == decryptString(byteArrayOf(), 88)

    fun hasDefaultAtCounter() =
        atCounter == StringDecoder.decode(byteArrayOf(), 48)
}
