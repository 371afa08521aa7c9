/*
 * Loads and shows Kuaishou interstitial ads for hub requests. loadAd asks the SDK for an
 * interstitial at the request's placement. The base class then keeps the first ad of the load
 * under the request id, or fails the request when none came. openAd takes that ad back out, so it
 * is shown once, and turns the SDK's show, click and close callbacks into the request's events.
 */
package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** KuaishouAdapter's interstitial agent: loads an interstitial per request and shows it over the hub's activity. */
public class AdEvent extends KsAdAgent<KsInterstitialAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadInterstitialAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                keep(request, list);
            }
        });
    }

    public void openAd(final AdRequest request, AdContext context) {
        // take has already reported a missing ad or activity, so returning is all that is left
        // here.
        KsInterstitialAd ad = take(request, context, "no interstitial loaded or no activity");
        if (ad == null) {
            return;
        }
        ad.showInterstitialAd(context.getActivity(), new KsInterstitialAd.AdInteractionListener() {
            @Override
            public void onAdShow() {
                request.show();
            }

            @Override
            public void onAdClicked() {
                request.click();
            }

            @Override
            public void onAdClosed() {
                request.close();
            }
        });
    }
}
