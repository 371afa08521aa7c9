/*
 * Gson reads the nullable app id from the JSON key appid. Because toString uses string
 * concatenation, a null id prints as null.
 */
package app.fragment.router.model

import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder

data class AppIdHolder(
    @SerializedName("appid")
    val appId: String?
) {
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 48) + appId + decryptString(byteArrayOf(), 227)
}
