package app.config.store.link.target

/**
 * The targets a deep link may name directly (/x/<key>/<id>); DeepLinkActivity routes a path whose key is one
 * of them. Their keys are among the app's hidden strings, so none is listed: such paths end the activity, and
 * the others go through ConfigLoader.
 */
enum class DeepLinkTarget(val key: String)
