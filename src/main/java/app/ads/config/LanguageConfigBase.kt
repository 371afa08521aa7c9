package app.ads.config

/**
 * A [LocaleSupport] whose [overrides] come from a list of language keys: each listed key is set (to
 * itself), so [lookupLanguage] gives the key back for a listed language and the default for the others.
 */
abstract class LanguageConfigBase : LocaleSupport() {

    /** The configured language keys. */
    abstract fun getLanguages(): List<String>

    override fun initialize() {
        overrides.clear()
        for (language in getLanguages()) {
            overrides[language] = language
        }
    }
}
