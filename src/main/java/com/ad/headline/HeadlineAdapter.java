/*
 * Routes each ad request, by its type string, to one of several ad helpers for loading, timeout
 * clean-up, showing and closing, and starts the ad SDK from stored parameters. init must run
 * first, because it creates the helper objects that every dispatch method reads; before that they
 * are null. Each dispatch method maps the type to a local index by hash code and then string
 * equality, then switches on that index. The index numbers belong to each method alone, so the
 * same type can get different numbers in different methods. Splash display and back-press checks
 * go through shared singletons instead of the per-instance helpers.
 */
package com.ad.headline;

import app.sdk.ad.bridge.ImageAdView;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.ParamStore;
import app.util.LogUtils;
import ad.fullscreen.AdSdkInitializer;
import ad.fullscreen.BannerAdLoader;
import ad.fullscreen.ExpressAdLoader;
import ad.fullscreen.ExpressAdManager;
import ad.fullscreen.FeedAdLoader;
import ad.fullscreen.FullScreenVideoAdManager;
import ad.fullscreen.NativeAdManager;
import ad.fullscreen.NativeFeedOverlay;
import ad.fullscreen.RewardVideoLoader;
import ad.fullscreen.SplashAdManager;
import ad.fullscreen.AdReporter;
import app.util.codec.StringDecryptKt;

import android.app.Activity;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bridemex.device.DeviceInfo;
import com.u.boh.StringDecoder;

/**
 * One adapter instance owns one helper per ad format. A single helper, such as the native manager,
 * can serve several type keys across the load, show and close paths.
 */
public class HeadlineAdapter extends ImageAdView {
    public static String TAG = "ad-headline";
    /**
     * Decoded once, when the class loads. getName decodes a different entry on each call instead
     * of returning this field.
     */
    public static final String adapterName = StringDecryptKt.decryptString(new byte[]{}, 55);

    /**
     * These helper fields are assigned only in init, so calling loadAD, openAD, closeAD or
     * clearTimeOutAd first throws a NullPointerException.
     */
    private BannerAdLoader headlineBanner;
    private RewardVideoLoader mHeadlineVideo;
    private FeedAdLoader mHeadlineMsgNative;
    private FullScreenVideoAdManager mHeadlinePlaqueVideo;
    private NativeAdManager mHeadlineNative;
    private ExpressAdManager headlineMsgModel;
    private ExpressAdLoader headlineDraw;
    private SharedPreferences sp;
    private SharedPreferences.Editor edit;


    /**
     * Decodes its string again on every call; nothing is cached.
     */
    @Override
    public String getName() {
        return StringDecryptKt.decryptString(new byte[]{}, 110);
    }

    @Override
    public boolean init(Activity activity) {

        // Builds a fresh set of helpers on each call, so calling init twice drops any ads the
        // previous helpers held.
        mHeadlineVideo = new RewardVideoLoader();
        mHeadlineMsgNative=new FeedAdLoader();
        mHeadlinePlaqueVideo = new FullScreenVideoAdManager();
        mHeadlineNative = new NativeAdManager();
        headlineMsgModel = new ExpressAdManager();
        headlineDraw = new ExpressAdLoader();
        headlineBanner = new BannerAdLoader();
        // The superclass init runs only after all helpers exist. The method then returns true
        // unconditionally.
        super.init(activity);
        return true;
    }


    /**
     * Does nothing for any request.
     */
    @Override
    public void checkAD(AdRequest request) {
    }

    @Override
    public void loadAD(AdRequest request) {

        String type = request.getType();
        // Runs for every request before its type is matched, including types that later fall
        // through to the failure branch.
        Inspent.setAdStyle(request.getAdKey(),request.getType());

        // Debug log of the type, placement ID and request ID for each load.
        LogUtils.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 114) + type + StringDecoder.decodeString(new byte[]{93}, 46) + request.getPlacementId() + StringDecryptKt.decryptString(new byte[]{}, 136) + request.getRequestId());
        // ad type keys are stored encoded, so match on hash first and then on the decoded key
        int index = -1;
        // Matching takes two steps, because a hash match alone is not enough: different strings
        // can share a hash code, and equals confirms the exact key. A null type throws here.
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 173))) {
                    index = 0;
                }
                break;
            case -1733298371:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 171))) {
                    index = 1;
                }
                break;
            case -1643404568:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 137))) {
                    index = 2;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 182))) {
                    index = 3;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 201))) {
                    index = 4;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 203))) {
                    index = 5;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 134))) {
                    index = 6;
                }
                break;
            case 3091780:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 192))) {
                    index = 7;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 211))) {
                    index = 8;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 15))) {
                    index = 9;
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 49))) {
                    index = 10;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 207))) {
                    index = 11;
                }
                break;
            default:
                break;
        }
        // Example: a type whose hash is -895866265 and which equals its decoded key gets index 5.
        // That sends it to AdReporter.loadSplash, not to any per-instance helper.
        switch (index) {
            case 0:
                mHeadlineNative.loadFeedAd2(request);
                break;
            // Types matched to index 1 or 11 are recognised but load nothing. Unlike the default
            // branch, they do not call fail, so the caller gets no failure signal.
            case 1:
            case 11:
                break;
            case 2:
                mHeadlineNative.releaseAd(request);
                break;
            case 3:
                headlineBanner.loadAd(request);
                break;
            // Two distinct type keys share the full-screen video manager and load through the same
            // call.
            case 4:
            case 10:
                mHeadlinePlaqueVideo.loadAd(request);
                break;
            case 5:
                AdReporter.getInstance().loadSplash(request);
                break;
            case 6:
                mHeadlineMsgNative.loadAd(request);
                break;
            case 7:
                headlineDraw.loadExpressAd(request);
                break;
            case 8:
                mHeadlineVideo.loadAd(request);
                break;
            case 9:
                headlineMsgModel.loadExpressAd(request);
                break;
            // Any type that matched no case (index still -1) is failed immediately with its ad key
            // and a decoded message. This is the only dispatch method that reports unknown types
            // back to the request.
            default:
                request.fail(request.getAdKey(),  StringDecryptKt.decryptString(new byte[]{}, 1));
                break;
        }
    }

    @Override
    public void loadAdSource(ParamStore paramStore) {
        LogUtils.logDebug(TAG,  StringDecoder.decodeString(new byte[]{}, 104)+ DeviceInfo.loadOrCreateSecret());
        // The param store's secondary value is passed as the app ID to the shared SDK initializer
        // singleton.
        String appID = paramStore.getSecondaryValue();
        AdSdkInitializer.getInstance().initAds(appID);
    }

    @Override
    public void clearTimeOutAd(AdRequest request) {
        String type = request.getType();
        int index = -1;
        // Only seven hashes are recognised here, fewer than in loadAD. Every other type falls to
        // the default branch, and no helper is told about the timeout.
        switch (type.hashCode()) {
            case -1396342996:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 49))) {
                    index = 0;
                }
                break;
            case -985760068:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 193))) {
                    index = 1;
                }
                break;
            case -895866265:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 12))) {
                    index = 2;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 64))) {
                    index = 3;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 97))) {
                    index = 4;
                }
                break;
            case 115328330:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 224))) {
                    index = 5;
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 204))) {
                    index = 6;
                }
                break;
            default:
                break;
        }
        // Example: a matching type with hash -985760068 gets index 1. It shares the full-screen
        // manager's releaseAd with index 6, just as the two full-screen keys share it in loadAD.
        switch (index) {
            case 0:
                headlineBanner.releaseAd(request);
                break;
            case 1:
            case 6:
                mHeadlinePlaqueVideo.releaseAd(request);
                break;
            case 2:
                // Splash timeouts are reported as a loss through the AdReporter singleton, which
                // also received the matching loadSplash call.
                AdReporter.getInstance().onLost(request);
                break;
            case 3:
                mHeadlineMsgNative.reportLoss(request);
                break;
            case 4:
                mHeadlineVideo.reportLoss(request);
                break;
            case 5:
                headlineMsgModel.releaseAd(request);
                break;
            default:
                break;
        }
    }


    @Override
    public void openAD(AdRequest request, AdContext context) {
        String type = request.getType();
        // Debug log of the type and source ID for each show request.
        LogUtils.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 208) + type + StringDecryptKt.decryptString(new byte[]{}, 250) + request.getSourceId());
        int index = -1;
        // Indices here are assigned out of hash order. For example, hash -895866265 becomes 0 in
        // this method, against 5 in loadAD and 2 in clearTimeOutAd. Read each switch only together
        // with its own mapping.
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 92))) {
                    index = 3;
                }
                break;
            case -1733298371:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 146))) {
                    index = 6;
                }
                break;
            case -1643404568:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 151))) {
                    index = 1;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 233))) {
                    index = 2;
                }
                break;
            case -985760068:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 187))) {
                    index = 7;
                }
                break;
            case -895866265:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 113))) {
                    index = 0;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 28))) {
                    index = 5;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 159))) {
                    index = 9;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 41))) {
                    index = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 57))) {
                    index = 8;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 250))) {
                    index = 10;
                }
                break;
            default:
                break;
        }
        // Indices 4, 5 and 10 are assigned above but have no case, so those types reach default
        // and nothing is shown, as with unmatched types.
        switch (index) {
            case 0:
                AdReporter.getInstance().show(request, context);
                break;
            case 1:
                mHeadlineNative.showNativeAd(request,context);
                break;
            case 2:
                headlineBanner.renderCachedAd(request,context);
                break;
            case 3:
                // For index 3 the native manager loads and renders with the supplied context at
                // show time, while loadAD's index 0 for the same hash used loadFeedAd2.
                mHeadlineNative.loadNativeAd2(request, context);
                break;
            case 6:
                mHeadlineNative.renderExpressAd(request, context);
                break;
            case 7:
            case 8:
                mHeadlinePlaqueVideo.showAd(request, context);
                break;
            case 9:
                mHeadlineVideo.showRewardVideo(request, context);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdRequest request) {
        String type = request.getType();
        LogUtils.logDebug(TAG, StringDecoder.decodeString(new byte[]{}, 20) + type + StringDecoder.decodeString(new byte[]{}, 153) + request.getSourceId());

        int index = -1;
        // The numbering matches openAD for the hashes both methods share. This method adds hash
        // 3091780 as index 10, so a type that openAD leaves without a case can still be closed
        // here.
        switch (type.hashCode()) {
            case -2143881299:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 99))) {
                    index = 3;
                }
                break;
            case -1733298371:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 46))) {
                    index = 6;
                }
                break;
            case -1643404568:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 122))) {
                    index = 1;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 214))) {
                    index = 2;
                }
                break;
            case -985760068:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 234))) {
                    index = 7;
                }
                break;
            case -895866265:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 39))) {
                    index = 0;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 126))) {
                    index = 5;
                }
                break;
            case 3091780:
                if (type.equals(StringDecoder.decodeString(new byte[]{}, 107))) {
                    index = 10;
                }
                break;
            case 112202875:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 165))) {
                    index = 9;
                }
                break;
            case 115328330:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 52))) {
                    index = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 34))) {
                    index = 8;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 6))) {
                    index = 11;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // Closing a splash goes to the same AdReporter singleton that onBackPressed reads
                // through its showing flag.
                AdReporter.getInstance().removeSplash(request);
                break;
            case 1:
                mHeadlineNative.removeAd(request);
                break;
            case 2:
                headlineBanner.destroyAd(request);
                break;
            case 3:
                mHeadlineNative.destroyAd(request);
                break;
            case 4:
                headlineMsgModel.onAdSkipped(request);
                break;
            case 5:
                mHeadlineMsgNative.skipAd(request);
                break;
            // Index 6 uses the same removeAd call as index 1, so two different type keys close
            // through one native-manager path.
            case 6:
                mHeadlineNative.removeAd(request);
                break;
            case 7:
            case 8:
                mHeadlinePlaqueVideo.closeAd(request);
                break;
            case 9:
                mHeadlineVideo.removeAd(request);
                break;
            // For index 10, closing reports a load failure on the draw loader instead of calling a
            // destroy or remove method.
            case 10:
                headlineDraw.reportLoadFailure(request);
                break;
            default:
                break;
        }
    }

    @Override
    public void openSplash(String appId, String posid, String desc, String type) {
        // Calling equals on type throws if type is null. Only the one decoded value goes to
        // SplashAdManager; every other type, including unknown ones, goes to the native feed
        // overlay.
        if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 23))) {
            SplashAdManager.getInstance().showSplash(appId, posid, desc);
        } else {
            NativeFeedOverlay.getInstance().loadFromParams(appId, posid, desc);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The single bar is a non-short-circuit OR, so both singleton flags are always read. The
        // result is true whenever either the splash reporter is showing or the overlay has its ad
        // shown.
        return AdReporter.getInstance().showing|NativeFeedOverlay.getInstance().adShown;
    }
}
