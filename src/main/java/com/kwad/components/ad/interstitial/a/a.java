/*
 * Preloads an interstitial ad's material before it is shown, choosing a strategy from the KB size
 * returned by config Bd(): a full download into the disk cache, a partial video cache, or nothing.
 * It writes the download size, type and status onto the AdTemplate and returns whether the
 * material is ready. Failures are sent both to the b.eg() report singleton and to the real-time
 * reporter.
 */
package com.kwad.components.ad.interstitial.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.b;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.f;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.u.boh.StringDecoder;

import java.io.File;

/**
 * 插屏广告物料预加载工具类
 */
public final class a {
    public static boolean s(@NonNull AdTemplate adTemplate) {
        String materialUrl = AdInfoUtils.getMaterialUrl(AdInfoHelper.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(materialUrl)) {
            // An empty material URL is reported with a fixed message and returns false right away,
            // so no download size, type or status is set on the template.
            b.eg().b(adTemplate, StringDecoder.decode(new byte[]{}, 198));
            return false;
        }
        b.eg().x(adTemplate);
        boolean aDCachePreloadResult;
        String str = "";
        // 小于0：完整下载到磁盘缓存；大于0：按该KB数预缓存视频；等于0：不预加载
        int preloadSizeKb = com.kwad.sdk.core.config.e.Bd();
        long downloadSize = 0;
        // Negative size means a full download into the disk cache; a file that is already cached
        // counts as success with no network call.
        if (preloadSizeKb < 0) {
            File file = com.kwad.sdk.core.diskcache.b.a.FS().bU(materialUrl);

            if (!FileUtils.existsFile(file)) {
                com.kwad.sdk.core.network.a.a.a_2 downloadResult = new com.kwad.sdk.core.network.a.a.a_2();
                aDCachePreloadResult = com.kwad.sdk.core.diskcache.b.a.FS().a(materialUrl, downloadResult);
                str = downloadResult.msg;
            } else {
                aDCachePreloadResult = true;
            }
            // After a failed download the file may not exist, and File.length() then gives 0, so
            // the recorded size is 0.
            if (file != null) {
                downloadSize = file.length();
            }
            adTemplate.setDownloadSize(downloadSize);
            adTemplate.setDownloadType(2);
        } else if (preloadSizeKb > 0) {
            f cache;
            com.kwad.sdk.core.network.a.a.a_2 downloadResult = new com.kwad.sdk.core.network.a.a.a_2();
            // Config Fk() selects the video cache: 1 and 2 call c.a.b with a different last
            // argument, and any other value uses bn().
            if (com.kwad.sdk.core.config.e.Fk() == 1) {
                cache = com.kwad.sdk.core.videocache.c.a.b(ServiceProvider.getContext(), 1, 0);
            } else if (com.kwad.sdk.core.config.e.Fk() == 2) {
                cache = com.kwad.sdk.core.videocache.c.a.b(ServiceProvider.getContext(), 1, 1);
            } else {
                cache = com.kwad.sdk.core.videocache.c.a.bn(ServiceProvider.getContext());
            }
            if (!cache.eI(materialUrl)) {
                // Size is converted from KB to bytes here, so 500 KB asks for 512000 bytes; an
                // already cached URL skips the fetch and counts as success.
                aDCachePreloadResult = cache.a(materialUrl, preloadSizeKb * 1024, downloadResult, null);
            } else {
                aDCachePreloadResult = true;
            }
            str = downloadResult.msg;
            // Records the requested byte count, not the bytes actually cached, and uses 1024L to
            // keep the product in long arithmetic.
            adTemplate.setDownloadSize(preloadSizeKb * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            aDCachePreloadResult = true;
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
        }
        // Only the two download branches can reach this with false, since size 0 always succeeds;
        // str then holds the download message sent to both reporters.
        if (!aDCachePreloadResult) {
            adTemplate.setDownloadStatus(2);
            b.eg().b(adTemplate, str);
            InterstitialRealTimeReporter.getInstance();
            InterstitialRealTimeReporter.reportErrorWithMaterial(str, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }
        return aDCachePreloadResult;
    }
}
