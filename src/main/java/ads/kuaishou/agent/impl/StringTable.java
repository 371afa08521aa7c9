/*
 * Loads Kuaishou draw ads for hub requests and keeps the first ad of each load under its request
 * id. A failed or empty load fails the request instead.
 */
package ads.kuaishou.agent.impl;

import ad.bridge.AdRequest;

import android.util.SparseArray;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/** KuaishouAdapter's draw (full-screen feed video) agent: loads a draw ad per request. */
public class StringTable {

    private final SparseArray<KsDrawAd> ads = new SparseArray<>();

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadDrawAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onDrawAdLoad(List<KsDrawAd> list) {
                if (list == null || list.isEmpty()) {
                    request.fail("", "no ad");
                    return;
                }
                // A second load for the same request id replaces the kept ad. Only the first ad of
                // a list is kept, since the scene asks for one ad.
                ads.put(request.getRequestId(), list.get(0));
                request.onLoaded();
            }
        });
    }
}
