package app.config7

/** Holds the app config the server sent (BookConfig); its params are the key/value map the settings read. */
object ConfigReader {
    @JvmStatic
    @Volatile
    var config: BookConfig? = null

    @JvmStatic
    val map: Map<String, String>?
        get() = config?.params

    @JvmStatic
    @JvmName("readConfig")
    fun getConfig(): BookConfig? = config

    @JvmStatic
    fun getString(key: String): String = map?.get(key) ?: ""
}
