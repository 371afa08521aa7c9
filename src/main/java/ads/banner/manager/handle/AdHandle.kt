package ads.banner.manager.handle

import app.host.AdHolder

/**
 * A running ad request: it binds to where it shows and is closed by its owner.
 */
interface AdHandle {
    fun bind(adConfig: AdHolder): Boolean
    fun close()
}
