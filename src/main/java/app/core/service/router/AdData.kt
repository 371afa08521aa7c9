package app.core.service.router

import app.router.Router

/**
 * Resolves a routed service (an ARouter IProvider) by its path.
 */
object AdData {

    fun resolve(path: String): Any? = Router.getInstance().build(path).navigation()
}
