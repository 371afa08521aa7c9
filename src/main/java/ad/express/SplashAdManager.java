/*
 * Loads and shows splash ads through the Baidu mobads SDK for AdRequest objects. loadAd makes the
 * request pendingRequest, builds a SplashAd with fixed 720x1280 parameters, stores it in splashAds
 * under the request id and starts loading. The shared listener reports load results to
 * pendingRequest, either directly or through an eCPM bid. showAd takes the stored ad out of
 * splashAds, makes the request currentRequest, adds an inflated layout to the AdContext and shows
 * the ad in it, so display events go to currentRequest. Dismiss, skip and landing-page close
 * report closed and call release.
 */
package ad.express;

import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.cover.load.AdConfigHelper;
import app.toast.ActivityUtils;
import app.util.codec.StringDecryptKt;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

import java.lang.ref.SoftReference;

public class SplashAdManager extends AdBase {
    /**
     * Request of the latest loadAd; a newer loadAd replaces it, so load callbacks go to the most
     * recent request.
     */
    public AdRequest pendingRequest = null;
    /**
     * Loaded ads not yet shown, keyed by request id; entries leave on load failure or when showAd
     * takes them.
     */
    public SparseArray<SplashAd> splashAds = new SparseArray<>();

    public ViewGroup container;
    /**
     * Starts as null because container is still null when this initializer runs; showAd replaces
     * it with the inflated layout.
     */
    public ViewGroup adView = new SoftReference<ViewGroup>(container).get();
    /**
     * Ad currently on screen, set by showAd and cleared by release.
     */
    public SplashAd splashAd;
    public AdRequest currentRequest;
    /**
     * One listener for every SplashAd built by loadAd; load events go to pendingRequest, display
     * events to currentRequest.
     */
    public SplashInteractionListener listener = new SplashInteractionListener() {
        @Override
        public void onADLoaded() {
            if (pendingRequest != null) {
                LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 155));
                pendingRequest.onLoaded();
                if (pendingRequest.isBidding()) {
                    // The ad stored under this request id supplies the eCPM level used as the bid.
                    SplashAd splashAd = splashAds.get(pendingRequest.getRequestId());
                    // Final copy keeps the bidding callbacks tied to this request even if a later
                    // loadAd replaces pendingRequest.
                    final AdRequest request = pendingRequest;

                    pendingRequest.setBiddingListener(new AdRequest.BiddingListener() {
                        @Override
                        public void onWin() {
                            request.onLoadSuccess();
                        }

                        @Override
                        public void onFail() {
                            reportBiddingFail(splashAds, request);
                        }
                    });
                    // A level string such as "350" becomes the bid 350; a missing ad or empty
                    // level reports a bidding error instead.
                    if (splashAd != null && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                        int ecpm = Integer.parseInt(splashAd.getECPMLevel());
                        Inspent.tjEvent(pendingRequest, "" + ecpm);
                        pendingRequest.submitEcpm(ecpm);
                    } else {
                        pendingRequest.onBiddingError("", StringDecoder.decode(new byte[]{}, 121));
                    }
                } else {
                    // Without bidding, the request's own eCPM is reported and the load succeeds at
                    // once.
                    Inspent.tjEvent(pendingRequest, "" + pendingRequest.getEcpm());
                    pendingRequest.onLoadSuccess();
                }
            }
        }

        @Override
        public void onAdExposed() {
            if (currentRequest != null) {
                currentRequest.onExposed();
            }
        }

        @Override
        public void onAdCacheSuccess() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 177));
        }

        @Override
        public void onAdClick() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 220));
            if (currentRequest != null) {
                currentRequest.onClicked();
            }
        }

        @Override
        public void onAdDismissed() {
            // Dismissal reports closed, then tears down the shown ad and its view.
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 131));
            if (currentRequest != null) {
                currentRequest.onClosed();
            }
            release();
        }

        @Override
        public void onAdFailed(String errorDes) {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 18) + errorDes);
            // Removing the stored ad makes a later showAd for this id report a show failure.
            if (pendingRequest != null) {
                splashAds.remove(pendingRequest.getRequestId());
                pendingRequest.onLoadFailed(StringDecryptKt.decryptString(new byte[]{}, 59),
                        StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 97), errorDes);
            }
        }

        @Override
        public void onAdPresent() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 175));
            // Reports the show to the request, then records a show event for it.
            currentRequest.onShown();
            Inspent.tjShowEvent(currentRequest);
        }

        @Override
        public void onAdCacheFailed() {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 85));
        }

        @Override
        public void onLpClosed() {
            // Landing-page close takes the same close-and-release path as dismissal.
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 102));
            if (currentRequest != null) {
                currentRequest.onClosed();
            }
            release();
        }

        @Override
        public void onAdSkip() {
            // Skipping also closes the request and releases the ad.
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 247));
            if (currentRequest != null) {
                currentRequest.onClosed();
            }
            release();
        }
    };

    @Override
    public void loadAd(AdRequest adRequest) {
        pendingRequest = adRequest;

        // Every load asks for a 720x1280 ad with the same four extras.
        RequestParameters params = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 175), StringDecryptKt.decryptString(new byte[]{}, 15))
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 13), StringDecryptKt.decryptString(new byte[]{}, 221))
                .addExtra(StringDecryptKt.decryptString(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 88))
                .addExtra(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 60))
                .build();

        // The log line includes whether the application context is null, since the ad is built
        // with it.
        LogUtils.logDebug(BaiduAdapter.TAG, adRequest.getPlacementId() + StringDecoder.decode(new byte[]{}, 77)
                + (AppContext.getInstance().getContext() == null));
        SplashAd splashAd = new SplashAd(AppContext.getInstance().getContext(), adRequest.getPlacementId(), params, listener);
        // Stored before load() so the listener can find the ad by request id when it loads.
        splashAds.put(adRequest.getRequestId(), splashAd);
        splashAd.load();
    }

    @Override
    public void fallBack(AdRequest theNativeAdView) {
        // Passes the unshown ads and the request to reportBiddingFail.
        reportBiddingFail(splashAds, theNativeAdView);
    }

    public void release() {
        // Posted to the main thread because it destroys the ad and detaches its view.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                // Does nothing until showAd has set adView; nulling splashAd keeps a repeated
                // release from destroying the ad twice.
                if (adView != null) {
                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    ActivityUtils.removeFromParent(adView);
                }

            }
        });
    }

    @Override//展示在容器上
    public void showAd(AdRequest adRequest, AdContext ctx) {
        // Set before the checks so display callbacks for this ad reach this request.
        currentRequest = adRequest;
        if (ctx == null || ctx.getActivity() == null) {
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 19));
            adRequest.onShowFailed("", StringDecoder.decode(new byte[]{}, 71));
            return;
        }

        // Taken out of the map so each loaded ad is shown at most once.
        splashAd = splashAds.get(adRequest.getRequestId());
        splashAds.remove(adRequest.getRequestId());
        if (splashAd != null) {
            //竞价
            if (adRequest.isBidding() && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                int ecpm = Integer.parseInt(splashAd.getECPMLevel());
                // The parsed level is scaled by AdConfigHelper before being passed to
                // biddingSuccess as the winning price.
                ecpm = AdConfigHelper.scaleDown(ecpm);
                splashAd.biddingSuccess(buildParams(StringDecryptKt.decryptString(new byte[]{}, 110), true, ecpm), null);
            }

            LogUtils.logDebug(BaiduAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 88));
            // A fresh layout is inflated for each show, added to the context's view and used as
            // the ad's container.
            adView = (RelativeLayout) View.inflate(AppContext.getInstance().getContext(), R.layout.gli, null);
            ctx.addView(adView, StringDecoder.decode(new byte[]{}, 69));
            splashAd.show(adView);
        } else {
            // No stored ad for this id, because it was never loaded, failed, or was already shown,
            // so the show fails.
            LogUtils.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 208));
            adRequest.onShowFailed("", StringDecryptKt.decryptString(new byte[]{}, 122));
        }
    }
}
