package app.ads.nativead;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ad.bridge.AdRequest;

/**
 * Load records of the GDT adapters: when an ad loads, its app-info URL and price are kept for its
 * request and handed to that request (as extras) once the ad is exposed. It also remembers which
 * app package an app-info URL's host belongs to ({@link #seenKeys}), for the installed-app check.
 */
final class StatsUploader {

    static final Map<String, String> seenKeys = new ConcurrentHashMap<>();
    private static final Map<Integer, String[]> records = new ConcurrentHashMap<>();

    private StatsUploader() {
    }

    static void recordEvent(AdRequest request, String url, String ecpm) {
        if (request == null) {
            return;
        }
        records.put(request.getRequestId(), new String[]{url, ecpm});
        String packageName = request.getAppPackage();
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(packageName)) {
            seenKeys.put(extractHost(url), packageName);
        }
    }

    static void flushRecords(AdRequest request) {
        if (request == null) {
            return;
        }
        String[] record = records.remove(request.getRequestId());
        if (record == null) {
            return;
        }
        if (!TextUtils.isEmpty(record[0])) {
            request.putExtra("apk_info_url", record[0]);
        }
        request.putExtra("ecpm", record[1]);
    }

    static String extractHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url).getHost();
        return host == null ? url : host;
    }
}
