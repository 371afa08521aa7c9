/*
 * Reads the configured language list as a JSON string array of lowercased entries, and renders
 * every supported key as its display name paired with one of two labels.
 */
package app.ads.config

import app.common.config.AppConfig
import app.config7.ConfigReader
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import app.json.parse.GsonRegistrar
import java.util.Locale

class LanguageList : LanguageConfigBase() {

    init {
        // Runs after the base-class constructor, so inherited fields already exist when initialize
        // is called.
        setup()
    }

    private fun setup() {
        initialize()
    }

    /** 从配置读取语言 JSON 数组，统一转成小写；取不到时返回空列表 */
    override fun getLanguages(): List<String> {
        val sdkList = ConfigReader.getString(AppConfig.LANGUAGE_KEY)
        if (sdkList.isNullOrEmpty()) return emptyList()

        // A null parse result becomes an empty list; otherwise each entry is lowercased with the
        // default locale, so "EN" becomes "en".
        return GsonRegistrar.fromJsonList(sdkList, String::class.java)
            ?.map { it.lowercase(Locale.getDefault()) }
            .orEmpty()
    }

    override fun toString(): String {
        // Entries are joined with the default ", " separator, and a key with no display name is
        // shown as the key itself.
        return supportedLanguages.joinToString {
            (languageNames[it] ?: it) +
                ":" +
                if (lookupLanguage(it) == decryptString(byteArrayOf(), 85)) {
                    StringDecoder.decode(byteArrayOf(), 35)
                } else {
                    StringDecoder.decode(byteArrayOf(), 43)
                }
        }
    }
}
