/*
 * Loads and shows Kuaishou reward videos for hub requests. loadAd keeps the first video of a load
 * under the request id through the base class, or fails the request on an error or an empty load.
 * openAd takes the video out and shows its page over the context's activity.
 */
package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

/** KuaishouAdapter's reward video agent: loads a reward video per request, shows its page and passes the reward on. */
public class AdRenderer extends KsAdAgent<KsRewardVideoAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadRewardVideoAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                keep(request, list);
            }
        });
    }

    public void openAd(final AdRequest request, AdContext context) {
        KsRewardVideoAd ad = take(request, context, "no reward video loaded or no activity");
        if (ad == null) {
            return;
        }
        ad.showRewardVideoAd(context.getActivity(), new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                request.click();
            }

            @Override
            public void onRewardVerify() {
                // The reward is passed on when the SDK verifies it, apart from the page closing.
                // Extra rewards are not reported.
                request.reward();
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
            }

            @Override
            public void onPageDismiss() {
                request.close();
            }
        });
        // The show is reported as soon as the page is asked for, not from any of the listener
        // callbacks above.
        request.show();
    }
}
