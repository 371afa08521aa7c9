/*
 * Looks up the ad object stored in a SparseArray under the request's id and, for bidding requests
 * only, tells that ad SDK object whether it won or lost the auction. Both methods follow the same
 * path: null checks, debug logging, a bidding gate, and then a match of the object's simple class
 * name against fixed strings to choose a cast to the splash, interstitial, banner, native express
 * or reward video type. A win reports the ad's own ECPM unchanged. A loss reports the ECPM passed
 * through AdConfigHelper.scaleUp, with reason code 1. An object whose type matches no branch is
 * only logged.
 */
package app.ads.nativead;

import ad.bridge.AdRequest;

import app.cover.load.AdConfigHelper;
import app.util.LogUtils;
import app.util.codec.StringDecryptKt;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.u.boh.StringDecoder;

/**
 * 竞价结果上报器。
 * 使用 SparseArray 以广告位 position 为 key 映射对应的 GDT 广告实例，
 * 并对该实例调用 WIN/LOSS 上报。
 */
public class BidResultReporter {

    /** 竞价获胜上报：将广告自身的 ECPM 通过 sendWinNotification 传给 GDT 广告方 */
    public void reportWin(SparseArray adObjects, AdRequest currentAd) {
        // A null request returns before the SparseArray is read, so nothing is logged or reported.
        if (currentAd == null) return;
        // The request id is the SparseArray key. An id with no stored ad yields null, and the next
        // check then returns quietly.
        Object adObject = adObjects.get(currentAd.getId());
        if (adObject == null) {
            return;
        }
        // The tag is the request name plus a fixed suffix, and it prefixes the simple class name
        // in the first debug log.
        final String tag = currentAd.getName() + StringDecoder.decode(new byte[]{}, 51);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 216), tag + adObject.getClass().getSimpleName());
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 20),  currentAd.getName() + StringDecryptKt.decrypt(new byte[]{}, 248) + adObject.getClass().getName());
        // Both debug logs run for every ad that is found, but only bidding requests go on to send
        // a notification.
        if (!currentAd.isBidding()) {
            return;
        }
        // Dispatch compares getSimpleName rather than using instanceof. A subclass of one of these
        // SDK types with a different simple name therefore falls through to the else branch and is
        // only logged.
        String simpleName = adObject.getClass().getSimpleName();
        if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 90))) {
            // 开屏广告竞价上报
            SplashAD splashAD = (SplashAD) adObject;
            int ecpm = splashAD.getECPM();
            // The win price is exactly the value getECPM returns, with no scaling. The loss path,
            // by contrast, scales its price before reporting it.
            splashAD.sendWinNotification(ecpm);
        } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 93))) {
            // 插页广告竞价上报
            UnifiedInterstitialAD unifiedInterstitialAD = (UnifiedInterstitialAD) adObject;
            int ecpm = unifiedInterstitialAD.getECPM();
            unifiedInterstitialAD.sendWinNotification(ecpm);
        } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 237))) {
            // Banner 面获取 ECPM
            UnifiedBannerView bannerView = (UnifiedBannerView) adObject;
            int ecpm = bannerView.getECPM();
            // 调用上报方法
            bannerView.sendWinNotification(ecpm);
        } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 135))) {
            // 原生广告竞价上报
            NativeExpressADView adView = (NativeExpressADView) adObject;
            int ecpm = adView.getECPM();
            adView.sendWinNotification(ecpm);
        } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 42))) {
            // 激励视频竞价上报
            RewardVideoAD rewardVideoAD = (RewardVideoAD) adObject;
            int ecpm = rewardVideoAD.getECPM();
            rewardVideoAD.sendWinNotification(ecpm);
        } else {
            // This is the fallback for unmatched types: it logs the simple class name and sends no
            // win notification.
            LogUtils.logInfo(StringDecryptKt.decrypt(new byte[]{}, 6), StringDecryptKt.decrypt(new byte[]{}, 251) + adObject.getClass().getSimpleName());
        }
    }

    /** 损失上报 */
    public void reportLoss(SparseArray adObjects, AdRequest currentAd) {
        // This guard mirrors reportWin: a null request or a missing SparseArray entry ends the
        // call before any logging.
        if (currentAd == null) return;
        Object adObject = adObjects.get(currentAd.getId());
        if (adObject == null) {
            return;
        }
        final String tag = currentAd.getName() + StringDecoder.decode(new byte[]{}, 100);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 234), currentAd.getName() + StringDecryptKt.decrypt(new byte[]{}, 207) + adObject.getClass().getSimpleName());
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 204), tag + adObject.getClass().getName());
        // Debug logs are written before this gate, so non-bidding requests still leave a trace but
        // never trigger sendLossNotification.
        if (!currentAd.isBidding()) {
            return;
        }
        // 根据不同类型的广告进行处理
        String simpleName = adObject.getClass().getSimpleName();
        if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 124))) {
            LogUtils.logInfo(StringDecryptKt.decrypt(new byte[]{}, 81), StringDecryptKt.decrypt(new byte[]{}, 185));
            SplashAD splashAD = (SplashAD) adObject;
            // The arguments are the ad's ECPM after AdConfigHelper.scaleUp, reason code 1 (the
            // same in every branch), and a string from StringDecryptKt.
            splashAD.sendLossNotification(
                    AdConfigHelper.scaleUp(splashAD.getECPM()),     // 广告最高出价
                    1,                                          // 竞败原因
                    StringDecryptKt.decrypt(new byte[]{}, 170));
        } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 138))) {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 190));
            UnifiedInterstitialAD iad = (UnifiedInterstitialAD) adObject;
            iad.sendLossNotification(
                    AdConfigHelper.scaleUp(iad.getECPM()),          // 广告最高出价
                    1,                                          // 竞败原因
                    StringDecryptKt.decrypt(new byte[]{}, 45));
        } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 39))) {
            UnifiedBannerView bannerView = (UnifiedBannerView) adObject;
            // 调用上报方法
            bannerView.sendLossNotification(
                    AdConfigHelper.scaleUp(bannerView.getECPM()),   // 广告最高出价
                    1,                                          // 竞败原因
                    StringDecoder.decode(new byte[]{}, 218));// 竞价胜利的 ADN
            // In the banner and native branches this info log comes after the notification, while
            // the splash, interstitial and reward branches log first. The order changes only the
            // sequence of log lines.
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 189));
        } else if (simpleName.equals(StringDecoder.decode(new byte[]{}, 117))) {
            NativeExpressADView nativeExpressADView = (NativeExpressADView) adObject;
            nativeExpressADView.sendLossNotification(
                    AdConfigHelper.scaleUp(nativeExpressADView.getECPM()),
                    1,
                    StringDecryptKt.decrypt(new byte[]{}, 59));
            LogUtils.logInfo(StringDecryptKt.decrypt(new byte[]{}, 29), StringDecryptKt.decrypt(new byte[]{}, 3));
        } else if (simpleName.equals(StringDecryptKt.decrypt(new byte[]{}, 3))) {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 179));
            RewardVideoAD rewardVideoAD = (RewardVideoAD) adObject;
            rewardVideoAD.sendLossNotification(
                    AdConfigHelper.scaleUp(rewardVideoAD.getECPM()),// 广告最高出价
                    1,                                      // 竞败原因
                    StringDecoder.decode(new byte[]{}, 212));
        } else {
            // Unmatched types get an info log with their simple name, and no loss notification is
            // sent.
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 91), StringDecoder.decode(new byte[]{}, 29) + adObject.getClass().getSimpleName());
        }
    }
}
