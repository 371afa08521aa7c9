package app.config.store

/**
 * The page types a launch intent can ask the launch gate for.
 */
enum class ConfigKeys(val key: String) {
    SPLASH("splash"),
    LAUNCH("launch")
}
