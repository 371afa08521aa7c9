/*
 * Holds one almanac record read from JSON by Gson, which binds each key to a field through its
 * SerializedName annotation. Only yinli and ji can be read from outside, and no field can be set
 * from outside. Equality, hashing and the text form all use the same nine fields.
 */
package app.almanac.model

import com.u.boh.StringDecoder.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder
import java.io.Serializable

class AlmanacInfo : Serializable {

    @SerializedName("xiongshen")
    private var xiongshen: String? = null

    @SerializedName("yangli")
    private var yangli: String? = null

    @SerializedName("wuxing")
    private var wuxing: String? = null

    @SerializedName("jishen")
    private var jishen: String? = null

    @SerializedName("yi")
    private var yi: String? = null

    @SerializedName("baiji")
    private var baiji: String? = null

    @SerializedName("chongsha")
    private var chongsha: String? = null

    /**
     * Readable from outside, but only deserialization or this class can assign it.
     */
    @SerializedName("yinli")
    var yinli: String? = null
        private set

    @SerializedName("ji")
    var ji: String? = null
        private set

    /**
     * Two records are equal only when all nine fields match, and a null field matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlmanacInfo) return false

        if (yi != other.yi) return false
        if (yinli != other.yinli) return false
        if (wuxing != other.wuxing) return false
        if (jishen != other.jishen) return false
        if (yangli != other.yangli) return false
        if (baiji != other.baiji) return false
        if (chongsha != other.chongsha) return false
        if (xiongshen != other.xiongshen) return false
        if (ji != other.ji) return false

        return true
    }

    /**
     * Combines the same nine fields as equals, in order, multiplying by 31 at each step and
     * counting null as 0, so equal records hash alike.
     */
    override fun hashCode(): Int {
        var result = yi?.hashCode() ?: 0
        result = 31 * result + (yinli?.hashCode() ?: 0)
        result = 31 * result + (wuxing?.hashCode() ?: 0)
        result = 31 * result + (jishen?.hashCode() ?: 0)
        result = 31 * result + (yangli?.hashCode() ?: 0)
        result = 31 * result + (baiji?.hashCode() ?: 0)
        result = 31 * result + (chongsha?.hashCode() ?: 0)
        result = 31 * result + (xiongshen?.hashCode() ?: 0)
        result = 31 * result + (ji?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins decoded labels with each field value, and a null field prints as the text null.
     */
    override fun toString(): String {
        return decryptString(byteArrayOf(), 167) + yi + StringDecoder.decode(byteArrayOf(), 113) +
                yinli + StringDecoder.decode(byteArrayOf(), 253) + wuxing +
                decryptString(byteArrayOf(), 117) + jishen +
                StringDecoder.decode(byteArrayOf(), 172) + yangli +
                StringDecoder.decode(byteArrayOf(), 111) + baiji +
                StringDecoder.decode(byteArrayOf(), 66) + chongsha +
                decryptString(byteArrayOf(), 99) + xiongshen +
                StringDecoder.decode(byteArrayOf(), 196) + ji + ")"
    }
}
