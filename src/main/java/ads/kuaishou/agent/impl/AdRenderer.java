package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

/** KuaishouAdapter's reward video agent: loads a reward video per request, shows its page and passes the reward on. */
public class AdRenderer {

    private final SparseArray<KsRewardVideoAd> ads = new SparseArray<>();

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadRewardVideoAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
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
        KsRewardVideoAd ad = ads.get(request.getRequestId());
        if (ad == null || context == null || context.getActivity() == null) {
            request.reportShowError("", "no reward video loaded or no activity");
            return;
        }
        ads.remove(request.getRequestId());
        ad.showRewardVideoAd(context.getActivity(), new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                request.click();
            }

            @Override
            public void onRewardVerify() {
                request.reward();
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }
        });
        request.show();
    }

    public void closeAd(AdRequest request) {
        ads.remove(request.getRequestId());
        request.close();
    }

    public void clearAd(AdRequest request) {
        ads.remove(request.getRequestId());
    }
}
