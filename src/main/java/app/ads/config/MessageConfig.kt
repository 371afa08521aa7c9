/*
 * Serializable message settings filled by Gson. Nullable text fields are read through getters that
 * substitute decoded default text or an empty string. The companion holds a decoded key and a
 * value taken from ProviderBuilder.
 */
package app.ads.config

import O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.ProviderBuilder
import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder
import java.io.Serializable

class MessageConfig:Serializable {
    @SerializedName("loadingMsg")
    var loadingMsg: String? = null

    @SerializedName("finshMsg")
    var finshMsg: String? = null

    @SerializedName("msgId")
    var msgId: String = ""

    @SerializedName("msgType")
    var msgType: String = ""

    @SerializedName("icon1")
    var icon1: String? = ""

    @SerializedName("text1")
    var text1: String? = ""

    @SerializedName("icon2")
    var icon2: String? = ""

    @SerializedName("text2")
    var text2: String? = ""

    @SerializedName("btnText")
    var btnText: String? = ""

    /**
     * Unlike the message texts, per is non-null and starts from a decoded value.
     */
    @SerializedName("per")
    var per: String = StringDecoder.decode(byteArrayOf(), 4)
    /**
     * Returns the decoded default whenever finshMsg is null, as it is when the JSON omits it.
     */
    fun getFinshMsgOrDefault(): String {
        return finshMsg ?: decryptString(byteArrayOf(), 212)
    }

    fun getLoadingMsgOrDefault(): String {
        return loadingMsg ?: StringDecoder.decode(byteArrayOf(), 93)
    }

    /**
     * These fields start as empty strings in code, but a JSON null can still leave them null, so
     * these getters keep callers' results non-null.
     */
    fun getBtnTextOrEmpty(): String = btnText ?: ""
    fun getText1OrEmpty(): String = text1 ?: ""
    fun getText2OrEmpty(): String = text2 ?: ""
    fun getIcon1OrEmpty(): String = icon1 ?: ""
    fun getIcon2OrEmpty(): String = icon2 ?: ""
    companion object{
        @JvmField
        val MESSAGE_KEY: String = StringDecoder.decode(byteArrayOf(), 211)

        /**
         * Computed once during MessageConfig's static initialization, so the first use of the
         * class calls ProviderBuilder.instance.resolveValue().
         */
        @JvmStatic
        val sharedValue: String = ProviderBuilder.instance.resolveValue()
    }
}
