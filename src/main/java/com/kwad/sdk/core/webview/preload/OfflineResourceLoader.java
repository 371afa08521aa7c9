/*
 * Serves web requests from a locally stored offline package so that a WebView request can be
 * answered from files on the device. interceptRequest asks loadResourceInfo for the ResourceInfo
 * that matches the requested URL. It then checks that the entry has a file path, a whitelisted
 * MIME type and a readable file before buildResponse wraps the stream in a WebResourceResponse.
 * loadResourceInfo reads the package's JSON manifest, fills two static concurrent maps (resource
 * entries by key hash, host by appId) and later answers from them. Every failure returns null and
 * leaves a reason in loadErrorInfo.msg.
 */
package com.kwad.sdk.core.webview.preload;

import app.logging.Log2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.preload.model.ResourceInfo;
import com.kwad.sdk.core.webview.cache.LoadReporter;
import com.kwad.sdk.core.webview.cache.WebResourceFiles;
import com.kwad.sdk.core.webview.cache.WhiteList;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.utils.FileUtils;
import com.u.boh.StringDecoder;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineResourceLoader {

    /**
     * Keyed by the decimal String.hashCode of a manifest key, so a request only hits when that key
     * equals host plus URL path. Entries are only ever added in this class, so a manifest is
     * parsed again only when the cache lookup misses.
     */
    private static final Map<String, ResourceInfo> resourceInfosByHash = new ConcurrentHashMap<>();
    /**
     * Maps an appId to the host of its offline package, letting later requests build their lookup
     * key without reading the manifest.
     */
    private static final Map<String, String> hostsByKey = new ConcurrentHashMap<>();

    /**
     * Exceptions from loadResourceInfo, including I/O and JSON errors, are caught and turned into
     * a message carrying the stack trace. Passing z as true silences logging, but error messages
     * are still recorded.
     */
    @Nullable
    public static WebResourceResponse interceptRequest(final Context context, final String str,
                                                       ApkDownloadInfo apkDownloadInfo, LoadReporter.LoadErrorInfo loadErrorInfo, boolean z) {
        ResourceInfo resourceInfo;
        try {
            resourceInfo = loadResourceInfo(context, apkDownloadInfo, str, loadErrorInfo);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
            resourceInfo = null;
            loadErrorInfo.msg = com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 41) + Log2.stackTraceOf(e);
        }
        if (resourceInfo == null) {
            logMessage(z, loadErrorInfo.msg);
            // The default message is assigned only after logging, so the logged text can be empty
            // while the recorded one is not.
            if (TextUtils.isEmpty(loadErrorInfo.msg)) {
                loadErrorInfo.msg = StringDecoder.oOoOOOO0(new byte[]{}, 78);
            }
            return null;
        }
        if (TextUtils.isEmpty(resourceInfo.filePath)) {
            logMessage(z, StringDecoder.oOoOOOO0(new byte[]{}, 231) + str + StringDecoder.oOoOOOO0(new byte[]{}, 166));
            loadErrorInfo.msg = StringDecoder.oOoOOOO0(new byte[]{}, 112);
            return null;
        }
        // The MIME type comes either from the manifest or from the file-name guess in
        // loadResourceInfo, and only types WhiteList accepts are served.
        if (!WhiteList.isWhiteListed(resourceInfo.mimeType)) {
            logMessage(z, StringDecoder.oOoOOOO0(new byte[]{}, 151) + resourceInfo.mimeType
                    + com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 104));
            loadErrorInfo.msg = StringDecoder.oOoOOOO0(new byte[]{}, 165) + resourceInfo.mimeType + StringDecoder.oOoOOOO0(new byte[]{}, 174);
            return null;
        }
        // On success the opened stream is handed to the response instead of being closed here.
        BufferedInputStream inputStream = FileUtils.openInputStream(resourceInfo.filePath);
        if (inputStream == null) {
            logMessage(z, com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 160) + str
                    + com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 61));
            loadErrorInfo.msg = com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 141) + resourceInfo.filePath;
            return null;
        }
        return buildResponse(inputStream, resourceInfo);
    }

    private static String buildHostKey(String str, String str2) {
        return str + Uri.parse(str2).getPath();
    }

    private static void putResourceInfo(String str, ResourceInfo resourceInfo) {
        resourceInfosByHash.put(String.valueOf(str.hashCode()), resourceInfo);
    }

    private static void putHost(String str, String str2) {
        if (!TextUtils.isEmpty(str2) && !TextUtils.isEmpty(str)) {
            hostsByKey.put(str, str2);
        }
    }

    /**
     * Logging is skipped when z is true.
     */
    private static void logMessage(boolean z, String str) {
        if (z) {
            return;
        }
        Logger2.d(com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 49), str);
    }

    private static ResourceInfo findResourceInfo(String str) {
        return resourceInfosByHash.get(String.valueOf(str.hashCode()));
    }

    private static String getHost(String str) {
        return hostsByKey.get(str);
    }

    /**
     * On API 21 and above the response carries the entry's status, a reason phrase and six
     * headers. Four of them come from resourceInfo: the etag, last-modified and cache-control
     * values from cacheInfo, plus the MIME type. Two are fixed. The older constructor takes only
     * MIME type, encoding and stream.
     */
    private static WebResourceResponse buildResponse(InputStream inputStream, ResourceInfo resourceInfo) {
        String str = resourceInfo.mimeType;
        if (Build.VERSION.SDK_INT >= 21) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put(com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 124), resourceInfo.cacheInfo.etag);
            hashMap.put(StringDecoder.oOoOOOO0(new byte[]{}, 204),
                    com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 217));
            hashMap.put(StringDecoder.oOoOOOO0(new byte[]{}, 36), resourceInfo.cacheInfo.lastModified);
            hashMap.put(com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 239), str);
            hashMap.put(com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 228), resourceInfo.cacheInfo.cacheControl);
            hashMap.put(com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 140), StringDecoder.oOoOOOO0(new byte[]{}, 29));
            return new WebResourceResponse(resourceInfo.mimeType, "", resourceInfo.status,
                    com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 9), hashMap,
                    inputStream);
        }
        return new WebResourceResponse(str, StringDecoder.oOoOOOO0(new byte[]{}, 186), inputStream);
    }

    // Reads the package manifest once, caches every entry it lists and returns the one matching the request.
    private static ResourceInfo loadResourceInfo(Context context, ApkDownloadInfo apkDownloadInfo, String str, LoadReporter.LoadErrorInfo loadErrorInfo) throws IOException, JSONException {
        FileInputStream fileInputStream;
        InputStreamReader inputStreamReader = null;
        String resourceDirPath;
        // A null appId makes this ConcurrentHashMap lookup throw, which interceptRequest catches.
        // When a host is known and the entry is cached, it is returned directly. A miss falls
        // through and re-reads the manifest.
        String host = getHost(apkDownloadInfo.appId);
        ResourceInfo cachedInfo = TextUtils.isEmpty(host) ? null : findResourceInfo(buildHostKey(host, str));
        if (cachedInfo != null) {
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return cachedInfo;
        }
        // Despite its name, this path is opened below as the JSON manifest file, while entry files
        // are resolved under getResourceFilePath.
        resourceDirPath = WebResourceFiles.getResourceDirPath(context, apkDownloadInfo.fileName);
        if (resourceDirPath == null) {
            loadErrorInfo.msg = StringDecoder.oOoOOOO0(new byte[]{}, 2);
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return null;
        }
        File file = new File(resourceDirPath);
        if (!file.exists()) {
            loadErrorInfo.msg = StringDecoder.oOoOOOO0(new byte[]{}, 235) + resourceDirPath;
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            return null;
        }
        fileInputStream = new FileInputStream(file);
        try {
            inputStreamReader = new InputStreamReader(fileInputStream);
            String content = StreamUtils.readFully(inputStreamReader);
            if (TextUtils.isEmpty(content)) {
                loadErrorInfo.msg = com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 240);
                IoUtils.closeQuietly(fileInputStream);
                IoUtils.closeQuietly(inputStreamReader);
                return null;
            }
            // Each manifest key names a resource and each value is parsed by
            // ResourceInfo.parseJson. A value that is not a JSON object makes getJSONObject throw.
            JSONObject jSONObject = new JSONObject(content);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                JSONObject jSONObject2 = jSONObject.getJSONObject(next);
                ResourceInfo resourceInfo = new ResourceInfo();
                resourceInfo.parseJson(jSONObject2);
                // The key, behind a fixed prefix string, is parsed as a URI to obtain its host.
                // The entry's file path is the package file directory joined to the key by a
                // separator string.
                host = Uri.parse(com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 171) + next).getHost();
                resourceInfo.host = host;
                resourceInfo.filePath = WebResourceFiles.getResourceFilePath(context, apkDownloadInfo.fileName)
                        + com.u.boh.StringDecoder.oOoOOOO0(new byte[]{}, 133) + next;
                // The fallback guesses the type from the file path's extension and can still yield
                // null.
                if (TextUtils.isEmpty(resourceInfo.mimeType)) {
                    resourceInfo.mimeType = URLConnection.getFileNameMap().getContentTypeFor(resourceInfo.filePath);
                }
                putResourceInfo(next, resourceInfo);
            }
            // Only the host of the last key iterated is stored for the appId, so all entries are
            // looked up as if they share it. With no keys, host keeps its earlier value, and an
            // empty one is not stored.
            putHost(apkDownloadInfo.appId, host);
            // The request uses the same hashed host-plus-path key, so a manifest that parsed fine
            // still gives null when no key matches.
            ResourceInfo result = findResourceInfo(buildHostKey(host, str));
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
            return result;
        } catch (Throwable th) {
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
            throw th;
        }
    }
}
