/*
 * Gson maps the JSON keys appid and code to these fields. appId may be null and code may not, and
 * toString joins a null appId as the text null.
 */
package app.fragment.router.model

import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder

data class AppCodeCredentials(
    @SerializedName("appid")
    val appId: String?,
    @SerializedName("code")
    val code: String
) {
    override fun toString(): String =
        decryptString(byteArrayOf(), 206) + appId + StringDecoder.decode(byteArrayOf(), 99) + code + StringDecoder.decode(byteArrayOf(), 39)
}
