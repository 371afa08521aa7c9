/*
 * Static entry points that pass calls to the AppContext and AdManager2 singletons, mostly with no
 * logic of their own. Load results are cleaned and parsed as JSON so a stored AdRequest can be
 * looked up, and that request's content replaces the raw data given to AdManager2. Showing and
 * reporting work is posted to the main thread through MainThreadHelper. A few helpers return
 * device screen size, a stored integer or the main-thread check, and launchAdActivity starts
 * AdActivity from the last activity.
 */
package com.ad.headline;

import app.eventlog.config.SdkManager;
import app.plugin.ReportSender;
import app.plugin.lifecycle.AdView;
import app.util.DeviceUtils;
import app.util.EventReporter;
import app.util.IntPair;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import ad.bridge.AdManager2;
import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ParamStore;
import app.util.codec.StringDecryptKt;

import android.content.Intent;
import android.os.Looper;

import com.ad.adapter.AdActivity;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {

    public static void handleLoadResult(int reqId, String jsonData) {
        // Both patterns are applied with replaceAll, so they act as regular expressions. The
        // cleaned text is what gets logged and passed on unless a stored request is found.
        String cleanData = jsonData.replaceAll(StringDecoder.decryptString(new byte[]{}, 26), "")
                .replaceAll(StringDecoder.decryptString(new byte[]{}, 163), "");
        String msg = StringDecryptKt.decryptString(new byte[]{}, 154) + reqId + StringDecoder.decryptString(new byte[]{}, 218) + cleanData;
        LogUtils.logDebug(StringDecoder.decryptString(new byte[]{}, 40), msg);
        AdRequest adRequest = null;
        try {
            JSONObject adInfo = new JSONObject(cleanData);
            // The key's string value is parsed with Integer.valueOf, so a non-numeric value raises
            // NumberFormatException, which the JSONException handler below does not catch.
            if (adInfo.has(StringDecoder.decryptString(new byte[]{}, 148))) {
                adRequest = AppContext.getInstance().getAdRequest(Integer.valueOf(adInfo.getString(StringDecryptKt.decryptString(new byte[]{}, 189))));
            }
        } catch (JSONException e) {
            // Malformed JSON leaves adRequest null, so the cleaned raw text is passed on
            // unchanged.
            e.printStackTrace();
        }
        if (adRequest != null) {
            // When a stored request exists, its content replaces the data, and onLoadEnd receives
            // both the content and the request.
            cleanData = adRequest.getContent();
        }
        AdManager2.getInstance().onLoadEnd(reqId, cleanData, adRequest);
    }

    public static void removeAd(String id) {

        AppContext.getInstance().remove(id);
    }

    public static void showAdAfterDelay(final String adId) {
        // The delay is 100 ms only when adId contains the marker string, otherwise 0, so the
        // runnable still goes through the main-thread queue.
        int delay = 0;
        if (adId.contains(StringDecryptKt.decryptString(new byte[]{}, 66))) {
            delay = 100;
        }
        MainThreadHelper.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Only the first stored request for the id is reported. markDone runs whether or
                // not any request was found.
                List<AdRequest> requests = AppContext.getInstance().getRequests(adId);
                if (requests != null && requests.size() > 0) {
                    AdRequest adRequest = requests.get(0);
                    EventReporter.reportResult(SdkManager.obtainInstance().getContext(), adRequest.getUrl());
                }
                AppContext.getInstance().markDone(adId);
            }
        }, delay);

    }

    public static int getAdStatus(int id) {

        AdRequest adRequest = AppContext.getInstance().getAdRequest(id);
        // The same id is passed again to getStatus on the request found for it.
        return adRequest.getStatus(id);
    }

    public static void closeAd(String id) {

        AppContext.getInstance().closeAD(id);

    }

    public static void showAd(final String adId) {
        // openAD runs later on the main thread, so the log line below can be written before the ad
        // is opened.
        MainThreadHelper.post2(new Runnable() {
            public void run() {
                AdManager2.getInstance().openAD(adId);
            }
        });
        LogUtils.debugTraced(StringDecryptKt.decryptString(new byte[]{}, 164), StringDecryptKt.decryptString(new byte[]{}, 182) + adId);
    }


    public static void launchAdActivity(String url) {
        LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 251), StringDecryptKt.decryptString(new byte[]{}, 166) + url);
        Intent intent = new Intent(SdkManager.obtainInstance().getContext(), AdActivity.class);
        intent.putExtra(StringDecoder.decryptString(new byte[]{}, 0), url);
        // FLAG_ACTIVITY_NEW_TASK lets the start go through even if the activity used is not in the
        // foreground task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SdkManager.obtainInstance().getLastActivity().startActivity(intent);
    }

    public static int getAdState(int id) {

        return AppContext.getInstance().getAdState(id);
    }


    /**
     * Returns 1 only when the configuration string loads into the ParamStore and AppContext
     * accepts the request. Otherwise it returns 0.
     */
    public static int requestAd(String conf) {
        ParamStore paramStore = new ParamStore();
        if (paramStore.loadFrom(conf)) {
            if (AppContext.getInstance().request(paramStore)) return 1;
        }
        return 0;
    }

    public static void resumeAd(String slotId) {

        AppContext.getInstance().resume(slotId);
    }

    public static void pauseAd(String slotId) {
        AppContext.getInstance().pause(slotId);

    }

    public static int getPendingCount() {
        return AppContext.getInstance().getPendingCount();
    }

    /**
     * Returns 1 only when a plugin view is registered and tryShow accepts the event. The view's
     * isEnabled result for the id is passed as tryShow's first argument.
     */
    public static int dispatchEvent(String id, String payload) {
        AdView adView = ReportSender.adView;
        if (adView != null) {
            boolean b = adView.isEnabled(id);
            if (ReportSender.adView.tryShow(b, id, payload))
                return 1;
        }
        return 0;
    }

    public static void ignoreEvent(int event) {

    }

    public static void initSdk() {
        AdManager2.getInstance().init();
    }


    public static void enableDebug() {
        AppContext.getInstance().setDebugEnabled(true);
    }

    public static void setAdPriority(String head, int id) {
        AppContext.getInstance().setPriority(head, id);
    }


    public static void configureAd(String head, boolean one, int id) {

        AppContext.getInstance().configure(head, one, id);
    }

    public static void trackEvent(String type, String dat) {

    }


    public static void configureAdDefault(String slotId, boolean useId) {
        // Same as configureAd with id fixed at 0.
        AppContext.getInstance().configure(slotId, useId, 0);
    }


    public static boolean isMainThread() {
        // True only when the calling thread is the one owned by the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void clearCache() {
        AppContext.getInstance().clear();

    }


    public static HashMap<String, String> getDeviceInfo() {
        // The map holds the first and second values of the visible screen size, as strings, under
        // two fixed keys.
        IntPair pair = DeviceUtils.getVisibleScreenSize(SdkManager.obtainInstance().getContext());
        HashMap<String, String> map = new HashMap<>();
        String value = String.valueOf(pair.getFirst());
        map.put(StringDecryptKt.decryptString(new byte[]{}, 217), value);
        value = String.valueOf(pair.getSecond());
        map.put(StringDecoder.decryptString(new byte[]{}, 128), value);
        return map;
    }

    public static void openAgreement(String url) {

        AppContext.getInstance().openAgreement(url);
    }

    public static int getStoredInt() {
        // Reads an integer from KvStore under a fixed key, with 0 as the default.
        return KvStore.getInt4(StringDecryptKt.decryptString(new byte[]{}, 186), 0);
    }

    public static void onSplashOpenResult(int reqId, int showResult) {
        AdManager2.getInstance().coldSplashOpenResult(reqId, showResult);
    }

}
