/*
 * Holds a profile of string-valued switches that JSON field names map onto through the
 * annotations; the later defaults are computed by decoding calls each time an instance is built.
 * Each flag property compares one field with a freshly decoded constant on every read, and no
 * property changes any state. Null handling differs: one group returns true for null, one turns an
 * empty string into null before comparing, and the rest compare the raw field.
 */
package app.ads.config

import app.util.codec.decryptString
import com.google.gson.annotations.SerializedName
import com.u.boh.StringDecoder

/**
 * 开关配置，各项取值均为字符串。
 *
 * 各判断属性把字段与解码后的常量比较；部分判断先把空串当作 null 处理。
 */
data class ClientProfile(
    @SerializedName("tool") var tool: String?,
    @AltName("n1") var primaryName: String?,
    @AltName("o1") var secondaryName: String?,
    @SerializedName("phone") var phone: String? = "",
    @SerializedName("ggl") var googleAccount: String? = "",
    @SerializedName("ccy") var currency: String? = "",
    @SerializedName("wd") var withdraw: String? = "",
    @SerializedName("lottery") var lottery: String? = "",
    @SerializedName("yx") var active: String? = "",
    @AltName("p1") var pinOne: String? = "",
    @SerializedName("csy") var supportContact: String? = "",
    @SerializedName("r_enable") var rechargeEnabled: String? = decryptString(byteArrayOf(), 111),
    @SerializedName("r_enable2") var rechargeEnabledAlt: String? = StringDecoder.decode(
        byteArrayOf(),
        121
    ),
    @SerializedName("r_report") var rechargeReport: String? = decryptString(byteArrayOf(), 150),
    @SerializedName("c_enable") var cashEnabled: String? = StringDecoder.decode(byteArrayOf(), 120),
    @SerializedName("z_enable") var zoneEnabled: String = StringDecoder.decode(byteArrayOf(), 22),
    @SerializedName("z_actType") var zoneActType: String = decryptString(byteArrayOf(), 226)
) {
    /**
     * A null field yields true without decoding anything; otherwise the result is plain equality
     * with the decoded constant.
     */
    val isRechargeEnabledUnset: Boolean
        get() = rechargeEnabled?.let { it == StringDecoder.decode(byteArrayOf(), 36) } ?: true

    /**
     * Raw == here, so neither null nor an empty string gets special treatment.
     */
    val isGoogleAccountDefault: Boolean
        get() = googleAccount == StringDecoder.decode(byteArrayOf(), 104)

    val isWithdrawDefault: Boolean
        get() = withdraw == decryptString(byteArrayOf(), 220)

    val isPhoneDefault: Boolean
        get() = phone == StringDecoder.decode(byteArrayOf(), 206)

    // 空串与 null 一样视为未设置，结果为 true
    val isActiveUnset: Boolean
        get() = active?.takeIf { it.isNotEmpty() }?.let { it == decryptString(byteArrayOf(), 223) }
            ?: true

    val isLotteryDefault: Boolean
        get() = lottery == StringDecoder.decode(byteArrayOf(), 54)

    // 空串按 null 参与比较
    val isRechargeReportUnset: Boolean
        get() = rechargeReport?.takeIf { it.isNotEmpty() } == decryptString(byteArrayOf(), 230)

    val isSupportContactUnset: Boolean
        get() = supportContact?.takeIf { it.isNotEmpty() } == decryptString(byteArrayOf(), 82)

    /**
     * The only inverted check: it is true when the non-null field differs from the decoded
     * constant.
     */
    val isZoneEnabledSet: Boolean
        get() = zoneEnabled != decryptString(byteArrayOf(), 237)

    val isPinOneDefault: Boolean
        get() = pinOne == decryptString(byteArrayOf(), 90)

    val isPrimaryNameDefault: Boolean
        get() = primaryName == StringDecoder.decode(byteArrayOf(), 12)

    val isCurrencyDefault: Boolean
        get() = currency == StringDecoder.decode(byteArrayOf(), 253)

    /**
     * Follows the same null-yields-true rule as the first recharge flag.
     */
    val isRechargeEnabledAltUnset: Boolean
        get() = rechargeEnabledAlt?.let { it == StringDecoder.decode(byteArrayOf(), 124) } ?: true

    val isToolDefault: Boolean
        get() = tool == StringDecoder.decode(byteArrayOf(), 105)

    /**
     * Because an empty string becomes null first, "" and null always give the same result.
     */
    val isCashEnabledUnset: Boolean
        get() = cashEnabled?.takeIf { it.isNotEmpty() } == decryptString(byteArrayOf(), 87)

    /**
     * Overrides the data class text, so withdraw, the recharge, cash and zone fields are left out;
     * equals and hashCode still cover every constructor field.
     */
    override fun toString(): String {
        // Each decoded label precedes its field, and a null field appears as the text "null".
        return decryptString(byteArrayOf(), 119) + tool +
                decryptString(byteArrayOf(), 177) + primaryName +
                StringDecoder.decode(byteArrayOf(), 196) + secondaryName +
                decryptString(byteArrayOf(), 78) + phone +
                decryptString(byteArrayOf(), 23) + lottery +
                StringDecoder.decode(byteArrayOf(), 251) + googleAccount +
                decryptString(byteArrayOf(), 106) + currency +
                StringDecoder.decode(byteArrayOf(), 69) + active +
                decryptString(byteArrayOf(), 217) + pinOne +
                decryptString(byteArrayOf(), 211) + supportContact
    }
}
