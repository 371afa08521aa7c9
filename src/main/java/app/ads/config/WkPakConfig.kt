/*
 * Holds a package list and an interval string from JSON. The interval is cached in seconds in a
 * transient field that Gson skips.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName

class WkPakConfig {
    @SerializedName("wkPakList")
    var wkPakList: List<String>? = null

    @SerializedName("wkInterval")
    var wkInterval: String = ""

    // 运行期缓存的解析结果，不参与序列化
    @Transient
    private var resolvedInterval: Long = -1

    /** 直接设置缓存的间隔值 */
    fun setIntervalSeconds(v: Long) {
        resolvedInterval = v
    }

    /** 缓存为负时解析 wkInterval（失败→0），结果不大于0时改为300并缓存 */
    fun getIntervalSeconds(): Long {
        if (resolvedInterval < 0) {
            resolvedInterval = wkInterval.toLongOrNull() ?: 0L
        }
        // Zero, negative and unparseable input all end at 300. For example, "abc" gives 0, then
        // 300, while "60" stays 60. A negative value passed to setIntervalSeconds is re-parsed
        // from wkInterval on the next call.
        if (resolvedInterval <= 0) {
            resolvedInterval = 300L
        }
        return resolvedInterval
    }

}
