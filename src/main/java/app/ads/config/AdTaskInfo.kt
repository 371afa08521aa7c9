/*
 * Holds one ad task read by Gson; absent keys keep the initial values, and model starts from a
 * decoded default.
 */
package app.ads.config

import com.google.gson.annotations.SerializedName
import app.util.codec.decryptString

/** 广告任务信息，gson 解析使用。 */
class AdTaskInfo {
    @SerializedName("url")
    var url: String = ""

    @SerializedName("model")
    var model: String = decryptString(byteArrayOf(), 17)

    @SerializedName("taskid")
    var taskId: String = ""

    @SerializedName("dpId")
    var dpId: String = ""

    companion object {
        @JvmField
        val KEY_PRIMARY: String = decryptString(byteArrayOf(), 157)

        @JvmField
        val KEY_SECONDARY: String = decryptString(byteArrayOf(), 44)

        @JvmField
        val KEY_TERTIARY: String = decryptString(byteArrayOf(), 115)
    }
}
