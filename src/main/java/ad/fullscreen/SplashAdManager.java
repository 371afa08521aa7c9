/*
 * Shows a full-screen splash ad over the most recent activity and tears it down again. showSplash
 * builds or reuses an overlay layout, fills its container with a default view, initialises the ad
 * SDK with the app id and calls loadSplashAd2. The SDK callbacks swap the rendered splash view
 * into that container and report load, show, click and fail actions under the stored slot id.
 * Every failure path and the ad's close path end in removeSplash, which detaches the overlay on
 * the UI thread and notifies adHelper if one is set.
 */
package ad.fullscreen;

import app.util.LogUtils;
import app.support.ThreadUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ad.headline.HeadlineAdapter;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import app.eventlog.config.SdkManager;
import app.config2.StartupConfig;
import app.util.codec.StringDecryptKt;

public class SplashAdManager {

    /**
     * When non-null, removeSplash forwards shown and closed events to it, and the SDK's loaded and
     * fail reports are skipped so they are not sent through AdRequest.reportAction.
     */
    public AdRequest adHelper = null;
    public FrameLayout splashContainer;
    public RelativeLayout splashRoot = null;
    /**
     * Only ever cleared here, in removeSplash.
     */
    public boolean loading;
    /**
     * Reset by showSplash and removeSplash and set only by the ad's show callback, so
     * adHelper.onAdShown fires only when the ad really appeared.
     */
    public boolean shown = false;
    public String slotId = "";
    public static SplashAdManager instance;

    /**
     * Each construction replaces the shared instance, so getInstance returns the newest object,
     * not necessarily the first.
     */
    public SplashAdManager() {
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }


    /**
     * The activity is used only to create the SDK loader; the slot id is sent with the request,
     * while the reports in the callbacks use the field set by showSplash.
     */
    public final void loadSplashAd2(String slotId, Activity over) {
        // 代码位 Id，开屏
        DisplayUtils.getScreenWidthDp(AppContext.getInstance().getApplication());

        int width = DisplayUtils.getScreenWidth(AppContext.getInstance().getApplication());
        int totalHeight = DisplayUtils.getFullDisplayHeight(AppContext.getInstance().getApplication());
        DisplayUtils.pxToDp(AppContext.getInstance().getApplication(), totalHeight);
        // The requested image height is the full display height plus 100 pixels; for a 1080 x 2400
        // screen that is 1080 x 2500.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位Id
                .setCodeId(slotId)
                .setImageAcceptedSize(width, totalHeight + 100)
                //设置广告的请求方式
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true) // 可选，是否支持 Deeplink 跳转
                .build();

        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 97));
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(over);
        // Loading and rendering are separate callbacks: the ad is placed on screen only in
        // onSplashRenderSuccess, and the final argument of 5000 is passed to the SDK as the load
        // timeout.
        adNativeLoader.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decryptInt(new byte[]{}, 211));
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {

                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decryptInt(new byte[]{}, 89) + error.getCode() + StringDecryptKt.decryptString(new byte[]{}, 244) + error.getMsg());
                // Failure is reported here only when no adHelper is attached; with one attached,
                // removeSplash's onAdClosed call is its only signal.
                if (adHelper == null) {
                    AdRequest.reportAction(StringDecryptKt.decryptString(new byte[]{}, 170), AdRequest.AdActionListenerTags.FAIL, SplashAdManager.this.slotId);
                }
                // Both failure callbacks tear down the overlay so the placeholder view does not
                // stay on screen.
                removeSplash();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decryptInt(new byte[]{}, 17) + ad.getInteractionType());
                if (adHelper == null) {
                    AdRequest.reportAction(StringDecryptKt.decryptString(new byte[]{}, 226), AdRequest.AdActionListenerTags.LOADED, SplashAdManager.this.slotId);
                }
                // splashRoot becomes null once removeSplash has run, so an ad that renders after
                // teardown is dropped instead of being attached to a detached layout.
                if (ad == null || splashRoot == null) {
                    LogUtils.logDebug(HeadlineAdapter.TAG,  StringDecoder.decryptInt(new byte[]{}, 197) + (ad == null) + (splashRoot == null));
                    return;
                }
                View view = ad.getSplashView();


                // Clearing first removes the default view added in showSplash, leaving the splash
                // view as the container's only child.
                splashContainer.removeAllViews();
                splashContainer.addView(view);

                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decryptInt(new byte[]{}, 234));
                        // Set before the report so a later close passes the shown state on to
                        // adHelper.
                        shown = true;
                        AdRequest.reportAction(StringDecoder.decryptInt(new byte[]{}, 127), AdRequest.AdActionListenerTags.SHOW, SplashAdManager.this.slotId);
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 106));
                        AdRequest.reportAction(StringDecryptKt.decryptString(new byte[]{}, 37), AdRequest.AdActionListenerTags.CLICK, SplashAdManager.this.slotId);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                        LogUtils.logDebug(HeadlineAdapter.TAG,  StringDecoder.decryptInt(new byte[]{}, 76));
                        // Closing the ad goes through the same teardown as a failure.
                        removeSplash();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                LogUtils.logDebug(HeadlineAdapter.TAG, StringDecoder.decryptInt(new byte[]{}, 230) + error.getMsg() + StringDecoder.decryptInt(new byte[]{}, 24) + error.getCode());
                if (adHelper == null) {
                    AdRequest.reportAction(StringDecryptKt.decryptString(new byte[]{}, 192), AdRequest.AdActionListenerTags.FAIL, SplashAdManager.this.slotId);
                }
                removeSplash();
            }
        }, 5000);
    }

    public void showSplash(String slotId, String appId, String version) {


        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 250) + slotId + StringDecryptKt.decryptString(new byte[]{}, 175) + appId + StringDecryptKt.decryptString(new byte[]{}, 53) + version);
        // Stored for the reports made from the SDK callbacks, which run after this method returns.
        this.slotId = slotId;
        shown = false;
        // An overlay already present in the activity is reused; otherwise one is inflated below
        // and added full size to the layout returned by findLayout.
        splashRoot = (RelativeLayout) SdkManager.obtainInstance().getLastActivity().findViewById(R.id.ow4);


        if (splashRoot == null) {
            splashRoot = (RelativeLayout) View.inflate(SdkManager.obtainInstance().getLastActivity(), R.layout.yyz, null);
            AppContext.getInstance().findLayout(StringDecryptKt.decryptString(new byte[]{}, 45)).addView(splashRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        splashContainer = splashRoot.findViewById(R.id.mfy);

        // A placeholder shown until the ad renders; if none is built, the container is left
        // without one.
        View view = StartupConfig.getInstance().buildDefaultView(SdkManager.obtainInstance().getLastActivity(), false);
        if (view != null) splashContainer.addView(view);

        splashContainer.setVisibility(View.VISIBLE);


        // Attaching a listener makes the container clickable, so taps on the overlay are consumed
        // and do not reach views beneath it.
        splashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //do nothing
            }
        });
        splashRoot.setVisibility(View.VISIBLE);

        // The SDK is initialised with the app id before the load request is made.
        AdSdkInitializer.getInstance().initAds(appId);

        LogUtils.logDebug(HeadlineAdapter.TAG, StringDecryptKt.decryptString(new byte[]{}, 207));

        loadSplashAd2(slotId, SdkManager.obtainInstance().getLastActivity());


    }


    /**
     * Runs on the UI thread because it is reached from SDK callbacks and edits the view hierarchy.
     */
    public void removeSplash() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // The null check makes repeated calls harmless: only the first one detaches the
                // overlay.
                if (splashRoot != null) {
                    ViewGroup parent = (ViewGroup) splashRoot.getParent();
                    if (parent != null)
                        parent.removeView(splashRoot);
                    splashRoot = null;
                }
                loading = false;
                // onAdShown is called before onAdClosed, and only when the ad was shown, so shown
                // must be read before it is reset below.
                if (adHelper != null) {
                    if (shown) adHelper.onAdShown();
                    adHelper.onAdClosed();
                }
                shown = false;


            }
        });


    }


}
