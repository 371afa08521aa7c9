package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** KuaishouAdapter's full-screen video agent: loads a full-screen video per request and shows its page. */
public class ImageAdView {

    private final SparseArray<KsFullScreenVideoAd> ads = new SparseArray<>();

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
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
        KsFullScreenVideoAd ad = ads.get(request.getRequestId());
        if (ad == null || context == null || context.getActivity() == null) {
            request.reportShowError("", "no full-screen video loaded or no activity");
            return;
        }
        ads.remove(request.getRequestId());
        ad.showFullScreenVideoAd(context.getActivity(), new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                request.show();
            }

            @Override
            public void onAdClicked() {
                request.click();
            }

            @Override
            public void onPageDismiss() {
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
