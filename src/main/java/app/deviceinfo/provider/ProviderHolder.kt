package app.deviceinfo.provider

/** Holds the device identity service that the start hook (com.mibevo.SettingsPlugin) sets; none until then. */
class ProviderHolder private constructor() {
    @Volatile
    private var current: BaseAppInfo? = null

    fun setProvider(provider: BaseAppInfo) {
        current = provider
    }

    fun getProvider(): BaseAppInfo? = current

    companion object {
        @JvmField
        val provider = ProviderHolder()
    }
}
