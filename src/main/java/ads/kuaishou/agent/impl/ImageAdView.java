/*
 * Loads and shows Kuaishou full-screen videos for hub requests. loadAd keeps the first video of a
 * load under the request id through the base class, or fails the request when the load errors or
 * comes back empty. openAd takes the video out and shows its page over the context's activity.
 */
package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** KuaishouAdapter's full-screen video agent: loads a full-screen video per request and shows its page. */
public class ImageAdView extends KsAdAgent<KsFullScreenVideoAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The SDK's numeric error code is passed on to the request as text.
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                keep(request, list);
            }
        });
    }

    public void openAd(final AdRequest request, AdContext context) {
        // take removes the ad from the map, so a second open for the same request reports a show
        // error instead.
        KsFullScreenVideoAd ad = take(request, context, "no full-screen video loaded or no activity");
        if (ad == null) {
            return;
        }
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
}
