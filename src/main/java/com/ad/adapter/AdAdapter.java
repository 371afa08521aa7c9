/*
 * Routes ad requests to an AdManager by the request's type string, on top of ImageAdView's
 * lifecycle. init creates the manager, and onResume, closeAD, loadAD and openAD all forward to it,
 * so init must run before any of them. In each dispatch the type is compared, in order, against
 * decoded constants and the first match wins. An unmatched type either closes nothing or is
 * reported back through the request's failure methods. checkAD, clearTimeOutAd and openSplash do
 * nothing.
 */
package com.ad.adapter;

import android.app.Activity;

import ad.bridge.AdContext;
import ad.bridge.AdRequest;
import ad.bridge.ParamStore;
import app.sdk.ad.bridge.ImageAdView;
import app.util.LogUtils;
import app.binding.DebugLog.Log2;
import app.ads.nativead.AdManager;
import sdk.source.core.loader.AdSourceLoader;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

public class AdAdapter extends ImageAdView {
    /**
     * Tag used for the log lines written in loadAD and openAD.
     */
    private String logTag = StringDecoder.decode(new byte[]{}, 52);
    /**
     * Stays null until init runs, so calling onResume, closeAD, loadAD or openAD before init
     * throws a NullPointerException.
     */
    private AdManager handler;

    @Override
    public String getName() {
        return StringDecryptKt.decryptString(new byte[]{}, 2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean init(Activity bean) {
        // Each call builds a fresh manager that replaces any earlier one, and init reports success
        // unconditionally.
        handler = new AdManager();
        super.init(bean);
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The base class resumes first, then the manager.
        handler.onResume();
    }


    @Override
    public void checkAD(AdRequest bean) {

    }

    @Override
    public void clearTimeOutAd(AdRequest bean) {

    }

    @Override
    public void closeAD(AdRequest bean) {
        // getType is dereferenced through equals, so a request with a null type throws here and in
        // loadAD and openAD.
        String type = bean.getType();
        if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 29))) {
            handler.closeBanner(bean);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 145))) {
            handler.closeMsg(bean);
        } else if (type.equals(StringDecryptKt.decryptString(new byte[]{}, 243))
                || type.equals(StringDecoder.decode(new byte[]{}, 233))) {
            // Two different type keys both close through closeIcon, and a type matching none of
            // the three branches is ignored silently.
            handler.closeIcon(bean);
        }
    }

    @Override
    public void loadAdSource(ParamStore lastHandler) {
        // The ParamStore argument is not used, and loading is delegated to the static loader.
        AdSourceLoader.load();

    }

    @Override
    public void loadAD(AdRequest bean) {
        String adType = bean.getType();

        // Logs every requested type before dispatch, including types that end up failing.
        Log2.infoFormat(logTag, StringDecoder.decode(new byte[]{}, 13) + adType);

        if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 194))) {
            handler.loadMsg(bean);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 18))
                || adType.equals(StringDecryptKt.decryptString(new byte[]{}, 95))) {
            LogUtils.debug(logTag, StringDecryptKt.decryptString(new byte[]{}, 178));
            // Reached by either of two type keys, and this branch alone writes an extra debug
            // line.
            handler.loadIcon(bean);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 227))) {
            handler.loadInterstitial(bean);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 197))) {
            handler.loadVideo(bean);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 49))) {
            handler.loadVideoInterstitial(bean);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 25))) {
            handler.loadBanner(bean);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 246))) {
            // This type is reported as a load failure
            bean.fail("", StringDecoder.decode(new byte[]{}, 195));
        } else {
            // Any type not matched above is failed with an empty first argument and a decoded
            // message.
            bean.fail("", StringDecryptKt.decryptString(new byte[]{}, 125));
        }
    }

    @Override
    public void openAD(AdRequest bean, AdContext listener) {
        String adType = bean.getType();
        Log2.infoFormat(logTag, StringDecoder.decode(new byte[]{}, 55) + adType + StringDecoder.decode(new byte[]{}, 22) + bean.getAdId());
        // openIcon is reached from this branch and from the one at 115, so two type keys open as
        // icons.
        if (adType.equals(StringDecoder.decode(new byte[]{}, 223))) {
            handler.openIcon(bean, listener);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 86))) {
            handler.openInterstitial(bean, listener);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 64))) {
            handler.openMsg(bean, listener);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 72))) {
            handler.openIcon(bean, listener);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 175))) {
            handler.openBanner(bean, listener);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 228))) {
            handler.openVideo(bean, listener);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 45))) {
            handler.openVideoInterstitial(bean, listener);
        } else if (adType.equals(StringDecryptKt.decryptString(new byte[]{}, 16))) {
            // This type is reported as an open failure
            bean.reportShowError("", StringDecryptKt.decryptString(new byte[]{}, 119));
        } else {
            // Unmatched types are reported as show errors, not load failures, so callers get the
            // same error path as the branch above.
            bean.reportShowError("", StringDecryptKt.decryptString(new byte[]{}, 84));
        }
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Ignores all four arguments and makes no callback.
     */
    @Override
    public void openSplash(String adp_id, String positionId, String bycode, String fromway) {

    }


}
