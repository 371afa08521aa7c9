/*
 * Forwards interaction callbacks of a registered TTNativeAd to the AdRequest held by the
 * registrar's load listener: both click callbacks report one click, and the show callback reports
 * the show and then records an impression. Each callback first writes a debug log line.
 */
package ad.fullscreen;

import app.util.LogUtils;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ad.headline.HeadlineAdapter;
import com.u.boh.StringDecoder;

public class AdInteractionHandler implements TTNativeAd.AdInteractionListener {


    /**
     * Reached as registrar.loadListener.request, so the request that loaded the ad is the one that
     * receives its events.
     */
    public final NativeAdRegistrar registrar;

    public AdInteractionHandler(NativeAdRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd tTNativeAd) {
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 118));
        registrar.loadListener.request.onClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decrypt(new byte[]{}, 8));
        registrar.loadListener.request.onClick();
    }

    @Override
    public void onAdShow(TTNativeAd tTNativeAd) {
        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 157));

        registrar.loadListener.request.show();
        registrar.loadListener.request.recordImpression();

    }

}
