/*
 * Holds a text and its channel, read by Gson from the keys text and channel. @Parcelize generates
 * the Parcelable code that writes and reads both fields, so instances can travel in a Bundle.
 */
package app.fragment.router.model

import android.os.Parcelable
import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TextChannelMessage(
    @SerializedName("text")
    val text: String,
    @SerializedName("channel")
    val channel: String
) : Parcelable {
    override fun toString(): String =
        decryptString(byteArrayOf(), 149) + text + decryptString(byteArrayOf(), 46) + channel + decryptString(byteArrayOf(), 83)
}
