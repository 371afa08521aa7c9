/*
 * Routes ad requests to one of six loader or manager objects by comparing the request's type
 * string against decoded constants, for loading, showing, closing and cleaning up after a timeout.
 * init must run before loadAD, openAD, closeAD or clearTimeOutAd, because it creates the objects
 * those methods call and the fields start out null. SDK setup happens separately, in loadAdSource,
 * and openSplash goes to a shared splash loader instead of the splash manager made in init. In
 * loadAD and openAD, a type that matches no branch is reported back on the request as a failure
 * with an empty first argument.
 */
package com.dornelia.baidu;

import app.sdk.ad.bridge.ImageAdView;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.ParamStore;
import ad.express.AdSdkInitializer;
import ad.express.BaiduFeedAdLoader;
import ad.express.ExpressAdLoader;
import ad.express.ExpressInterstitialLoader;
import ad.express.FullScreenAdManager;
import ad.express.RewardVideoManager;
import ad.express.SplashAdLoader;
import ad.express.SplashAdManager;
import app.logging.Log2;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import android.app.Activity;

import com.u.boh.StringDecoder;

/**
 * 百度广告适配器类
 */
public class BaiduAdapter extends ImageAdView {
    /**
     * Log tag for every log call here except the fallback message in closeAD, which uses its own
     * decoded tag.
     */
    public static String TAG = "ad-baidu";
    // 广告加载器
    private BaiduFeedAdLoader baiduNative;
    // 插屏广告加载器
    private ExpressInterstitialLoader baiduPlaque;
    // 原生模板广告加载器
    private ExpressAdLoader baiduNativeModel;
    // 开屏广告加载器
    private SplashAdManager baiduSplash;
    // 激励视频管理器
    private RewardVideoManager baiduRewardVideo;

    // 插屏视频广告管理器
    private FullScreenAdManager baiduPlaqueVideo;
    // 是否已初始化
    private boolean inited = false;

    /**
     * Decoded once, when the class is initialized.
     */
    private static final String adapterName = StringDecryptKt.decodeStr(new byte[]{}, 43);

    @Override
    public String getName() {
        return StringDecoder.decodeStr(new byte[]{}, 248);
    }

    /**
     * Each call builds new instances and replaces any created earlier, then runs the parent's
     * init; the result is true whatever happens.
     */
    @Override
    public boolean init(Activity activity) {
        // 初始化广告加载器
        baiduNative = new BaiduFeedAdLoader();
        baiduSplash = new SplashAdManager();
        baiduPlaque = new ExpressInterstitialLoader();
        baiduRewardVideo = new RewardVideoManager();
        baiduPlaqueVideo = new FullScreenAdManager();
        baiduNativeModel = new ExpressAdLoader();
        super.init(activity);
        return true;
    }

    @Override
    public void loadAD(final AdRequest adParam) {
        // getType must not return null, since equals is called on it and a null type would throw
        // NullPointerException.
        String type = adParam.getType();
        Log2.infoFormat(TAG, StringDecryptKt.decodeStr(new byte[]{}, 222) + type);
        if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 45))) {
            baiduPlaque.loadAd(adParam);
            return;
        }

        if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 32))) {
            baiduNative.loadAd(adParam);
            return;
        }

        if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 0))) {
            // Three of the types defer loading by 500 ms through MainThreadHelper, so loadAD
            // returns before the load starts; the final adParam lets the Runnable load the same
            // request object later.
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduRewardVideo.loadAd(adParam);
                }
            }, 500);
            return;
        }

        if (type.equals(StringDecoder.decodeStr(new byte[]{}, 204))) {
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduPlaqueVideo.loadAd(adParam);
                }
            }, 500);
            return;
        }

        if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 131))) {
            // This loader is asked through requestAd rather than loadAd.
            baiduNativeModel.requestAd(adParam);
            return;
        }

        if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 233))) {
            MainThreadHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    baiduSplash.loadAd(adParam);
                }
            }, 500);
            return;
        }

        // Reached only when the type matched none of the six branches above.
        adParam.fail("",
                StringDecoder.decodeStr(new byte[]{}, 29));
    }

    /**
     * Each branch returns after it handles a type, so the first match wins; one matched type
     * returns without calling any manager.
     */
    @Override
    public void openAD(final AdRequest ad, final AdContext context) {
        String type = ad.getType();
        Log2.infoFormat(TAG, StringDecoder.decodeStr(new byte[]{}, 227) +
                type + StringDecryptKt.decodeStr(new byte[]{}, 225) + ad.getRequestId());

        if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 73))) {
            baiduRewardVideo.showAd(ad);
            return;
        }

        if (type.equals(StringDecoder.decodeStr(new byte[]{}, 59))) {
            return;
        }

        if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 149))) {
            baiduPlaque.showAd(ad, context);
            return;
        }

        if (type.equals(StringDecoder.decodeStr(new byte[]{}, 132))) {
            baiduPlaqueVideo.showAd(ad);
            return;
        }

        if (type.equals(StringDecoder.decodeStr(new byte[]{}, 234))) {
            baiduSplash.showAd(ad, context);
            return;
        }

        // Reached only when no branch matched, reporting through notifyError rather than fail as
        // loadAD does.
        ad.notifyError("",
                StringDecryptKt.decodeStr(new byte[]{}, 150));
    }

    /**
     * Only one type is passed on, to the feed loader's onAdClosed; every other type just writes a
     * log line.
     */
    @Override
    public void closeAD(AdRequest adParam) {
        String type = adParam.getType();
        if (type.equals(StringDecoder.decodeStr(new byte[]{}, 148))) {
            baiduNative.onAdClosed(adParam);
        } else {
            Log2.infoFormat(StringDecryptKt.decodeStr(new byte[]{}, 168),
                    StringDecoder.decodeStr(new byte[]{}, 104));
        }

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void openSplash(final String appId, String productAppId, final String productId, String channelId) {
        Log2.infoFormat(TAG, StringDecryptKt.decodeStr(new byte[]{}, 76) + appId);
        SplashAdLoader.getInstance().loadSplashAd(appId, productAppId, productId);
    }

    @Override
    public void checkAD(AdRequest adParam) {
    }

    @Override
    public void loadAdSource(ParamStore ps) {
        // The SDK is set up from the store's secondary value; this step does not depend on init.
        Log2.infoFormat(TAG, StringDecryptKt.decodeStr(new byte[]{}, 157));
        // 初始化SDK
        AdSdkInitializer.initSdk(ps.getSecondaryValue());
    }

    /**
     * Cleanup differs by type: a bid-lost notice, a splash fallback, a release, a queue call or a
     * cache update. The chain checks types in order and the first match wins. An unmatched type
     * does nothing.
     */
    @Override
    public void clearTimeOutAd(AdRequest adParam) {
        String type = adParam.getType();
        if (type.equals(StringDecoder.decodeStr(new byte[]{}, 51))) {
            baiduRewardVideo.onBidLost(adParam);
        } else if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 92))) {
            baiduSplash.fallBack(adParam);
        } else if (type.equals(StringDecoder.decodeStr(new byte[]{}, 22))) {
            baiduPlaque.releaseAd(adParam);
        } else if (type.equals(StringDecoder.decodeStr(new byte[]{}, 26))) {
            baiduPlaqueVideo.queueAd(adParam);
        } else if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 236))) {
            baiduNative.updateCache(adParam);
        } else if (type.equals(StringDecryptKt.decodeStr(new byte[]{}, 32))) {
            baiduNativeModel.releaseAd(adParam);
        }
    }
}
