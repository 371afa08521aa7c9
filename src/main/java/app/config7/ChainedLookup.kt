package app.config7

/**
 * Resolves an [app.ads.config.AltName] to the JSON name Gson reads: the alternative name itself,
 * or null when it is blank (the field's own name is used then).
 */
object ChainedLookup {
    fun lookup(name: String): String? = name.ifBlank { null }
}
