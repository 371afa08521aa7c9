/*
 * Turns an EntryConfig into one text line of key, value and type, and appends the entry's values
 * joined together when it has any; all separators come from StringDecoder.
 */
package app.debug.info

import app.ads.config.EntryConfig
import com.u.boh.StringDecoder

/**
 * Lightweight formatter for [EntryConfig] rows.
 */
internal object EntryFormatter : (EntryConfig) -> CharSequence {

    override fun invoke(entry: EntryConfig): CharSequence {
        val values = entry.values
        // Null and empty values lists get the same short form, which ends with a literal closing
        // bracket.
        return if (values.isNullOrEmpty()) {
            "${entry.key}:${entry.value}${StringDecoder.decode(byteArrayOf(), 20)}${entry.type}]"
        } else {
            "${entry.key}:${entry.value}${StringDecoder.decode(byteArrayOf(), 72)}${entry.type}${StringDecoder.decode(byteArrayOf(), 41)}${values.joinToString(
                StringDecoder.decode(byteArrayOf(), 212),
                transform = StringIdentityFunction
            )})"
        }
    }

    private object StringIdentityFunction : (String) -> CharSequence {
        override fun invoke(text: String) = text
    }
}
