/*
 * Abstract base for an ad bridge that routes each AdRequest, by its type string, to one of six
 * optional public agent fields (init, banner, message, reward video, splash, interstitial).
 * loadAD, openAD, closeAD and clearTimeOutAd all map the type by hashCode, confirm it with equals,
 * then call the matching agent if that field is non-null, and call ad.notifyError when the type is
 * not recognised. loadAD can defer work: it reposts itself while the init agent exists but is not
 * yet handled, and once that clears, a nonzero delayLoadAdTime postpones dispatchAd. Subclasses
 * supply getName and checkAD and fill the agent fields; the lifecycle hooks near the end default
 * to doing nothing.
 */
package app.sdk.ad.bridge;

import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;
import app.lifecycle.base.ActionCallbacks;
import app.lifecycle.base.DefaultCallbacks;
import app.lifecycle.base.LifecycleCallbacks;
import app.lifecycle.base.MinimalCallbacks;
import app.lifecycle.base.PartialCallbacks;
import app.lifecycle.base.ResultHandler;
import app.lifecycle.base.StateHolder;
import ads.view.NativeAdData;
import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.ParamStore;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.MotionEvent;

import com.u.boh.StringDecoder;

public abstract class ImageAdView {
    /**
     * Set by a virtual call while the object is still being constructed, so an overriding
     * getLogTag runs before the subclass's own fields are initialised and must not read them.
     */
    public String TAG = getLogTag();
    /**
     * Its handled flag gates loadAD and loadAdSource, and openSplash hands this same object to the
     * splash agent as its handler.
     */
    public ResultHandler baseInitAgent = null;
    public PartialCallbacks baseBannerAgent = null;
    public DefaultCallbacks baseMsgAgent = null;
    public MinimalCallbacks baseRewardVideoAgent = null;
    public ActionCallbacks baseSplashAgent = null;
    /**
     * When a known type's agent field is null, load, open and close return quietly without calling
     * notifyError; only an unrecognised type produces an error.
     */
    public LifecycleCallbacks baseIntersitialAgent = null;


    /**
     * Zero means load immediately; any other value is multiplied by 1000 before being passed to
     * postDelayed2, the same scaling as the fixed 2 * 1000 init retry.
     */
    private int delayLoadAdTime = 0;

    public String getLogTag() {
        return ImageAdView.class.getSimpleName();
    }


    public abstract String getName();

    public abstract void checkAD(AdRequest ad);


    /**
     * Handles five request types; message-agent types are not listed here, so closing one falls
     * through to notifyError.
     */
    public void closeAD(AdRequest ad) {
        LogUtils.logDebug(TAG, StringDecryptKt.decryptString(new byte[]{}, 236) + ad.getType());
        String type = ad.getType();
        // A matching hash still needs the exact type string; anything else is reported as unsupported
        switch (type.hashCode()) {
            case -895866265:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 44))) {
                    // closeSplash takes no request argument, unlike the other four close calls.
                    if (baseSplashAgent != null)
                        baseSplashAgent.closeSplash();
                    return;
                }
                break;
            // The hash constants in this switch also appear in dispatchAd, openAD and
            // clearTimeOutAd, and route to the same agent field in each.
            case 433879839:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 26))) {
                    if (baseIntersitialAgent != null) {
                        baseIntersitialAgent.closeInterstitialAlternate(ad);
                    }
                    return;
                }
                break;
            case -985760068:
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 188))) {
                    if (baseIntersitialAgent != null) {
                        baseIntersitialAgent.closeInterstitial(ad);
                    }
                    return;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 95))) {
                    if (baseRewardVideoAgent != null) {
                        baseRewardVideoAgent.closeRewardVideo(ad);
                    }
                    return;
                }
                break;
            case -1396342996:
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 42))) {
                    if (baseBannerAgent != null) {
                        baseBannerAgent.closeBanner(ad);
                    }
                    return;
                }
                break;
            default:
                break;
        }
        ad.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 88));
    }

    public void loadAD(AdRequest ad) {
        LogUtils.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 39) + ad.getType());
        // Read before any posting, so a delayed dispatchAd uses the type as it was when loadAD was
        // called.
        String type=ad.getType();
        // Because && binds tighter than ||, this reads as "init agent present and not handled, or
        // delay nonzero".
        if (baseInitAgent != null && !baseInitAgent.handled || delayLoadAdTime!=0) {
            LogUtils.logDebug(TAG, ad.getDisplayName() + StringDecryptKt.decryptString(new byte[]{}, 90) + ad.getType());
            // Retry while initialization is pending, otherwise wait for the configured delay
            if (baseInitAgent != null && !baseInitAgent.handled) {
                // This path calls loadAD again rather than dispatchAd, so both conditions are
                // rechecked on each retry. Example: the init agent becomes handled at 3s and the
                // delay is 5. The retry at 2s is still pending; at 4s it posts dispatchAd, which
                // runs at 9s.
                MainThreadHelper.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        loadAD(ad);
                    }
                }, 2 * 1000);
            } else {
                // Calls dispatchAd directly, so the delay is applied once per request and not
                // rechecked.
                MainThreadHelper.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAd(type, ad);
                    }
                }, delayLoadAdTime*1000);
            }
            return;
        }
        dispatchAd(type,ad);
    }

    /**
     * Called either synchronously from loadAD or from a posted runnable. It first turns the type
     * into an index from 0 to 10, or -1, and then picks the load call from that index.
     */
    private void dispatchAd(String type, AdRequest ad) {
        // A matching hash still needs the exact type string; anything else is reported as unsupported
        int index;
        switch (type.hashCode()) {
            case -1643404568:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 138)) ? 0 : -1;
                break;
            case -1396342996:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 82)) ? 1 : -1;
                break;
            case -985760068:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 56)) ? 2 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 23)) ? 3 : -1;
                break;
            case 108417:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 42)) ? 4 : -1;
                break;
            case 3091780:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 51)) ? 5 : -1;
                break;
            case 3226745:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 25)) ? 6 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 72)) ? 7 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 63)) ? 8 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 75)) ? 9 : -1;
                break;
            case 797318756:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 156)) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // The message agent takes six indices (0, 4, 5, 6, 8, 10) across five load methods; 6 and
        // 10 share loadMsgAdShared.
        switch (index) {
            case 0:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadMsgAd(ad);
                }
                break;
            case 1:
                if (baseBannerAgent != null) {
                    baseBannerAgent.loadBanner(ad);
                }
                break;
            case 2:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.loadInterstitial(ad);
                }
                break;
            case 3:
                if (baseSplashAgent != null) {
                    baseSplashAgent.loadSplash(ad);
                }
                break;
            case 4:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadMsgAdVariant(ad);
                }
                break;
            case 5:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadMsgAdAlternate(ad);
                }
                break;
            case 6:
            case 10:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadMsgAdShared(ad);
                }
                break;
            case 7:
                if (baseRewardVideoAgent != null) {
                    baseRewardVideoAgent.loadRewardVideo(ad);
                }
                break;
            case 8:
                if (baseMsgAgent != null) {
                    baseMsgAgent.loadMsgAdExtended(ad);
                }
                break;
            case 9:
                if (baseIntersitialAgent != null) {
                    baseIntersitialAgent.loadInterstitialAlternate(ad);
                }
                break;
            // Index -1 comes from an unknown hash or a hash match whose equals check fails.
            default:
                ad.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 21));
        }
    }

    /**
     * Only the banner and splash agents receive the AdContext; the interstitial and reward video
     * open calls take the request alone.
     */
    public void openAD(AdRequest ad, AdContext ctx) {
        LogUtils.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 122) + ad.getType());
        String type = ad.getType();
        // A matching hash still needs the exact type string; anything else is reported as unsupported
        switch (type.hashCode()) {
            // This type returns with no agent call and no error. In dispatchAd the same hash loads
            // through baseMsgAgent, so opening it does nothing here.
            case -1643404568: {
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 25))) {
                    return;
                }
                break;
            }
            case -1396342996: {
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 184))) {
                    if (baseBannerAgent != null) {
                        baseBannerAgent.openBanner(ad, ctx);
                    }
                    return;
                }
                break;
            }
            case -895866265: {
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 211))) {
                    if (baseSplashAgent != null) {
                        baseSplashAgent.openSplash(ad, ctx);
                    }
                    return;
                }
                break;
            }
            case -985760068: {
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 52))) {
                    if (baseIntersitialAgent != null) {
                        baseIntersitialAgent.openInterstitial(ad);
                    }
                    return;
                }
                break;
            }
            case 112202875: {
                if (type.equals(StringDecoder.decryptString(new byte[]{}, 157))) {
                    if (baseRewardVideoAgent != null) {
                        baseRewardVideoAgent.openRewardVideo(ad);
                    }
                    return;
                }
                break;
            }
            case 433879839: {
                if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 230))) {
                    if (baseIntersitialAgent != null) {
                        baseIntersitialAgent.openInterstitialAlternate(ad);
                    }
                    return;
                }
                break;
            }
            default:
                break;
        }
        // Reached for every type without a case above, including the other message-agent types
        // that dispatchAd can load.
        ad.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 54));
    }

    public boolean onBackPressed() {
        return false;
    }

    public void dispatchTouchEvent(MotionEvent ev) {

    }

    ;

    /**
     * Needs only a StateHolder, since all five agent fields are assigned to one in the second
     * switch. The error goes out only for an unrecognised type; a recognised type with a null
     * agent is skipped without one.
     */
    public void clearTimeOutAd(final AdRequest ad) {
        LogUtils.logDebug(TAG, StringDecoder.decryptString(new byte[]{}, 227) + ad.getType());
        String type = ad.getType();
        // A matching hash still needs the exact type string; anything else is reported as unsupported
        int index;
        switch (type.hashCode()) {
            // The hashes -2143881299, -1733298371 and 2027751386 appear only in this method, and
            // all three route to baseMsgAgent.
            case -2143881299:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 80)) ? 0 : -1;
                break;
            case -1733298371:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 77)) ? 1 : -1;
                break;
            case -1396342996:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 155)) ? 2 : -1;
                break;
            case -985760068:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 255)) ? 3 : -1;
                break;
            case -895866265:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 248)) ? 4 : -1;
                break;
            case 108417:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 90)) ? 5 : -1;
                break;
            case 3091780:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 233)) ? 6 : -1;
                break;
            case 3226745:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 0)) ? 7 : -1;
                break;
            case 112202875:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 213)) ? 8 : -1;
                break;
            case 115328330:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 92)) ? 9 : -1;
                break;
            case 433879839:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 86)) ? 10 : -1;
                break;
            case 797318756:
                index = type.equals(StringDecryptKt.decryptString(new byte[]{}, 59)) ? 11 : -1;
                break;
            case 2027751386:
                index = type.equals(StringDecoder.decryptString(new byte[]{}, 42)) ? 12 : -1;
                break;
            default:
                index = -1;
                break;
        }
        StateHolder agent;
        switch (index) {
            case 2:
                agent = baseBannerAgent;
                break;
            case 8:
                agent = baseRewardVideoAgent;
                break;
            case 3:
            case 10:
                agent = baseIntersitialAgent;
                break;
            case 4:
                agent = baseSplashAgent;
                break;
            case 0:
            case 1:
            case 5:
            case 6:
            case 7:
            case 9:
            case 11:
            case 12:
                agent = baseMsgAgent;
                break;
            default:
                ad.notifyError("", StringDecryptKt.decryptString(new byte[]{}, 198));
                return;
        }
        if (agent != null) {
            // The request supplies its own timeout key, so the agent clears the entry for this
            // request rather than clearing by ad type.
            agent.clearTimeout(ad.getTimeoutKey());
        }
    }

    ;

    /**
     * Assigns handler before startSplash so the splash agent sees the current init agent, which
     * may still be null. If no splash agent is set, the call is only logged.
     */
    public void openSplash(String loc, String source, String permission, String packageName) {
        if (baseSplashAgent != null) {
            baseSplashAgent.handler=baseInitAgent;
            baseSplashAgent.startSplash(loc, source, permission, packageName);
        } else
            LogUtils.debugTraced(TAG, StringDecoder.decryptString(new byte[]{}, 118));
    }


    /**
     * Starts init handling only if an init agent exists and has not yet handled a request. Both
     * callbacks are empty, so code waiting for the result must watch baseInitAgent.handled, as
     * loadAD's retry loop does.
     */
    public void loadAdSource(ParamStore ad) {
        if (baseInitAgent != null &&!baseInitAgent.handled)
            baseInitAgent.handle(ad, new ResultHandler.Callback2() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {
                }
            });
    }




    /**
     * The default reports success without touching the activity; subclasses that need setup
     * override it.
     */
    public boolean init(Activity activity) {
        return true;
    }

    public void applicationOnCreate(Application application) {
    }

    /**
     * Reads the same field that loadAD checks at call time, so a new value takes effect on the
     * next loadAD call or init retry, not on a dispatch already posted.
     */
    public int getDelayLoadAdTime() {
        return delayLoadAdTime;
    }

    public void setDelayLoadAdTime(int delayLoadAdTime) {
        this.delayLoadAdTime = delayLoadAdTime;
    }

    ;

    /**
     * Returns null by default, so callers must expect no native ad unless a subclass overrides
     * this.
     */
    public NativeAdData getNativeAd(AdRequest ad) {
        return null;
    }

    ;

    public void applicationAttachBaseContext(Application application, Context context) {

    }

    ;

    public void onDestroy() {

    }

    public void onPause(){}

    public void onResume(){
    }

    /**
     * Empty by default; load and show are not combined here unless a subclass overrides this.
     */
    public void loadAndShowAD(AdRequest ad) {

    }

    ;

}
