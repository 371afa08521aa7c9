package app.binding.ext.config

import app.application.AppLogger
import app.ui.host.ServiceLocator
import app.util.codec.decryptString

/**
 * Registry for configuration values.
 */
object ConfigRegistry {
    private val configs: HashMap<String, Any> = HashMap()

    /**
     * Retrieves a configuration value by key.
     *
     * @param T The type of the value.
     * @param key The configuration key.
     * @return The configuration value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String): T? {
        return configs[key] as T?
    }

    /**
     * Loads configurations.
     */
    fun loadConfigs() {
        val providers = ServiceLocator.getAll(ConfigProvider::class.java)
        for (provider in providers) {
            val config = provider.config
            configs.putAll(config)
        }
        AppLogger.logMessage(decryptString(byteArrayOf(), 166) + configs)
    }

    init {
        loadConfigs()
    }

}
