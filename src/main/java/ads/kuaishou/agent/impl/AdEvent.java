package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** KuaishouAdapter's interstitial agent: loads an interstitial per request and shows it over the hub's activity. */
public class AdEvent {

    private final SparseArray<KsInterstitialAd> ads = new SparseArray<>();

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadInterstitialAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                if (list == null || list.isEmpty()) {
                    request.fail("", "no ad");
                    return;
                }
                ads.put(request.getRequestId(), list.get(0));
                request.onLoaded();
            }
        });
    }

    public void openAd(final AdRequest request, AdContext context) {
        KsInterstitialAd ad = ads.get(request.getRequestId());
        if (ad == null || context == null || context.getActivity() == null) {
            request.reportShowError("", "no interstitial loaded or no activity");
            return;
        }
        ads.remove(request.getRequestId());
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

    public void closeAd(AdRequest request) {
        ads.remove(request.getRequestId());
        request.close();
    }

    public void clearAd(AdRequest request) {
        ads.remove(request.getRequestId());
    }
}
