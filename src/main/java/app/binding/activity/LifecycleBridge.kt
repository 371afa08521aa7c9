package app.binding.activity

import androidx.lifecycle.Lifecycle

/**
 * Plain stand-in for the page ad loader (an ad service, not rebuilt here): the almanac page asks it to
 * load its ad into the container its ActivityProvider stands for. No ad network is in this build, so a
 * load shows nothing and calls nothing back.
 */
object LifecycleBridge {
    const val defaultName = ""
    const val defaultKey = ""

    @Suppress("UNUSED_PARAMETER")
    fun load(lifecycle: Lifecycle, name: String, key: String, provider: ActivityProvider, type: Int, callback: DialogCallback) {
    }
}
