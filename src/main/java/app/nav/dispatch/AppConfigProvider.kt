package app.nav.dispatch

/**
 * What the app hands to a host that runs it: how it launches and its flags.
 */
interface AppConfigProvider {
    fun createConfig(): LaunchHandler

    fun getFlags(): Flags
}
