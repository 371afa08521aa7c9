package ads.kuaishou.agent.impl;

import ad.bridge.AdRequest;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

/** KuaishouAdapter's native (self-rendered) ad agent: loads a native ad per request and keeps it until the hub closes it. */
public class GalleryViewModel {

    private final SparseArray<KsNativeAd> ads = new SparseArray<>();

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadNativeAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                if (list == null || list.isEmpty()) {
                    request.fail("", "no ad");
                    return;
                }
                ads.put(request.getRequestId(), list.get(0));
                request.onLoaded();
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
