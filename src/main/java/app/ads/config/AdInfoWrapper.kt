/*
 * Wraps an AdConfig so callers read its fields through ad-named getters, and toString joins those
 * values into one text.
 */
package app.ads.config

import com.u.boh.StringDecoder
import app.util.codec.decryptString

/** 广告信息只读包装（delegate 为 AdConfig），空值返回空串 */
class AdInfoWrapper(private val delegate: AdConfig) {
    fun getAdId(): String = delegate.relatedMsg ?: ""

    fun getAdType(): String = delegate.listMsg ?: ""

    /**
     * Returns the wrapped instance itself, so changes made through it show in every getter.
     */
    fun getInfo(): AdConfig = delegate

    fun getPosition(): String = delegate.appKey ?: ""

    fun getImageUrl(): String = delegate.s1Value ?: ""

    fun getTitle(): String = delegate.videoBase ?: ""

    fun getDescription(): String = delegate.t1Value ?: ""

    fun getLandingUrl(): String = delegate.videoBack ?: ""

    fun getAppName(): String = delegate.appId ?: ""

    fun getPackageName(): String = delegate.code ?: ""

    /**
     * Labels are decoded again on every call; since getters substitute empty text, an absent field
     * shows as nothing between its labels.
     */
    override fun toString(): String =
        StringDecoder.decode(byteArrayOf(), 116) +
            getAppName() + StringDecoder.decode(byteArrayOf(), 212) + getPackageName() +
            StringDecoder.decode(byteArrayOf(), 53) + getPosition() +
            decryptString(byteArrayOf(), 112) + getAdType() + decryptString(byteArrayOf(), 159) + getImageUrl() + StringDecoder.decode(byteArrayOf(), 139) +
            getDescription() + decryptString(byteArrayOf(), 92) + getLandingUrl() +
            decryptString(byteArrayOf(), 228) + getTitle() + StringDecoder.decode(byteArrayOf(), 9) + getAdId() + ")"
}
