// Stand-in for the content SDK's gallery tab page (app.main.sdk.ui.provider.GalleryViewModel): the SDK is not in
// the tree, so no page can be made; the stream ends with an error, which the tab's callers already handle.
package app.main.sdk.ui.provider

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.config.SdkConfig
import io.reactivex.rxjava3.core.Observable

class GalleryViewModel(
    private val config: SdkConfig.TabConfig,
    private val activity: FragmentActivity,
    private val second: Boolean,
    private val cached: Boolean
) {

    fun fragmentStream(): Observable<Fragment> =
        Observable.error(IllegalStateException("no content SDK for tab " + config.type))
}
