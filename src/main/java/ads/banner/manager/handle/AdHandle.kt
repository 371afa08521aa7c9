package ads.banner.manager.handle

/**
 * A running ad request: it binds to where it shows and is closed by its owner.
 */
interface AdHandle {
    fun bind(adConfig: AdConfig): Boolean
    fun close()
}
