package app.nav.dispatch

/**
 * The flags the app reports to a host that runs it.
 */
class Flags {
    companion object {
        private val default = Flags()

        @JvmStatic
        fun getDefault(): Flags = default
    }
}
