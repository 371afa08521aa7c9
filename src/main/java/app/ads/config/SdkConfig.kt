/*
 * Gson-mapped model of up to four tab entries plus shared string constants. Each TabConfig holds
 * one tab's SDK fields. Equality and hashing use four of its five fields, so entries that differ
 * only in promoteId count as the same.
 */
package app.ads.config

import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder

class SdkConfig {

    /**
     * Stays null when the JSON has no matching key, as do the other three tabs.
     */
    @SerializedName("tab1")
    var tabOne: TabConfig? = null

    @SerializedName("tab2")
    var tabTwo: TabConfig? = null

    @SerializedName("tab3")
    var tabThree: TabConfig? = null

    @SerializedName("tab4")
    var tabFour: TabConfig? = null

    companion object {
        /**
         * Decoded once when the SdkConfig class is initialized, and exposed to Java as static
         * fields.
         */
        @JvmField val constantOne = decryptString(byteArrayOf(), 5)
        @JvmField val constantTwo = decryptString(byteArrayOf(), 219)
        @JvmField val constantThree = decryptString(byteArrayOf(), 74)
        @JvmField val constantFour = StringDecoder.decode(byteArrayOf(), 15)
        @JvmField val constantFive = StringDecoder.decode(byteArrayOf(), 241)
        @JvmField val constantSix = decryptString(byteArrayOf(), 115)
    }


    class TabConfig {
        /**
         * Empty-string defaults remain when a key is absent from the JSON, because Gson builds the
         * object through the no-arg constructor.
         */
        @SerializedName("type")   public var type    : String = ""
        @SerializedName("sdkType") public var sdkType : String = ""
        @SerializedName("sdkAppid")  public var sdkAppid : String = ""
        @SerializedName("sdkCode")   public var sdkCode  : String = ""
        @SerializedName("promoteld") public var promoteId : String = ""

        /**
         * only compare [type] , [sdkType], [sdkAppid] and [sdkCode]
         * [promoteId] is not included.
         */
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is TabConfig -> {
                    type == other.type &&
                    sdkType == other.sdkType &&
                    sdkAppid == other.sdkAppid &&
                    sdkCode == other.sdkCode
                }

                else -> super.equals(other)
            }
        }

        override fun hashCode(): Int {
            // Leaves out promoteId to match equals, so two configs that differ only there get the
            // same hash.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppid.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            // Unlike equals, the text includes promoteId, and each field follows a decoded
            // separator string.
            return decryptString(byteArrayOf(), 190) +
                type +
                StringDecoder.decode(byteArrayOf(), 93) + sdkType +
                decryptString(byteArrayOf(), 251) + sdkAppid +
                StringDecoder.decode(byteArrayOf(), 201) + sdkCode +
                StringDecoder.decode(byteArrayOf(), 155) + promoteId +
                decryptString(byteArrayOf(), 241)
        }
    }
}
