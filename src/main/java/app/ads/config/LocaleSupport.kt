/*
 * Holds a fixed set of language keys with display names plus a per-key override map. Each check
 * compares one key's override, or a shared default when the override is missing or empty, against
 * an expected value. matchesCurrentTab chooses which check applies from the runtime flags.
 */
package app.ads.config

import app.runtime.flags.core.RuntimeFlags
import app.util.codec.decryptString
import com.u.boh.StringDecoder

/**
 * 多语言判断基类。
 *
 * [languageNames]：key → 展示名
 * [overrides]：各 key 的配置值，由 [lookupLanguage] 读取
 */
abstract class LocaleSupport {

    abstract fun initialize()

    /**
     * Insertion order is kept, so supportedLanguages and toString follow this listing order; a
     * repeated key would keep only its last value.
     */
    val languageNames: LinkedHashMap<String, String> = linkedMapOf(
        StringDecoder.decode(byteArrayOf(), 50) to StringDecoder.decode(byteArrayOf(), 225),
        decryptString(byteArrayOf(), 31) to StringDecoder.decode(byteArrayOf(), 188),
        StringDecoder.decode(byteArrayOf(), 81) to StringDecoder.decode(byteArrayOf(), 196),
        StringDecoder.decode(byteArrayOf(), 82) to decryptString(byteArrayOf(), 157),
        StringDecoder.decode(byteArrayOf(), 0) to decryptString(byteArrayOf(), 156)
    )

    /** 各 key 的配置值 */
    val overrides = hashMapOf<String, String>()

    /** [languageNames] 的全部 key */
    val supportedLanguages: List<String> = languageNames.keys.toList()

    fun isPrimaryLanguage (): Boolean {
        return lookupLanguage(decryptString(byteArrayOf(), 230)) == StringDecoder.decode(byteArrayOf(), 55)
    }

    fun isSecondaryLanguage(): Boolean {
        return lookupLanguage(StringDecoder.decode(byteArrayOf(), 182)) == decryptString(byteArrayOf(), 115)
    }

    /**
     * 按 RuntimeFlags 当前开启的档位选择对应的判断。
     */
    fun matchesCurrentTab(): Boolean = when {
        // The first enabled flag in this order wins, so with several flags set the quaternary
        // check hides the others.
        RuntimeFlags.isQuaternaryEnabled() -> isQuaternaryLanguage()
        RuntimeFlags.isPrimaryEnabled() -> isPrimaryLanguage()
        RuntimeFlags.isTertiaryEnabled() -> isTertiaryLanguage()
        RuntimeFlags.isQuinaryEnabled() -> isQuinaryLanguage()
        else -> lookupLanguage(RuntimeFlags.getTabConfig().sdkType) == StringDecoder.decode(byteArrayOf(), 139)
    }

    fun isTertiaryLanguage(): Boolean {
        return lookupLanguage(StringDecoder.decode(byteArrayOf(), 128)) == StringDecoder.decode(byteArrayOf(), 119)
    }

    fun isQuaternaryLanguage(): Boolean {
        return lookupLanguage(decryptString(byteArrayOf(), 33)) == StringDecoder.decode(byteArrayOf(), 231)
    }

    fun isQuinaryLanguage(): Boolean {
        return lookupLanguage(StringDecoder.decode(byteArrayOf(), 12)) == StringDecoder.decode(byteArrayOf(), 86)
    }

    /** 取 [overrides] 中的非空值，没有则返回默认值 */
    fun lookupLanguage(key: String): String {
        // A missing key and an empty stored string both fall through to the default.
        return overrides[key].takeIf {
            it?.isNotEmpty() ?: false
        } ?: StringDecoder.decode(byteArrayOf(), 26)
    }
}
