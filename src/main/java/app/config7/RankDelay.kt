package app.config7

import com.google.gson.annotations.SerializedName

/** One entry of a rule's delay table: a rank range ("min" and "max" in one string) and its delay. */
class RankDelay {
    @SerializedName("rank")
    var rank: String = ""

    @SerializedName("delay")
    var delay: String = ""
}
