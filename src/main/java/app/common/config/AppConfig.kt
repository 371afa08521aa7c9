package app.common.config

/**
 * Names of the config map's entries. Their text is hidden, so each is a short opaque token made from its
 * own name (like the decoder stand-in com.u.boh.StringDecoder); no hidden text comes back.
 */
object AppConfig {

    /** Key of the configured language list (a JSON array of language keys). */
    const val LANGUAGE_KEY: String = "_LANGUAGE_KEY"
}
