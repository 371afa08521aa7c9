/*
 * Holds ad settings that Gson fills from JSON keys named by SerializedName, except two fields
 * whose keys come from AltNameFieldNamingStrategy. Numeric news settings are kept as strings, and
 * getter helpers turn them into Ints with fixed fallbacks when parsing fails. sdkType is matched
 * against decoded constants to choose a provider.
 */
package app.ads.config

import app.fragment.router.model.AppCodeCredentials
import app.fragment.router.model.AppIdHolder
import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder

class AdConfig {

    /**
     * The setters are private, but Gson writes the backing field by reflection. The value stays
     * null when the JSON lacks the key.
     */
    @SerializedName("tt")
    var ttConfig: AppIdHolder? = null
        private set

    @SerializedName("baidu")
    var baiduConfig: AppCodeCredentials? = null
        private set
    @SerializedName("sdkType")
    var sdkType:String = ""
    /**
     * The four news settings start from values decoded at construction and stay strings. Callers
     * should read them through the Int helpers below.
     */
    @SerializedName("useNewsAd")
    var useNewsAd:String = decryptString(byteArrayOf(), 217)

    @SerializedName("newsFirstAd")
    var newsFirstAd:String = StringDecoder.decode(byteArrayOf(), 118)

    @SerializedName("newsAdInterval")
    var newsAdInterval:String = decryptString(byteArrayOf(), 147)

    @SerializedName("newsFont")
    var newsFont:String = StringDecoder.decode(byteArrayOf(), 219)

    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("code")
    var code: String = ""

    @SerializedName("appkey")
    var appKey: String = ""

    @SerializedName("list_msg")
    var listMsg: String = ""

    // Serialized name resolved by AltNameFieldNamingStrategy
    @field:AltName("s1")
    var s1Value: String = ""

    /**
     * Like s1Value, this field's JSON key is whatever ChainedLookup returns for "t1". If the
     * lookup gives null, the key is the field name t1Value.
     */
    @field:AltName("t1")
    var t1Value: String = ""

    @SerializedName("video_back")
    var videoBack: String = ""

    @SerializedName("video_base")
    var videoBase: String = ""

    @SerializedName("related_msg")
    var relatedMsg: String = ""
    /**
     * Only a parse failure falls back. For example, "abc" gives 1 and "2" gives 2.
     */
    fun getNewsFirstAdInt():Int{
        return newsFirstAd.toIntOrNull()?:1
    }
    fun isUseNewsAd():Boolean{
        // Elvis binds tighter than ==, so this reads (parsed ?: 0) == 1. Only a value that parses
        // to 1, such as "1" or "01", turns news ads on; anything unparseable counts as 0.
        return useNewsAd.toIntOrNull()?:0 == 1
    }
    fun getNewsAdIntervalInt():Int{
        // Zero and negative values pass through unchanged, because only a failed parse falls back
        // to 3. For example, "-2" returns -2.
        return newsAdInterval.toIntOrNull()?:3
    }
    fun getNewsFontInt():Int{
        return newsFont.toIntOrNull()?:1
    }
    /**
     * The three SDK checks are exact, case-sensitive matches against separately decoded constants.
     * A sdkType that matches none makes all three return false.
     */
    fun isTtSdk():Boolean{
        return sdkType == StringDecoder.decode(byteArrayOf(), 133)
    }
    fun isBaiduSdk():Boolean{
        return sdkType == StringDecoder.decode(byteArrayOf(), 249)
    }
    fun isOtherSdk():Boolean{
        return sdkType == StringDecoder.decode(byteArrayOf(), 70)
    }
    /**
     * Joins decoded labels with sdkType, appId and the four raw news strings, not their parsed Int
     * values, and closes with "]".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 46) + sdkType + decryptString(byteArrayOf(), 218) + appId + decryptString(byteArrayOf(), 3) + useNewsAd  +decryptString(byteArrayOf(), 52) + newsFirstAd+ decryptString(byteArrayOf(), 248) + newsAdInterval +  StringDecoder.decode(byteArrayOf(), 65)+ newsFont + "]"
    }
    companion object{
        /**
         * These constants are decoded once, when the companion object is initialized.
         */
        @JvmField
        val CONFIG_TAG: String = decryptString(byteArrayOf(), 253)
        @JvmField
        val CONFIG_NAME: String = decryptString(byteArrayOf(), 44)
        @JvmField
        val CONFIG_LABEL: String = StringDecoder.decode(byteArrayOf(), 39)
        @JvmStatic
        @Deprecated("no use")
        fun noOp1() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp2() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp3() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp4() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp5() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp6() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp7() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp8() = Unit
        @JvmStatic
        @Deprecated("no use")
        fun noOp9() = Unit
    }
}
