package app.ads.config

import com.google.gson.annotations.SerializedName

/** One configured entry (key, value, type and optional value list), parsed by Gson. */
class EntryConfig {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("values")
    var values: List<String>? = null
}
