package app.config2

/** The SDK config's plain values (the share texts and link), read by key. */
class XmlConfig2(private val values: Map<String, String>) {

    fun getValue(key: String, defaultValue: String): String = values[key] ?: defaultValue
}
