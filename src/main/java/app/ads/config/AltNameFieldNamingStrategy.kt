/*
 * A Gson naming strategy that gives a field marked AltName the key ChainedLookup returns for its
 * value, or else the plain field name.
 */
package app.ads.config

import app.config7.ChainedLookup
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class AltNameFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(f: Field): String {
        f.declaredAnnotations.toList().forEach { a ->
            if (a is AltName) {
                val dec = ChainedLookup.lookup(a.value)
                // A null lookup does not end the loop. Any further AltName annotations are tried
                // before the field name is used.
                if (dec != null) return dec
            }
        }
        return f.name
    }
}
