/*
 * Builds the parameter maps that the SDK ads' biddingSuccess and biddingFail calls take, and
 * reports lost auctions. reportBiddingFail looks up a request's SDK ad in a SparseArray keyed by
 * request id. It sends a loss with that ad's own scaled ECPM level as the price, then drops the
 * entry. Subclasses own that array.
 */
package ad.express;

import app.util.LogUtils;
import ad.bridge.AdRequest;
import app.cover.load.AdConfigHelper;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.u.boh.StringDecoder;
import com.dornelia.baidu.BaiduAdapter;

import app.util.codec.StringDecryptKt;

import java.util.LinkedHashMap;
import java.util.Random;

// 广告处理的基础类
public class AdHandlerBase {

    // 生成和biddingSuccess或Failed函数匹配的字段
    public static LinkedHashMap<String, Object> buildParams(String transaction_identity, boolean isWin,
                                                               int highestUnwinPrice) {
        // LinkedHashMap keeps insertion order, so the SDK receives the keys in the order they are
        // put below.
        LinkedHashMap<String, Object> paramters = new LinkedHashMap<String, Object>();

        // Whole seconds, because integer division truncates: 1700000000999 ms becomes 1700000000.
        Long nowSeconds = System.currentTimeMillis() / 1000;
        paramters.put(StringDecryptKt.decrypt(new byte[]{}, 23), nowSeconds);

        Integer fixedCode = 3;
        paramters.put(StringDecoder.decode(new byte[]{}, 213), fixedCode);

        // nextInt(3) yields 0 to 2, so the stored value is 1, 2 or 3, drawn again on every call.
        Integer randomCode = new Random().nextInt(3) + 1;
        paramters.put(StringDecryptKt.decrypt(new byte[]{}, 165), randomCode);

        Integer typeCode = 2;
        // typeCode stays 2 unless transaction_identity equals one decoded string (6) or either of
        // two others (4). transaction_identity must not be null, since equals is called on it.
        if (transaction_identity.equals(StringDecryptKt.decrypt(new byte[]{}, 100))) {
            typeCode = 6;
        } else if (transaction_identity.equals(StringDecryptKt.decrypt(new byte[]{}, 252))
                || transaction_identity.equals(StringDecryptKt.decrypt(new byte[]{}, 228))) {
            typeCode = 4;
        }

        paramters.put(StringDecryptKt.decrypt(new byte[]{}, 113), typeCode);

        paramters.put(StringDecryptKt.decrypt(new byte[]{}, 176), highestUnwinPrice);

        // Only a loss gets these three extra puts, so a win map gets five puts and a loss map gets
        // eight.
        if (!isWin) {
            paramters.put(StringDecryptKt.decrypt(new byte[]{}, 212), StringDecryptKt.decrypt(new byte[]{}, 16));
            paramters.put(StringDecryptKt.decrypt(new byte[]{}, 175), 1);
            paramters.put(StringDecryptKt.decrypt(new byte[]{}, 45), 2);
        }
        return paramters;
    }



    /**
     * A null request returns before the map is touched. Otherwise the request's entry is removed
     * from ads whatever happens in between.
     */
    public void reportBiddingFail(SparseArray ads, final AdRequest ad) {
        if (ad == null) return;
        Object thisAd = ads.get(ad.getId());
        // Logs null as the class name when no ad is stored for this id.
        LogUtils.logDebug(BaiduAdapter.TAG, ad.getName() + StringDecoder.decode(new byte[]{}, 242)
                + (thisAd != null ? thisAd.getClass().getSimpleName() : null));
        // Non-bidding requests, and ids with no stored ad, skip reporting but still reach the
        // removal below.
        if (ad.isBidding() && thisAd != null) {
            if ( thisAd instanceof SplashAd) {
                SplashAd splashAd = (SplashAd) thisAd;
                // getECPMLevel must return digits. parseInt throws on empty or other text, and the
                // throw also skips the removal at the end. The level is scaled up and sent as
                // highestUnwinPrice.
                int originPrice = AdConfigHelper.scaleUp(Integer.parseInt(splashAd.getECPMLevel()));
                splashAd.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 34), false, originPrice), null);
            } else if ( thisAd instanceof RewardVideoAd) {
                RewardVideoAd rewardVideoAd = (RewardVideoAd) thisAd;
                int originPrice = AdConfigHelper.scaleUp(Integer.parseInt(rewardVideoAd.getECPMLevel()));
                rewardVideoAd.biddingFail(buildParams(StringDecryptKt.decrypt(new byte[]{}, 229), false, originPrice), null);
            } else if (thisAd instanceof NativeResponse) {
                NativeResponse nativeResponse = (NativeResponse) thisAd;
                int originPrice = AdConfigHelper.scaleUp(Integer.parseInt(nativeResponse.getECPMLevel()));
                nativeResponse.biddingFail(buildParams(StringDecryptKt.decrypt(new byte[]{}, 179), false, originPrice), null);
            } else if (thisAd instanceof ExpressInterstitialAd) {
                ExpressInterstitialAd expressInterstitialAd = (ExpressInterstitialAd) thisAd;
                int originPrice = AdConfigHelper.scaleUp(Integer.parseInt(expressInterstitialAd.getECPMLevel()));
                expressInterstitialAd.biddingFail(buildParams(StringDecryptKt.decrypt(new byte[]{}, 146), false, originPrice), null);
            } else if (thisAd instanceof FullScreenVideoAd) {
                FullScreenVideoAd fullScreenVideoAd = (FullScreenVideoAd) thisAd;
                int originPrice = AdConfigHelper.scaleUp(Integer.parseInt(fullScreenVideoAd.getECPMLevel()));
                fullScreenVideoAd.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 57), false, originPrice), null);
            } else if (thisAd instanceof ExpressResponse) {
                ExpressResponse expressResponse = (ExpressResponse) thisAd;
                int originPrice = AdConfigHelper.scaleUp(Integer.parseInt(expressResponse.getECPMLevel()));
                expressResponse.biddingFail(buildParams(StringDecoder.decode(new byte[]{}, 133), false, originPrice), null);
            } else {
                // Any other object type is only logged, and no loss is sent for it.
                LogUtils.debug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 25) + thisAd.getClass().getSimpleName());
            }

        }
        // After this a repeated call for the same id finds nothing and reports nothing.
        ads.remove(ad.getId());
    }
}
