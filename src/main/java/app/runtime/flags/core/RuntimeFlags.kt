package app.runtime.flags.core

import app.ads.config.SdkConfig
import app.config7.ConfigReader

/**
 * Switches set while the app runs; nothing in the app turns them on, so they stay off.
 */
object RuntimeFlags {

    @Volatile
    private var enabled = false

    // The tab switches the language checks (app.ads.config.LocaleSupport) pick their check by.
    @Volatile
    private var primaryEnabled = false

    @Volatile
    private var tertiaryEnabled = false

    @Volatile
    private var quaternaryEnabled = false

    @Volatile
    private var quinaryEnabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isPrimaryEnabled(): Boolean = primaryEnabled

    @JvmStatic
    fun isTertiaryEnabled(): Boolean = tertiaryEnabled

    @JvmStatic
    fun isQuaternaryEnabled(): Boolean = quaternaryEnabled

    @JvmStatic
    fun isQuinaryEnabled(): Boolean = quinaryEnabled

    /** The config's first tab, or an empty tab config before the config has come. */
    @JvmStatic
    fun getTabConfig(): SdkConfig.TabConfig = ConfigReader.config?.typeC?.tabOne ?: SdkConfig.TabConfig()
}
