/*
 * Collects per-page load timings for web views and sends them, together with hybrid package
 * download results, through CommercialReporter. Timing records live in the static loadInfos map,
 * keyed by appId. The record* methods and reportPageMessage add timestamps to that map. A page
 * message of one particular type then produces a success or failure report through
 * reportWebViewLoad, which turns the record into a load time and drops it. The package methods
 * read their start time from ApkDownloadInfo.getFileSize(), which PackageDownloader.download fills
 * with the current time before it reports.
 */
package com.kwad.sdk.core.webview.cache;

import app.util.codec.StringDecryptKt;

import android.text.TextUtils;

import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.preload.H5PreloadManager;
import com.kwad.sdk.utils.JsonUtils;
import com.u.boh.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class LoadReporter {

    public static final class LoadErrorInfo {
        public String msg;
    }

    /**
     * Timing records keyed by appId. A record is created lazily by getOrCreateInfo and removed
     * after a report is sent, so each page load starts from an empty record.
     */
    public final static Map<String, JSONObject> loadInfos = new HashMap<>();

    /**
     * Process-wide flag: only the first recordPageStart call after class load stores 1, and every
     * later call stores 2.
     */
    public static boolean firstLoad = true;


    private static void reportLoadSuccess(String targetUrl, String appId) {
        reportWebViewLoad(targetUrl, appId, 1, "");
    }

    /**
     * Passes an empty appId, so the map lookup in reportWebViewLoad uses that key and not the
     * caller's page.
     */
    public static void reportLoadFail(String url, String msg) {
        reportWebViewLoad(url, "", 2, msg);
    }

    /**
     * Returns the same JSONObject instance held in the map, so the caller's writes land in the
     * stored record without putting it back.
     */
    private static JSONObject getOrCreateInfo(String appId) {
        JSONObject info = loadInfos.get(appId);
        if (info == null) {
            info = new JSONObject();
            loadInfos.put(appId, info);
        }
        return info;
    }

    private static void removeInfo(String appId) {
        loadInfos.remove(appId);
    }

    public static void recordPageStart(String appId) {
        JSONObject info = getOrCreateInfo(appId);
        long sdkInitTime = H5PreloadManager.getInstance().getInitTime();
        // When the preload manager reports no positive init time this stores -1 rather than an
        // elapsed value. For example, an init time of 1000 read at 4000 gives 3000.
        long costT = sdkInitTime <= 0 ? -1 : System.currentTimeMillis() - sdkInitTime;
        JsonUtils.putValue(info, StringDecryptKt.decrypt(new byte[]{}, 124), System.currentTimeMillis());
        JsonUtils.putValue(info, StringDecryptKt.decrypt(new byte[]{}, 88), costT);
        JsonUtils.putValue(info, StringDecoder.decode(new byte[]{}, 13), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void recordResource(String appId, String url, String r) {
        // Keeps only the text after the last separator when the marker is present. If lastIndexOf
        // returns -1, substring(0) keeps the whole string.
        r = r.contains(StringDecoder.decode(new byte[]{}, 172)) ? r.substring(
                r.lastIndexOf(StringDecoder.decode(new byte[]{}, 212)) + 1)
                : r;
        // The key joins a prefix, the url, a separator and the trimmed r, so each distinct url and
        // r pair gets its own timestamp. A repeat of the same pair overwrites the earlier one.
        JsonUtils.putValue(getOrCreateInfo(appId), StringDecryptKt.decrypt(new byte[]{}, 32) + url + StringDecoder.decode(new byte[]{}, 218) + r,
                System.currentTimeMillis());
    }

    public static void recordRequest(String appId, String url, String r) {
        // Same trimming as recordResource, but using a different marker, separator and key prefix
        // so requests and resources do not collide.
        r = r.contains(StringDecryptKt.decrypt(new byte[]{}, 132)) ? r.substring(r.lastIndexOf(StringDecryptKt.decrypt(new byte[]{}, 221)) + 1) : r;
        JsonUtils.putValue(getOrCreateInfo(appId), StringDecoder.decode(new byte[]{}, 141) + url + StringDecryptKt.decrypt(new byte[]{}, 144) + r, System.currentTimeMillis());
    }

    public static void recordTimestamp(String appId, String tag) {
        JsonUtils.putValue(getOrCreateInfo(appId), StringDecryptKt.decrypt(new byte[]{}, 172) + tag, System.currentTimeMillis());
    }

    public static void reportLoadState(ApkDownloadInfo info, int state) {
        // fileSize holds the start time stamped by PackageDownloader.download, so t is the elapsed
        // milliseconds since the download began.
        long t = System.currentTimeMillis() - (info.getFileSize());
        CommercialReporter.report(StringDecryptKt.decrypt(new byte[]{}, 123), new HybridLoadMsg()
                .setSceneId(info.appId)
                .setH5Version(info.version)
                .setLoadType(info.loadType)
                .setState(state)
                .setPackageUrl(info.packageUrl)
                .setInterval(String.valueOf(t)));
    }

    public static void reportLoadResult(String packageUrl, String appId, int result, String errorMsg, long loadTime) {
        String actionId = StringDecoder.decode(new byte[]{}, 188);
        // Result 2 selects a separate action id; every other result uses the default one.
        String actionIdTemp = (result == 2) ? StringDecryptKt.decrypt(new byte[]{}, 178) : actionId;

        // Values above 60000 ms or below zero are sent as -1. For example, 75000 becomes -1 and
        // 1200 is sent unchanged.
        long t = ((loadTime > 60000 || loadTime < 0) ? -1 : loadTime);
        CommercialReporter.reportDirect(actionIdTemp, new HybridLoadMsg()
                .setSceneId(appId)
                .setUrl(packageUrl)
                .setState(result)
                .setInterval(String.valueOf(t))
                .setFailReason(errorMsg));
    }

    /**
     * Every message stamps a type-specific key. Only one type with a non-empty msg triggers
     * parsing and a final report.
     */
    public static void reportPageMessage(String url, String appId, String type, String msg) {
        JSONObject info = getOrCreateInfo(appId);
        JsonUtils.putValue(info, StringDecryptKt.decrypt(new byte[]{}, 19) + type, System.currentTimeMillis());
        if (type.equals(StringDecryptKt.decrypt(new byte[]{}, 111)) && !TextUtils.isEmpty(msg)) {
            try {
                JSONObject tempObj = new JSONObject(msg);
                int code = tempObj.optInt(StringDecryptKt.decrypt(new byte[]{}, 174));
                String errorMsg = tempObj.optString(StringDecoder.decode(new byte[]{}, 192), "");
                String performance = tempObj.optString(StringDecoder.decode(new byte[]{}, 96), "");
                if (!TextUtils.isEmpty(performance)) {
                    JSONObject performanceObj = new JSONObject(performance);
                    // Copies each performance entry into the record, overwriting existing keys of
                    // the same name, so the report carries them.
                    for (Iterator<String> it = performanceObj.keys(); it.hasNext(); ) {
                        String key = it.next();
                        info.put(key, performanceObj.opt(key));
                    }
                }
                // With an empty url nothing is reported, but the finally block still drops the
                // record.
                if (!TextUtils.isEmpty(url)) {
                    if (code == 1) {
                        reportLoadSuccess(url, appId);
                    } else {
                        reportLoadFail(url, errorMsg);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            } finally {
                // Runs even when msg is not valid JSON, so a failed parse does not leave a stale
                // record for the next load of this appId.
                removeInfo(appId);
            }
        }
    }

    public static void reportLoadFailure(ApkDownloadInfo apkDownloadInfo, int cacheHit, int failState, String failReason) {
        long t = System.currentTimeMillis() - apkDownloadInfo.getFileSize();
        CommercialReporter.report(StringDecoder.decode(new byte[]{}, 190), new HybridLoadMsg()
                .setSceneId(apkDownloadInfo.appId)
                .setH5Version(apkDownloadInfo.version)
                .setLoadType(apkDownloadInfo.loadType)
                .setState(0)
                .setPackageUrl(apkDownloadInfo.packageUrl)
                .setFailState(failState)
                .setInterval(String.valueOf(t))
                .setFailReason(failReason));
    }

    /**
     * loadTime codes: -3 means no record for appId, -2 means no positive start time in it, and -1
     * means an elapsed value over 100000 ms or negative. Otherwise it is the elapsed time, for
     * example a start of 5000 read at 8200 gives 3200.
     */
    private static void reportWebViewLoad(String url, String appId, int state, String failReason) {
        JSONObject info = loadInfos.get(appId);
        long loadTime;
        if (info == null) {
            loadTime = -3;
        } else {
            long startTime = info.optLong(StringDecoder.decode(new byte[]{}, 176));

            if (startTime <= 0) {
                loadTime = -2;
            } else {
                long currentTime = System.currentTimeMillis();
                loadTime = currentTime - startTime;
                if (loadTime > 100000 || loadTime < 0) {
                    // 如果异常，延时超过100秒
                    loadTime = -1;
                }
            }
        }

        String actionId = StringDecryptKt.decrypt(new byte[]{}, 185);
        String actionIdTemp = (state == 2) ? StringDecryptKt.decrypt(new byte[]{}, 194) : actionId;
        // The whole record is sent as the cost-time string; an empty string is sent when none
        // exists.
        String jsonString = info != null ? info.toString() : "";
        CommercialReporter.report(actionIdTemp, new WebViewLoadMsg().setUrl(url).setState(state)
                .setCostTime(jsonString).setInterval(String.valueOf(loadTime)).setFailReason(failReason));
        // Removing here means a later message for the same appId starts a fresh record.
        removeInfo(appId);
    }
}
