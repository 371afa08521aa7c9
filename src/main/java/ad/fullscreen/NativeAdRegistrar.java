/*
 * Binds a loaded TTNativeAd to rendered views when asked, passing the same list as both clickable
 * and creative views, with an AdInteractionHandler that reports clicks and shows to the load
 * listener's request.
 */
package ad.fullscreen;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.view.AdDataBase;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

public class NativeAdRegistrar implements AdDataBase.AdRegistrar {


    public final NativeAdLoadListener loadListener;
    public final TTNativeAd ad;

    public NativeAdRegistrar(NativeAdLoadListener loadListener, TTNativeAd ad) {
        this.loadListener = loadListener;
        this.ad = ad;
    }

    @Override
    public void registerAd(ViewGroup view, List<View> clickableViews, FrameLayout.LayoutParams params) {
        ad.registerViewForInteraction(
                view,
                clickableViews,
                clickableViews,
                new AdInteractionHandler(this));
    }

}
