package app.nav.dispatch

/**
 * How the app is launched when a host runs it; [Fallback] leaves the launch to the app's own launcher.
 */
open class LaunchHandler {
    class Fallback : LaunchHandler()
}
