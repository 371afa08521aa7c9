/*
 * Gson builds this through its no-arg constructor, so the initial values below remain for keys
 * missing from the JSON; intervals stay as text.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder

/**
 * 广告策略：最小间隔、最大间隔、高价样式列表和高价样式标识（gson 解析使用）。
 */
class AdStrategy {
    @SerializedName("minInterval")
    var minInterval: String? = StringDecoder.decode(byteArrayOf(-80), 60)

    @SerializedName("maxInterval")
    var maxInterval: String? = ""

    @SerializedName("highAdStyle")
    var highAdStyles: List<EntryConfig>? = null

    @SerializedName("highAdFas")
    var highAdFas: String = StringDecoder.decode(byteArrayOf(-128), 166)
}
