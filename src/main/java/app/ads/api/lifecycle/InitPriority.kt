package app.ads.api.lifecycle

/**
 * The priority a [ModuleInitializer] reports when it asks for the shared default (the value the other
 * modules write as 1); PluginManager2 runs higher values first.
 */
class InitPriority {
    companion object {
        const val DEFAULT = 1

        fun value(): Int = DEFAULT
    }
}
