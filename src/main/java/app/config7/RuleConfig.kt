/*
 * Gson-mapped rule settings whose numeric values arrive as strings and are parsed on demand into a
 * polling interval and a range-to-delay lookup.
 */
package app.config7

import com.google.gson.annotations.SerializedName

class RuleConfig {
    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    @SerializedName("enable")
    var enable: String? = null

    @SerializedName("delayRank")
    var delayRank: List<RankDelay>? = null

    // 未配置或无法解析时默认 30
    fun getQueryInvTimeMillis() = queryInvTime?.toLongOrNull() ?: 30

    /**
     * A null delayRank yields an empty map; entries sharing the same (min, max) key overwrite
     * earlier ones, so the last delay listed wins.
     */
    fun getDelayRankMap(): HashMap<Pair<Long, Long>, Long> {
        val rule = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach {
            // 只接受恰好拆成两段的区间，解析失败的数值按 0 处理
            val rank = it.rank.split(*emptyArray<String>()).takeIf { list -> list.isNotEmpty() && list.count() == 2 } ?: return@forEach
            val rankMin = rank[0].toLongOrNull() ?: 0
            val rankMax = rank[1].toLongOrNull() ?: 0
            val delay = it.delay.toLongOrNull() ?: 0
            rule[rankMin to rankMax] = delay
        }
        return rule
    }
}
