/*
 * Holds the JSON body of an ad promotion reply as Gson maps it through the SerializedName keys,
 * which differ from the Kotlin property names. The outer object carries a single nullable info
 * object, and every field of that object is a string.
 */
package app.network.model

import com.google.gson.annotations.SerializedName

/**
 * 广告推广信息返回结构。
 */
class AdResponse {

    /** 广告信息 */
    @SerializedName("info")
    var info: AdInfo2? = null

    /**
     * Gson fills an instance made through the class's no-argument constructor, so a key absent
     * from the JSON keeps its empty-string default. An explicit JSON null is still written into
     * the field, despite the non-null Kotlin type, and reading such a field then fails at runtime.
     * Numbers or IDs in the reply arrive here as text.
     */
    class AdInfo2 {
        /** 结果 */
        @SerializedName("result")
        var result: String = ""

        /** 推广地址 */
        @SerializedName("spreadurl")
        var spreadUrl: String = ""

        /** 推广名称 */
        @SerializedName("spreadname")
        var spreadName: String = ""

        /** 渠道号 */
        @SerializedName("channel")
        var channel: String = ""

        /** 点击时间 */
        @SerializedName("clicktime")
        var clickTime: String = ""

        /** UA */
        @SerializedName("ua")
        var userAgent: String = ""

        /** 用户 IP */
        @SerializedName("uip")
        var userIp: String = ""

        /** 计划ID */
        @SerializedName("planid")
        var planId: String = ""

        /** 单位ID */
        @SerializedName("groupid")
        var groupId: String = ""

        /** 广告展示媒体 */
        @SerializedName("csite")
        var site: String = ""

        /** 广告创意形式 */
        @SerializedName("ctype")
        var creativeType: String = ""

        /** 创意ID */
        @SerializedName("creativeid")
        var creativeId: String = ""

        /** 子渠道 */
        @SerializedName("subchannel")
        var subChannel: String = ""

        /** 计划名称 */
        @SerializedName("planname")
        var planName: String = ""

        /** 单位名称 */
        @SerializedName("groupname")
        var groupName: String = ""

        /** 创意名称 */
        @SerializedName("creativename")
        var creativeName: String = ""

        /** VID */
        @SerializedName("vid")
        var videoId: String = ""

        /** 账户ID */
        @SerializedName("accountid")
        var accountId: String = ""
    }
}
