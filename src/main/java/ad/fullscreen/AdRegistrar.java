/*
 * Binds an express ad once the host registers its view. For bidding requests it first reports a
 * win price to the cached ad, then attaches the dislike callback to the root view.
 */
package ad.fullscreen;

import app.cover.load.AdConfigHelper;
import ads.view.AdDataBase;
import ads.view.ViewBinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.u.boh.StringDecoder;

import java.util.List;

public class AdRegistrar implements AdDataBase.RegisterViewListener {
    public final InteractionListenerWrapper wrapper;

    public AdRegistrar(InteractionListenerWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void registerAd(ViewBinder binder, List<View> recTags, FrameLayout.LayoutParams layoutParams) {
        View container = binder.getRootView();
        if (wrapper.loadListener.request.isBidding()) {
            ExpressAdManager.getExpressAds(wrapper.loadListener.manager).get(wrapper.loadListener.request.getRequestId()).win((double) AdConfigHelper.scaleDown((Integer) ExpressAdManager.getExpressAds(wrapper.loadListener.manager).get(wrapper.loadListener.request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 182))));
        }

        if (container != null) {
            ExpressAdManager.bindDislikeForAd(wrapper.loadListener.manager, wrapper.expressAd, (ViewGroup) container, wrapper.loadListener.request);
        }
    }
}
