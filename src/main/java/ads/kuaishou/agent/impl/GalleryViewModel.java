package ads.kuaishou.agent.impl;

import ad.bridge.AdRequest;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

/** KuaishouAdapter's native (self-rendered) ad agent: loads a native ad per request and keeps it until the hub closes it. */
public class GalleryViewModel extends KsAdAgent<KsNativeAd> {

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadNativeAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                keep(request, list);
            }
        });
    }
}
