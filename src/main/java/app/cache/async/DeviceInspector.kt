package app.cache.async

/** Reads the device's system properties (android.os.SystemProperties, reached by reflection). */
object DeviceInspector {

    /** The property's value, or null when it is unset or cannot be read. */
    @JvmStatic
    fun getSystemProperty(key: String): String? = try {
        val value = Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as String?
        value?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }
}
