/*
 * Loads and shows Kuaishou splash ads in two ways. For hub requests, loadAd asks the SDK for a
 * splash at the request's placement and keeps it by request id. openAd takes it out and builds its
 * view over the context's activity, and clearAd drops a splash that was never shown. setSplash
 * instead starts the SDK, loads a splash and lays its view over the current activity's content,
 * with no request to report to. On both paths the view is detached from its parent when the splash
 * ends or is skipped.
 */
package ads.kuaishou.agent.impl;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;

/**
 * KuaishouAdapter's splash agent: splash ads the hub loads and shows by request, and the splash the host opens at start
 * (setSplash), shown over the front activity until it ends.
 */
public class AdData {

    /**
     * There is one shared instance, so the ads kept by loadAd are found again by openAd and
     * clearAd.
     */
    private static final AdData instance = new AdData();

    /**
     * Holds loaded splash ads by request id. An entry lives from its load until it is opened or
     * cleared, and a second load for the same id replaces the first.
     */
    private final SparseArray<KsSplashScreenAd> ads = new SparseArray<>();

    public static AdData getInstance() {
        return instance;
    }

    public void loadAd(final AdRequest request) {
        KsAdSDK.getLoadManager().loadSplashScreenAd(AdLiveResult.scene(request.getPlacementId()), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                request.fail(String.valueOf(code), msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                ads.put(request.getRequestId(), ad);
                request.onLoaded();
            }
        });
    }

    public void openAd(final AdRequest request, AdContext context) {
        // If the ad, the context or its activity is missing, a show error is reported and the map
        // is left as it was, so a kept ad can still be opened later.
        KsSplashScreenAd ad = ads.get(request.getRequestId());
        if (ad == null || context == null || context.getActivity() == null) {
            request.reportShowError("", "no splash loaded or no activity");
            return;
        }
        // The ad leaves the map before it is shown, so a second openAd for the same request finds
        // nothing and reports a show error.
        ads.remove(request.getRequestId());
        // A one-slot array lets the listener, which is created before getView returns, reach the
        // view it must detach.
        final View[] shown = new View[1];
        shown[0] = ad.getView(context.getActivity(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                request.click();
            }

            @Override
            public void onAdShowStart() {
                request.show();
            }

            @Override
            public void onAdShowEnd() {
                remove(shown[0]);
                request.close();
            }

            @Override
            public void onSkippedAd() {
                remove(shown[0]);
                request.close();
            }
        });
        // The context places the view. When the splash ends or is skipped, remove detaches it
        // before the request is closed.
        context.addView(shown[0], request.getSlotType());
    }

    public void clearAd(AdRequest request) {
        ads.remove(request.getRequestId());
    }

    /** The host's start splash: starts the SDK with the app id, loads the splash of slotId and shows it over the front activity. */
    public void setSplash(String slotId, String appId, String superId) {
        // init does nothing once the SDK is started or when appId is empty. superId is not used
        // here.
        AdLiveResult.init(AppContext.getInstance().getApplication(), appId);
        KsAdSDK.getLoadManager().loadSplashScreenAd(AdLiveResult.scene(slotId), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                Context front = AppContext.getInstance().getContext();
                // When the current context is not an activity, the loaded splash is dropped
                // unshown. Load errors on this path are ignored as well.
                if (!(front instanceof Activity)) {
                    return;
                }
                ViewGroup content = ((Activity) front).findViewById(android.R.id.content);
                final View[] shown = new View[1];
                shown[0] = ad.getView(front, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdShowStart() {
                    }

                    @Override
                    public void onAdShowEnd() {
                        remove(shown[0]);
                    }

                    @Override
                    public void onSkippedAd() {
                        remove(shown[0]);
                    }
                });
                // Filling the whole content view covers the activity's layout until the splash
                // ends or is skipped.
                content.addView(shown[0], new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    /**
     * Detaches the view only while it still has a ViewGroup parent, so a null view or a second end
     * or skip callback does nothing.
     */
    private static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
