package app.ads.render

import android.content.Context
import android.view.View
import ads.view.AdDataBase
import app.media.preview.ViewHost

/**
 * A renderer that builds and shows the ad view itself (instead of the [AdRenderer] path): the slot
 * code asks it for the view, lets it show into the slot's host, and closes it.
 */
internal interface AdView {
    fun createView(context: Context, data: AdDataBase): View?

    fun showAd(host: ViewHost)

    fun closeAd()
}
