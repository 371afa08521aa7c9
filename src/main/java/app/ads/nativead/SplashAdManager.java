/*
 * Manages splash ads through SplashAD in two ways. loadSplash builds the splash into a named app
 * layout and fetches and shows an ad at once, sending events to the callback request or, when
 * there is none, to static reportAction calls keyed by posId. loadAd(AdRequest) only fetches,
 * caching the ad in adMap under the request id and reporting load, bid price and errors to that
 * request. showAd later takes the cached ad, inflates the layout into the AdContext and shows it
 * after layout. One shared instance holds the view, the callback, the showing and exposed flags
 * and a 6000 ms timeout, which dismiss and release tear down.
 */
package app.ads.nativead;

import ad.bridge.AppContext;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import app.config2.StartupConfig;
import app.toast.ActivityUtils;
import app.ui.ad.ImageIds;
import app.util.LogUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mqa.jdsjzh.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decode;

public class SplashAdManager extends BidResultReporter {


    /**
     * Set by every constructor call, so getInstance returns the most recently built object and
     * only builds one when none exists yet.
     */
    private static SplashAdManager instance;
    /**
     * Request whose ad is on screen; when it is null, listener events in the loadSplash path go to
     * static reportAction calls by posId instead.
     */
    private AdRequest callback = null;
    /**
     * Position id from the last loadSplash that passed validation, used in the static reportAction
     * calls.
     */
    private String posId = "";
    /**
     * True from showAdView or loadSplash until release; the timeout only dismisses while it is
     * set, and dismiss reports CLOSE only when it and exposed are both true.
     */
    public boolean showing = false;

    private ViewGroup adContainer;
    private RelativeLayout splashView;
    private TextView countdownView;
    /**
     * Set when the loadSplash ad presents, so that a later dismiss sends a CLOSE action.
     */
    private boolean exposed = false;
    /**
     * Ads fetched by loadAd(AdRequest), keyed by request id; showAd removes an entry once it is
     * shown, and clearTimeOutAd passes the whole map to reportLoss.
     */
    private final SparseArray<SplashAD> adMap = new SparseArray<>();
    /**
     * Defers notifyPresent from onADPresent until onADDismissed in the request-based path.
     */
    private boolean presentPending = false;

    public SplashAdManager() {
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * Posted for 6000 ms once an ad is shown in showAdView; release removes it, so any earlier
     * dismissal cancels it.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (showing)
                dismiss();
        }
    };
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this instance.
     */
    private final Handler handler = new Handler();

    public void clearTimeOutAd(AdRequest adRequest) {
        reportLoss(adMap, adRequest);
    }

    /**
     * Shows an ad fetched earlier by loadAd(AdRequest). A missing context or activity fails the
     * request at once, and so does a request id with no cached ad, whether it was never loaded or
     * was already shown.
     */
    public void showAd(final AdRequest adRequest, AdContext ContextContainer) {

        if (ContextContainer == null || ContextContainer.getActivity() == null) {
            LogUtils.logDebug(decryptString(new byte[]{}, 32), decryptString(new byte[]{}, 219));
            adRequest.reportFailure("", decode(new byte[]{}, 30));
            return;
        }

        SplashAD ad = adMap.get(adRequest.getRequestId());

        // Show, report the win, then remove the entry, so a second showAd with the same id takes
        // the failure branch.
        if (null != ad) {
            showAdView(ContextContainer, ad, adRequest);
            reportWin(adMap, adRequest);
            adMap.remove(adRequest.getRequestId());
        } else {
            adRequest.reportFailure("", decryptString(new byte[]{}, 100));
        }
    }

    /**
     * Replaces any earlier splash view, releasing the previous callback request, then inflates a
     * fresh layout into the context and makes this request the callback.
     */
    public void showAdView(AdContext adContext, SplashAD ad, AdRequest adRequest) {

        showing = true;
        LogUtils.logDebug(decryptString(new byte[]{}, 206), decode(new byte[]{}, 217));

        if (null != splashView) {
            ViewGroup viewGroup = (ViewGroup) splashView.getParent();
            if ((viewGroup) != null) {
                viewGroup.removeView(splashView);
            }
            if (null != callback)
                callback.release();
        }
        callback = adRequest;
        splashView = (RelativeLayout) adContext.getActivity().getLayoutInflater().inflate(R.layout.yyz, null);
        adContext.addView(splashView, decode(new byte[]{}, 252));
        adContainer = splashView.findViewById(R.id.mfy);
        countdownView = splashView.findViewById(R.id.i8l);

        // The countdown stays hidden in this path; only the loadSplash listener writes to it.
        countdownView.setVisibility(View.INVISIBLE);
        adContainer.setVisibility(View.VISIBLE);

        // Showing waits for the first global layout so the container has its real size; the
        // listener removes itself, so the ad is shown and the timeout posted once.
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                LogUtils.logDebug(decryptString(new byte[]{}, 202), decode(new byte[]{}, 192) + adContainer.getHeight());
                ad.showAd(adContainer);
                handler.postDelayed(timeoutRunnable, 6000);
                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @SuppressLint("AllowAllHostnameVerifier")
    public void loadSplash(String posId, String appId, String secretKey) {

        LogUtils.logDebug(decryptString(new byte[]{}, 204), decode(new byte[]{}, 105));

        AdSdkInitializer.init(appId);

        showing = true;
        if (appId == null || appId.length() == 0 || posId == null || posId.length() == 0) {
            if (callback != null) {
                callback.reportFailure("", decode(new byte[]{}, 185));
                callback.release();
            }
            dismiss();
            return;
        }

        this.posId = posId;

        splashView = (RelativeLayout) AppContext.getInstance().currentActivity().getLayoutInflater().inflate(R.layout.yyz, null);
        // A width of -1 equals MATCH_PARENT, so the splash fills the named layout in both
        // directions.
        AppContext.getInstance().findLayout(decode(new byte[]{}, 65)).addView(splashView, new ViewGroup.LayoutParams(-1, ViewGroup.LayoutParams.MATCH_PARENT));
        adContainer = splashView.findViewById(R.id.mfy);
        // A default view, when StartupConfig builds one, is placed in the container before the ad
        // is loaded into it.
        View defaultAdView = StartupConfig.getInstance().buildDefaultView(AppContext.getInstance().currentActivity(), false);
        if (defaultAdView != null) {
            adContainer.addView(defaultAdView);
        }
        countdownView = splashView.findViewById(R.id.i8l);

        countdownView.setVisibility(View.INVISIBLE);

        loadAd(AppContext.getInstance().currentActivity(), adContainer, posId);
    }


    /**
     * Releases the callback but leaves the field set, reports CLOSE by posId only when the ad was
     * presented and is still showing, then removes the view.
     */
    public void dismiss() {

        if (null != callback)
            callback.release();
        if (exposed && showing) {
            AdRequest.reportAction(decode(new byte[]{}, 44), AdRequest.AdActionListenerTags.CLOSE, posId);
        }
        release();
    }


    /**
     * Releases the given request and tears down the view without the CLOSE report that dismiss
     * sends.
     */
    public void closeAd(AdRequest adRequest) {
        adRequest.release();
        SplashAdManager.getInstance().release();
    }

    /**
     * Clears splashView and the pending timeout and resets showing; callback and exposed keep
     * their values.
     */
    public void release() {

        ActivityUtils.removeFromParent(splashView);

        splashView = null;
        handler.removeCallbacks(timeoutRunnable);
        showing = false;
    }

    /**
     * Fetch-and-show path used by loadSplash; each event goes to callback when set, otherwise to a
     * static reportAction tagged with the stored posId.
     */
    private void loadAd(final Activity activity, final ViewGroup container, String posId) {
        final SplashAD ad = new SplashAD(activity, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logDebug(decode(new byte[]{}, 183), decryptString(new byte[]{}, 66));
                dismiss();
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.logDebug(decryptString(new byte[]{}, 200), decode(new byte[]{}, 74) + error.getErrorCode() + decryptString(new byte[]{}, 94) + error.getErrorMsg());

                // The view is removed before the failure is reported.
                dismiss();
                if (null != callback) {
                    callback.reportError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else
                    AdRequest.reportAction(decode(new byte[]{}, 49), AdRequest.AdActionListenerTags.FAIL, SplashAdManager.this.posId);
            }

            @Override
            public void onADPresent() {
                LogUtils.logDebug(decryptString(new byte[]{}, 183), decode(new byte[]{}, 171));
                if (null != callback) {
                    callback.notifyPresent();
                } else
                    AdRequest.reportAction(decode(new byte[]{}, 216), AdRequest.AdActionListenerTags.SHOW, SplashAdManager.this.posId);

                exposed = true;
            }

            @Override
            public void onADExposure() {
                LogUtils.logDebug(decode(new byte[]{}, 100), decryptString(new byte[]{}, 217));
            }

            @Override
            public void onADClicked() {
                LogUtils.logDebug(decryptString(new byte[]{}, 220), decode(new byte[]{}, 185));
                if (null != callback) {
                    callback.notifyClick();
                } else
                    AdRequest.reportAction(decode(new byte[]{}, 190), AdRequest.AdActionListenerTags.CLICK, SplashAdManager.this.posId);
            }

            @Override
            public void onADTick(long l) {
                LogUtils.logDebug(decode(new byte[]{}, 83), decode(new byte[]{}, 147) + l + decryptString(new byte[]{}, 167));
                // l is milliseconds left, rounded to whole seconds for the countdown: 2400 gives 2
                // and 400 gives 0.
                countdownView.setText(String.format(decryptString(new byte[]{}, 86), Math.round(l / 1000F)));
                // Dismisses early when the countdown text contains 0 and under 500 ms of the
                // second remain: for l = 400 the text holds 0 and 400 % 1000 = 400 < 500.
                if (countdownView.getText().toString().contains(String.valueOf(0))) {
                    if (l % 1000 < 500) {
                        LogUtils.debugTraced(decode(new byte[]{}, 103), decode(new byte[]{}, 20));
                        dismiss();
                    }
                }
            }

            @Override
            public void onADLoaded(long l) {
                LogUtils.logDebug(decode(new byte[]{}, 215), decode(new byte[]{}, 36) + l);
                // Without a callback, both LOAD and LOADED actions are reported.
                if (null != callback) {
                    callback.notifyLoaded();
                } else {
                    AdRequest.reportAction(decryptString(new byte[]{}, 171), AdRequest.AdActionListenerTags.LOAD, SplashAdManager.this.posId);
                    AdRequest.reportAction(decryptString(new byte[]{}, 5), AdRequest.AdActionListenerTags.LOADED, SplashAdManager.this.posId);
                }
            }
        }, 0);
        ad.fetchAdOnly();
        ad.showAd(container);
    }

    /**
     * Fetch-only path for bidding: the ad is built on the application context, cached under the
     * request id and shown later by showAd; events go to this request, except the deferred
     * present, which goes to callback.
     */
    public void loadAd(final AdRequest request) {
        final SplashAD ad = new SplashAD(AppContext.getInstance().getApplication(), request.getPosId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                LogUtils.logDebug(decryptString(new byte[]{}, 141), decryptString(new byte[]{}, 218));
                if (presentPending) {
                    callback.notifyPresent();
                    presentPending = false;
                }
                // Goes through getInstance, which is this object unless a newer one was
                // constructed.
                SplashAdManager.getInstance().dismiss();
            }

            @Override
            public void onADPresent() {
                LogUtils.logDebug(decode(new byte[]{}, 42), decode(new byte[]{}, 223));
                presentPending = true;
            }

            @Override
            public void onADExposure() {
                LogUtils.logDebug(decryptString(new byte[]{}, 120), decryptString(new byte[]{}, 205));
                request.notifyExposure();
                StatsUploader.flushRecords(request);
            }

            @Override
            public void onADClicked() {
                LogUtils.logDebug(decryptString(new byte[]{}, 23), decode(new byte[]{}, 107));
                request.notifyClick();
            }

            @Override
            public void onADTick(long l) {
                LogUtils.logDebug(decode(new byte[]{}, 243), decode(new byte[]{}, 48) + l + decryptString(new byte[]{}, 118));
            }

            @Override
            public void onADLoaded(long l) {
                LogUtils.logDebug(decryptString(new byte[]{}, 179), decode(new byte[]{}, 253) + l);
                // Looked up from the cache rather than the captured ad, so it is null when the
                // entry is gone and then no stats are recorded.
                SplashAD splashAD = adMap.get(request.getRequestId());
                if (splashAD != null) {
                    String apkUrl = splashAD.getApkInfoUrl();
                    LogUtils.debugTraced(decode(new byte[]{}, 202), decryptString(new byte[]{}, 165) + apkUrl);
                    // Copies one extra-info value into the request only when it is a non-empty
                    // string.
                    if(splashAD!=null && splashAD.getExtraInfo()!=null && !TextUtils.isEmpty((String) splashAD.getExtraInfo().get(decode(new byte[]{}, 112)))){
                        request.putExtra(decode(new byte[]{}, 249), (String) splashAD.getExtraInfo().get(decryptString(new byte[]{}, 162)));
                    }
                    // The recorded price is the ad's eCPM when bidding, otherwise the request's
                    // fallback eCPM, as a string.
                    StatsUploader.recordEvent(request, apkUrl, request.isBidding() ? splashAD.getECPM() + "" : request.getFallbackEcpm() + "");
                }
                // Sent before the bidding checks, so a bidding request can be told it loaded and
                // then receive an error.
                request.notifyLoaded();
                if (request.isBidding()) {
                    if(splashAD==null){
                        request.reportError("", decode(new byte[]{}, 137));
                        return;
                    }
                    // A won bid tells the request it won; a lost one passes the cache and request
                    // to reportLoss.
                    request.setBiddingListener(new AdRequest.BiddingListener() {
                        @Override
                        public void onWin() {
                            LogUtils.debugTraced(decryptString(new byte[]{}, 121), decode(new byte[]{}, 126));
                            request.notifyBidWon();
                        }

                        @Override
                        public void onFail() {
                            LogUtils.debugTraced(decode(new byte[]{}, 79), decode(new byte[]{}, 56));
                            reportLoss(adMap, request);
                        }
                    });
                    // An eCPM of -1 is reported as an error instead of a bid price.
                    if (splashAD.getECPM() != -1) {
                        request.sendBidPrice(splashAD.getECPM());
                    } else {
                        request.reportError("", decode(new byte[]{}, 233));
                    }
                } else {
                    // A request that is not bidding counts as won as soon as it loads.
                    request.notifyBidWon();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.logDebug(decode(new byte[]{}, 246), decode(new byte[]{}, 46) + error.getErrorCode() + decryptString(new byte[]{}, 206) + error.getErrorMsg());
                // Only these four codes dismiss the splash and report a failure; any other code
                // reports an error and leaves the view as it is.
                if (error.getErrorCode() == 5012 || error.getErrorCode() == 4004 || error.getErrorCode() == 4005 || error.getErrorCode() == 4015) {

                    getInstance().dismiss();
                    request.reportFailure(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                } else {

                    request.reportError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }
        });
        // Cached before fetching, so onADLoaded and showAd can find the ad by request id.
        adMap.put(request.getRequestId(), ad);
        ad.fetchAdOnly();
    }
}
