package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;

import android.util.SparseArray;

import java.util.List;

/** Base of KuaishouAdapter's agents: keeps the ad loaded for each request until it is shown, closed or cleared. */
abstract class KsAdAgent<T> {

    final SparseArray<T> ads = new SparseArray<>();

    /** Keeps the first ad of a load for the request and tells it loaded; an empty load fails it. */
    void keep(AdRequest request, List<T> list) {
        if (list == null || list.isEmpty()) {
            request.fail("", "no ad");
            return;
        }
        ads.put(request.getRequestId(), list.get(0));
        request.onLoaded();
    }

    /** Takes the request's ad out to show it; without an ad or an activity reports the show error and answers null. */
    T take(AdRequest request, AdContext context, String missing) {
        T ad = ads.get(request.getRequestId());
        if (ad == null || context == null || context.getActivity() == null) {
            request.reportShowError("", missing);
            return null;
        }
        ads.remove(request.getRequestId());
        return ad;
    }

    public void closeAd(AdRequest request) {
        ads.remove(request.getRequestId());
        request.close();
    }

    public void clearAd(AdRequest request) {
        ads.remove(request.getRequestId());
    }
}
