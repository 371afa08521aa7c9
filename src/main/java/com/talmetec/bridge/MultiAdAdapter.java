/*
 * Routes each ad request to one per-format handler, picking the handler by comparing the request's
 * type string against decoded constants in an if-else chain. init creates the six handler objects
 * that later load, show, close and timeout-clear calls reuse, while splash requests go to the
 * shared SplashAdManager singleton instead. loadAdSource applies a privacy setting on
 * GlobalSetting and then starts the SDK through AdSdkInitializer with the parameter store's
 * secondary value. openSplash and onBackPressed use the splash and native manager singletons
 * directly.
 */
package com.talmetec.bridge;

import app.sdk.ad.bridge.ImageAdView;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.ParamStore;
import app.ads.nativead.AdSdkInitializer;
import app.ads.nativead.BannerAdapter;
import app.ads.nativead.InterstitialAdController;
import app.ads.nativead.InterstitialAdHelper;
import app.ads.nativead.NativeAdLoader;
import app.ads.nativead.NativeAdManager;
import app.ads.nativead.NativeExpressLoader;
import app.ads.nativead.RewardVideoManager;
import app.ads.nativead.SplashAdManager;
import app.util.LogUtils;

import android.app.Activity;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class MultiAdAdapter extends ImageAdView {

    public static final String TAG = StringDecoder.decode(new byte[]{}, 99);

    private static final String adapterName = StringDecoder.decode(new byte[]{}, 221);

    /**
     * Per-format handlers stay null until init runs. Every dispatch method uses them without a
     * null check, so calling one of those methods before init throws a NullPointerException for
     * any matching type.
     */
    private RewardVideoManager mGDTVideoAgent;
    private InterstitialAdController mGDTPlaqueAgent;
    private InterstitialAdHelper mGDTPlaqueVideoAgent;
    private NativeAdLoader mGDTMsgNativeAgent;
    private NativeExpressLoader mGDTNativeExpressAgent;
    private BannerAdapter mGDTBannerAgent;

    /**
     * Does nothing for any request.
     */
    @Override
    public void checkAD(AdRequest request) {

    }

    /**
     * Drops a timed-out request in the handler that matches its type. A type that matches none of
     * the seven decoded constants is ignored.
     */
    @Override
    public void clearTimeOutAd(AdRequest request) {
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 36), StringDecoder.decode(new byte[]{}, 89));
        // getType must not return null, because equals is called on its result directly.
        String tag = request.getType();
        if (tag.equals(StringDecoder.decode(new byte[]{}, 201))) {
            mGDTBannerAgent.clearTimeOutAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 192))) {
            mGDTPlaqueAgent.clearTimeOutAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 119))) {
            SplashAdManager.getInstance().clearTimeOutAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 82))) {
            mGDTMsgNativeAgent.clearTimeOutAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 149))) {
            mGDTVideoAgent.clearTimeOutAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 68))) {
            mGDTNativeExpressAgent.clearTimeOutAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 95))) {
            mGDTPlaqueVideoAgent.clearTimeOutAd(request);
        }
    }

    /**
     * Closes the ad for the request's type. The chain stops at the first matching constant, so the
     * order of the checks decides which handler runs when two constants decode to the same text.
     * Types that match no constant are ignored.
     */
    @Override
    public void closeAD(AdRequest request) {
        String tag = request.getType();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 92) + tag + StringDecoder.decode(new byte[]{}, 246) + request.getId());
        if (tag.equals(StringDecoder.decode(new byte[]{}, 86))) {
            SplashAdManager.getInstance().closeAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 201))) {
            mGDTBannerAgent.closeAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 55))) {
            mGDTPlaqueAgent.closeAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 84))) {
            mGDTPlaqueVideoAgent.closeAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 247))) {
            // For this type, the native loader is resumed rather than closed.
            mGDTMsgNativeAgent.resumeAd(request);
        }
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 65);
    }

    /**
     * Calls the base init first, then builds a new handler for each format, replacing any handlers
     * from an earlier call. Always returns true.
     */
    @Override
    public boolean init(Activity activity) {
        super.init(activity);

        mGDTVideoAgent = new RewardVideoManager();
        mGDTNativeExpressAgent = new NativeExpressLoader();
        mGDTMsgNativeAgent = new NativeAdLoader();
        mGDTPlaqueAgent = new InterstitialAdController();
        mGDTPlaqueVideoAgent = new InterstitialAdHelper();
        mGDTBannerAgent = new BannerAdapter();

        return true;
    }

    /**
     * Loads the ad for the request's type. Several handlers are reached from more than one
     * constant. As in the other methods, only the first matching branch runs, so a type equal to
     * an earlier key never reaches a later branch with the same key.
     */
    @Override
    public void loadAD(AdRequest request) {
        String tag = request.getType();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 123), StringDecoder.decode(new byte[]{}, 65) + tag);
        if (tag.equals(StringDecoder.decode(new byte[]{}, 232))) {
            mGDTMsgNativeAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 147))) {
            mGDTVideoAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 201))) {
            mGDTNativeExpressAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 143))) {
            mGDTPlaqueVideoAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 61))) {
            SplashAdManager.getInstance().loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 178))) {
            mGDTBannerAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 161))) {
            mGDTPlaqueAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 229))) {
            mGDTMsgNativeAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 201))) {
            mGDTPlaqueVideoAgent.loadAd(request);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 107))) {
            mGDTVideoAgent.loadAd(request);
        }

    }

    /**
     * Builds a one-entry map with its flag set to false and passes it to GlobalSetting before the
     * SDK is initialized, so the setting is already in place when initialization starts.
     */
    @Override
    public void loadAdSource(ParamStore ps) {
        Map<String, Boolean> collectInfoExtra = new HashMap<>();
        collectInfoExtra.put(StringDecoder.decode(new byte[]{}, 225), false);
        GlobalSetting.setAgreeReadPrivacyInfo(collectInfoExtra);

        LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 93),
                StringDecoder.decode(new byte[]{}, 184));
        // The store's secondary value is the only input passed to SDK initialization.
        AdSdkInitializer.init(ps.getSecondaryValue());
    }

    /**
     * Reports whether the back press is consumed: true while the splash manager is showing an ad
     * or the native manager is loading. The non-short-circuit | reads both flags every time, and
     * the result is the same as with ||.
     */
    @Override
    public boolean onBackPressed() {
        return SplashAdManager.getInstance().showing
                | NativeAdManager.getInstance().isLoading;
    }

    /**
     * Shows the ad for the request's type in the given context. Two constants lead to the video
     * handler and two lead to the interstitial-video handler. Types that match no constant show
     * nothing.
     */
    @Override
    public void openAD(AdRequest request, AdContext adsContext) {
        String tag = request.getType();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 114), StringDecoder.decode(new byte[]{}, 68) + tag + StringDecoder.decode(new byte[]{}, 116) + request.getId());
        if (tag.equals(StringDecoder.decode(new byte[]{}, 35))) {
            mGDTVideoAgent.showAd(request, adsContext);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 116))) {
            mGDTVideoAgent.showAd(request, adsContext);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 223))) {
            mGDTPlaqueVideoAgent.showAd(request, adsContext);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 38))) {
            mGDTBannerAgent.showAd(request, adsContext);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 71))) {
            SplashAdManager.getInstance().showAd(request, adsContext);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 139))) {
            mGDTPlaqueVideoAgent.showAd(request, adsContext);
        } else if (tag.equals(StringDecoder.decode(new byte[]{}, 152))) {
            mGDTPlaqueAgent.showAd(request, adsContext);
        }
    }

    /**
     * adPosition must not be null. When it equals the decoded constant, the splash manager loads a
     * splash with the three ids; any other position sends the same ids to the native manager
     * instead.
     */
    @Override
    public void openSplash(String appId, String splashId, String nativeId, String adPosition) {
        if (adPosition.equals(StringDecoder.decode(new byte[]{}, 126))) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 79));
            SplashAdManager.getInstance().loadSplash(appId, splashId, nativeId);
        } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 92));
            NativeAdManager.getInstance().loadAd(appId, splashId, nativeId);
        }
    }
}
