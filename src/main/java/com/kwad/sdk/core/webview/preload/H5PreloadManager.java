/*
 * Keeps a process-wide list of downloaded H5 offline packages and answers WebView requests from
 * them. Package entries come from the SDK config as ApkDownloadInfo records. preloadAll reconciles
 * them with the cached list, which is persisted as a JSON array file, and downloads what is
 * missing. shouldInterceptRequest looks up a package by the scene id in the URL query, or else
 * tries each appId in preloadedUrls. When a configured package is not cached yet, the lookup
 * schedules its download and returns null. cachedResources doubles as the lock for the cache file
 * and for rebuilding preloadedUrls, and loadingUrls tracks downloads that are under way.
 */
package com.kwad.sdk.core.webview.preload;

import app.util.codec.StringDecryptKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.Log2;

import com.kwad.sdk.core.JsonModelCreator;
import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache.LoadReporter;
import com.kwad.sdk.core.webview.cache.WebResourceFiles;
import com.kwad.sdk.core.webview.download.PackageDownloader;
import com.kwad.sdk.core.webview.preload.download.PackageInstaller;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ExceptionCollector;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ExecutorUtils;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.StringUtils;
import com.u.boh.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * Singleton reached through getInstance. shouldInterceptRequest returns null until init has been
 * called with a non-null context.
 */
public class H5PreloadManager {
    @SuppressLint("StaticFieldLeak")
    private static volatile H5PreloadManager sInstance;
    /**
     * Installed packages, mirrored to the cache file by saveCache and loadCache. Also used as the
     * monitor for every cache read, write and rebuild.
     */
    private final List<ApkDownloadInfo> cachedResources = new CopyOnWriteArrayList<>();
    /**
     * Holds appId values, not URLs. saveCache and loadCache rebuild it from cached entries whose
     * useProxy is set, and requestResource also appends scene ids; findPreloadedResponse tries
     * them in list order.
     */
    private final List<String> preloadedUrls = new CopyOnWriteArrayList<>();
    /**
     * appIds of packages between a download's onStart and its onFinish or onCancel, checked by
     * downloadResource before it starts another download.
     */
    private final List<String> loadingUrls = new CopyOnWriteArrayList<>();
    private Context mContext;
    /**
     * Stays 0 until the background part of init passes the H5 preload switch.
     */
    private long initTime;
    /**
     * Set synchronously in init, before the background work runs, and read without a lock by
     * shouldInterceptRequest.
     */
    private volatile boolean mHasInit = false;
    /**
     * Registered at the end of init, so regaining Wi-Fi or mobile data reruns preloadAll and
     * retries packages that failed or were skipped while offline.
     */
    private final NetworkMonitor.NetworkListener networkListener = new NetworkMonitor.NetworkListener()
    {
        @Override
        public final void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
            if (networkState == NetworkMonitor.NetworkState.NETWORK_WIFI || networkState == NetworkMonitor.NetworkState.NETWORK_MOBILE) {
                preloadAll();
            }
        }
    };

    private H5PreloadManager() {
    }

    /**
     * Mutates the caller's list. A config entry already cached with its directory on disk is
     * removed from the list, so preloadAll downloads only the rest. A cached entry no longer in
     * the config is deleted and dropped. Example: config {A,B}, cache {A,C}, A's directory present
     * gives list {B} and cache {A}. Matching uses ApkDownloadInfo.equals through contains and
     * remove.
     */
    private void reconcileResources(final List<ApkDownloadInfo> list) {
        synchronized (this.cachedResources) {
            // Reloads from disk first, so the comparison uses the persisted list after entries
            // with missing directories are dropped.
            loadCache(mContext);
            for (final ApkDownloadInfo next : this.cachedResources) {
                if (list.contains(next)) {
                    if (FileUtils.isFileExists(WebResourceFiles.getResourceDirPath(mContext, next.fileName))) {
                        list.remove(next);
                    }
                } else {
                    // appName is the temp file path that fillResourceFields assigned.
                    FileUtils.deleteFile(new File(next.appName));
                    this.cachedResources.remove(next);
                }
            }
            // Rewrites the cache file and rebuilds preloadedUrls to match the reconciled list.
            saveCache(mContext);
        }
    }

    public static H5PreloadManager getInstance() {
        if (sInstance == null) {
            synchronized (H5PreloadManager.class) {
                if (sInstance == null) {
                    sInstance = new H5PreloadManager();
                }
            }
        }
        return sInstance;
    }

    @Nullable
    private List<ApkDownloadInfo> loadConfigResources() {
        final SdkConfigData config = ConfigHelper.getConfig();
        if (config == null) {
            return null;
        }
        final List<AdSceneInfo> h5PreloadConfigs = config.h5PreloadConfigs;
        if (h5PreloadConfigs == null) {
            return null;
        }
        final ArrayList<ApkDownloadInfo> list = new ArrayList<>();
        for (final AdSceneInfo adSceneInfo : h5PreloadConfigs) {
            if (adSceneInfo != null) {
                final List<ApkDownloadInfo> preloadItems = adSceneInfo.apkInfoList;
                if (preloadItems != null) {
                    for (final ApkDownloadInfo apkDownloadInfo : preloadItems) {
                        // Must run before isValid, because it sets appId from the scene id and
                        // sets the file fields.
                        this.fillResourceFields(apkDownloadInfo, adSceneInfo);
                        if (apkDownloadInfo.isValid()) {
                            list.add(apkDownloadInfo);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Times a non-fallback loadResponse and reports status 1 on a hit or status 2 with the error
     * message on a miss. A throw is reported as status 2 with the stack trace, and the method
     * returns null. The scene id is appended to preloadedUrls on every call, so later fallback
     * lookups also try it until the next rebuild.
     */
    private WebResourceResponse requestResource(final String sceneId, final String url) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            final LoadReporter.LoadErrorInfo loadErrorInfo = new LoadReporter.LoadErrorInfo();
            this.preloadedUrls.add(sceneId);
            final WebResourceResponse loadResponse = this.loadResponse(sceneId, url, loadErrorInfo, false);
            final long costTime = System.currentTimeMillis() - currentTimeMillis;
            if (loadResponse != null) {
                Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 37), StringDecryptKt.decryptString(new byte[]{}, 219) + costTime + StringDecoder.decryptString(new byte[]{}, 204) + url);
                LoadReporter.reportLoadResult(url, sceneId, 1, "", costTime);
            }
            else {
                Logger2.d(StringDecoder.decryptString(new byte[]{}, 253), StringDecoder.decryptString(new byte[]{}, 207) + loadErrorInfo.msg + StringDecryptKt.decryptString(new byte[]{}, 104) + url);
                LoadReporter.reportLoadResult(url, sceneId, 2, loadErrorInfo.msg, costTime);
            }
            return loadResponse;
        }
        catch (Throwable t) {
            Logger2.printStackTraceOnly(t);
            final long failedCostTime = System.currentTimeMillis() - currentTimeMillis;
            LoadReporter.reportLoadResult(url, sceneId, 2, StringDecoder.decryptString(new byte[]{}, 115) + Log2.stackTraceOf(t), failedCostTime);
            return null;
        }
    }

    /**
     * Overwrites the cache file with the whole list as a JSON array. A write failure is only
     * logged, and preloadedUrls is still rebuilt from memory.
     */
    private void saveCache(final Context context) {
        synchronized (this.cachedResources) {
            FileOutputStream fos = null;
            try {
                final File createCacheFile = WebResourceFiles.createCacheFile(context);
                final String string = JsonUtils.toJson(this.cachedResources).toString();
                fos = new FileOutputStream(createCacheFile);
                fos.write(string.getBytes());
            } catch (Exception e) {
                Logger2.e(StringDecoder.decryptString(new byte[]{}, 41), StringDecryptKt.decryptString(new byte[]{}, 102));
            } finally {
                IoUtils.closeQuietly(fos);
            }
            // Clearing first also drops any scene ids that requestResource appended.
            this.preloadedUrls.clear();
            for (ApkDownloadInfo preloadResource : this.cachedResources) {
                if (preloadResource.useProxy) {
                    preloadedUrls.add(preloadResource.appId);
                }
            }
        }
    }

    /**
     * Replaces the in-memory list only when the cache file exists and was read. A missing file or
     * a read error keeps the current list. An empty or unparsable file parses to an empty list and
     * therefore clears it.
     */
    private void loadCache(final Context context) {
        synchronized (this.cachedResources) {
            List<ApkDownloadInfo> parseResources = null;
            FileInputStream fis = null;
            try {
                final File createCacheFile = WebResourceFiles.createCacheFile(context);
                if (FileUtils.existsFile(createCacheFile)) {
                    fis = new FileInputStream(createCacheFile);
                    parseResources = parseResources(StreamUtils.readText(new InputStreamReader(fis)), new JsonModelCreator<ApkDownloadInfo>() {
                        @Override
                        public final ApkDownloadInfo createInstance() {
                            return new ApkDownloadInfo();
                        }
                    });
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                IoUtils.closeQuietly(fis);
            }
            if (parseResources != null) {
                this.cachedResources.clear();
                this.cachedResources.addAll(parseResources);
            }
            this.preloadedUrls.clear();
            // Drop entries whose unpacked files are gone
            for (ApkDownloadInfo preloadResource : this.cachedResources) {
                // The loop walks a CopyOnWriteArrayList snapshot, so removing from the list inside
                // the loop does not throw.
                if (!FileUtils.isFileExists(WebResourceFiles.getResourceDirPath(mContext, preloadResource.fileName))) {
                    this.cachedResources.remove(preloadResource);
                }
                if (preloadResource.useProxy) {
                    this.preloadedUrls.add(preloadResource.appId);
                }
            }
        }
    }

    /**
     * Rebuilds the whole config list on every call and returns the first entry whose appId, the
     * scene id set by fillResourceFields, equals the argument.
     */
    private ApkDownloadInfo findConfigResourceByUrl(final String appId) {
        final List<ApkDownloadInfo> configResources = this.loadConfigResources();
        if (configResources != null && !configResources.isEmpty()) {
            for (final ApkDownloadInfo apkDownloadInfo : configResources) {
                if (StringUtils.isEquals(appId, apkDownloadInfo.appId)) {
                    return apkDownloadInfo;
                }
            }
        }
        return null;
    }

    /**
     * Returns null for an empty appId or an empty cache. Otherwise it returns the first cached
     * entry with an equal appId.
     */
    private ApkDownloadInfo findCachedResourceByUrl(final String appId) {
        synchronized (this.cachedResources) {
            if (!TextUtils.isEmpty(appId)) {
                if (this.cachedResources.size() > 0) {
                    for (final ApkDownloadInfo apkDownloadInfo : this.cachedResources) {
                        if (TextUtils.equals(appId, apkDownloadInfo.appId)) {
                            return apkDownloadInfo;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Returns at once when preloading is disabled. All config reading, reconciling and downloading
     * runs on the executor.
     */
    public final void preloadAll() {
        if (!ConfigHelper.isPreloadEnabled()) {
            return;
        }
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                try {
                    final List<ApkDownloadInfo> loadConfigResources = loadConfigResources();
                    if (loadConfigResources != null && !loadConfigResources.isEmpty()) {
                        reconcileResources(loadConfigResources);
                        for (final ApkDownloadInfo next : loadConfigResources) {
                            // Only entries with packageType 1 are downloaded here.
                            if (next.packageType == 1) {
                                int loadType = next.loadType;
                                // 1: always, 2: only on Wi-Fi
                                if (loadType != 1 && (loadType != 2 || !NetworkUtils.isWifiConnected(mContext))) {
                                    // An entry whose loadType is neither 1 nor 2, or is 2 without
                                    // Wi-Fi, is skipped here. loadResponse can still schedule it
                                    // on demand.
                                    continue;
                                }
                                H5PreloadManager.this.downloadResource(next);
                            }
                        }
                    }
                } catch (Throwable t) {
                    // Errors go to the exception collector instead of escaping the executor task.
                    ServiceProvider.get(ExceptionCollector.class).gatherException(t);
                }
            }
        });
    }

    @Nullable
    public final WebResourceResponse shouldInterceptRequest(final String url, final String source) {
        if (!mHasInit) {
            return null;
        }
        final String urlQueryParam = WebResourceFiles.getUrlQueryParam(url);
        if (!TextUtils.isEmpty(urlQueryParam)) {
            LoadReporter.recordResource(source, urlQueryParam, url);
            final WebResourceResponse resource = requestResource(urlQueryParam, url);
            LoadReporter.recordRequest(source, urlQueryParam, url);
            return resource;
        }
        return findPreloadedResponse(url);
    }

    /**
     * Tries each appId in preloadedUrls with isFallback set and returns the first non-null
     * response. The lock keeps the cache from being rewritten during the scan, and any error
     * yields null.
     */
    private WebResourceResponse findPreloadedResponse(final String url) {
        try {
            final LoadReporter.LoadErrorInfo loadErrorInfo = new LoadReporter.LoadErrorInfo();
            synchronized (this.cachedResources) {
                final Iterator<String> iterator = this.preloadedUrls.iterator();
                while (iterator.hasNext()) {
                    final WebResourceResponse loadResponse = this.loadResponse(iterator.next(), url, loadErrorInfo, true);
                    if (loadResponse != null) {
                        return loadResponse;
                    }
                }
                return null;
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }


    /**
     * Runs once: the first call with a non-null context sets mHasInit, and later calls return. The
     * flag is set before the switch is checked, so a run with the switch off still blocks further
     * init calls. Inside the background task, the cache must load before preloadAll, and the
     * network listener is registered last.
     */
    public final synchronized void init(final Context context) {
        if (this.mHasInit || context == null) {
            return;
        }
        this.mContext = ServiceProvider.getContext();
        this.mHasInit = true;
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                try {
                    if (!ConfigHelper.getConfigValue(DefaultConfigItems.H5_PRELOAD_SWITCH)) {
                        return;
                    }
                    initTime = System.currentTimeMillis();
                    loadCache(context);
                    preloadAll();
                    NetworkMonitor.getInstance().register(mContext, networkListener);
                } catch (Throwable th) {
                    ServiceProvider.get(ExceptionCollector.class).gatherException(th);
                }
            }
        });
    }

    /**
     * Returns 0 until the background part of init has passed the H5 preload switch.
     */
    public final long getInitTime() {
        return this.initTime;
    }

    /**
     * Moves the download off the caller's thread. loadResponse uses it so that request handling
     * does not start a download on its own thread.
     */
    private void preloadResourceAsync(@NonNull final ApkDownloadInfo apkDownloadInfo) {
        ExecutorUtils.execute(new BackgroundTask() {
            @Override
            public final void doTask() {
                ApkDownloadInfo target = apkDownloadInfo;
                if (target != null) {
                    downloadResource(target);
                }
            }
        });
    }

    /**
     * Does nothing when the appId is already loading or packageUrl is empty. In onFinish, a
     * package that PackageInstaller.install accepts is added to the cache, saved, which also
     * rebuilds preloadedUrls, and reported with state 4. Both onFinish and onCancel clear the
     * loading mark, whether or not installation succeeded.
     */
    private void downloadResource(@NonNull final ApkDownloadInfo apkDownloadInfo) {
        if (!this.loadingUrls.contains(apkDownloadInfo.appId) && !TextUtils.isEmpty(apkDownloadInfo.packageUrl)) {
            PackageDownloader.download(apkDownloadInfo, new PackageDownloader.DownloadCallback() {
                @Override
                public final void onCancel(ApkDownloadInfo apkDownloadInfo2) {
                    Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 141), StringDecoder.decryptString(new byte[]{}, 139) + apkDownloadInfo2.toString());
                    loadingUrls.remove(apkDownloadInfo2.appId);
                }

                @Override
                public final void onStart(ApkDownloadInfo apkDownloadInfo2) {
                    loadingUrls.add(apkDownloadInfo2.appId);
                    Logger2.d(StringDecoder.decryptString(new byte[]{}, 91), StringDecoder.decryptString(new byte[]{}, 32) + apkDownloadInfo2.toString());
                }

                @Override
                public final void onFinish(ApkDownloadInfo apkDownloadInfo2) {
                    Logger2.d(StringDecryptKt.decryptString(new byte[]{}, 191), StringDecryptKt.decryptString(new byte[]{}, 91) + apkDownloadInfo2.toString());
                    if (PackageInstaller.install(mContext, apkDownloadInfo2)) {
                        Logger2.d(StringDecoder.decryptString(new byte[]{}, 96), StringDecoder.decryptString(new byte[]{}, 107) + apkDownloadInfo2.toString());
                        cachedResources.add(apkDownloadInfo2);
                        saveCache(mContext);
                        LoadReporter.reportLoadState(apkDownloadInfo2, 4);
                    }
                    loadingUrls.remove(apkDownloadInfo2.appId);
                }
            });
        }
    }

    /**
     * A cached package is handed to OfflineResourceLoader.interceptRequest. Otherwise the error
     * message is set to say either that the package is unknown or its loadType. A configured
     * package is then downloaded in the background, and null is returned for this request.
     */
    private WebResourceResponse loadResponse(@NonNull final String appId, final String url, final LoadReporter.LoadErrorInfo loadErrorInfo, final boolean isFallback) {
        final ApkDownloadInfo cachedResourceByUrl = findCachedResourceByUrl(appId);
        if (cachedResourceByUrl == null) {
            // Not cached yet: schedule a download if the config knows this package
            final ApkDownloadInfo configResourceByUrl = findConfigResourceByUrl(appId);
            if (configResourceByUrl == null) {
                loadErrorInfo.msg = StringDecoder.decryptString(new byte[]{}, 139);
            } else {
                loadErrorInfo.msg = StringDecoder.decryptString(new byte[]{}, 239) + configResourceByUrl.loadType;
                this.preloadResourceAsync(configResourceByUrl);
            }
            return null;
        }
        return OfflineResourceLoader.interceptRequest(this.mContext, url, cachedResourceByUrl, loadErrorInfo, isFallback);
    }

    /**
     * Always overwrites appId with the scene id. fileName and appName are set only when packageUrl
     * is non-empty and yields a file name; otherwise they keep their parsed values, for isValid to
     * judge.
     */
    private void fillResourceFields(final ApkDownloadInfo apkDownloadInfo, final AdSceneInfo adSceneInfo) {
        apkDownloadInfo.appId = adSceneInfo.sceneId;
        if (!TextUtils.isEmpty(apkDownloadInfo.packageUrl)) {
            final String urlFileName = WebResourceFiles.getUrlFileName(apkDownloadInfo.packageUrl);
            if (!TextUtils.isEmpty(urlFileName)) {
                apkDownloadInfo.fileName = urlFileName;
                apkDownloadInfo.appName = WebResourceFiles.getTempFilePath(this.mContext, urlFileName);
            }
        }
    }

    @Deprecated
    private static List<ApkDownloadInfo> parseResources(final String json, @NonNull final JsonModelCreator<ApkDownloadInfo> jsonModelCreator) {
        final ArrayList<ApkDownloadInfo> list = new ArrayList<ApkDownloadInfo>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        try {
            final JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); ++i) {
                final ApkDownloadInfo apkDownloadInfo = jsonModelCreator.createInstance();
                apkDownloadInfo.parseJson(jsonArray.getJSONObject(i));
                list.add(apkDownloadInfo);
            }
        }
        catch (Throwable t) {
        }
        return list;
    }
}
