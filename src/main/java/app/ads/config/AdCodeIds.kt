package app.ads.config

import com.google.gson.annotations.SerializedName

/** 广告代码位与 sdkAppId（gson 解析使用） */
class AdCodeIds {
    @SerializedName("sdkAppid")
    var sdkAppId: String = ""

    @SerializedName("interstitialCodeId")
    var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId")
    var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    /** The block is in use once the server gave it an app id. */
    fun isEnabled(): Boolean = sdkAppId.isNotEmpty()
}
