package app.ui.attach

import ads.view.AdContainerView
import ads.view.LegacyAdContainerView
import android.view.View

/** Takes the ad containers of an ad-marked screen. */
class AdViewHandler : ViewAttachHook() {
    override fun shouldInterceptView(view: View) = view is AdContainerView || view is LegacyAdContainerView
}
