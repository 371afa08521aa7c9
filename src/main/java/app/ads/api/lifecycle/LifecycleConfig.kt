package app.ads.api.lifecycle

/** Module lifecycle settings; [defaults] answers the shared default priority. */
object LifecycleConfig {
    val defaults = Defaults()

    class Defaults {
        fun priority(): Int = InitPriority.value()
    }
}
