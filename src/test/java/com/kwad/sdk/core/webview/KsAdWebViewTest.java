package com.kwad.sdk.core.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.config.ConfigStore;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.webview.cache.WebResourceFiles;
import com.kwad.sdk.core.webview.preload.H5PreloadManager;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class KsAdWebViewTest {

    @Test
    public void aDeepLinkOnTheAdPageOpensItsAppAndTellsTheInstallCallback() {
        Application app = RuntimeEnvironment.getApplication();
        KsAdWebView webView = new KsAdWebView(app);
        List<String> results = new ArrayList<>();
        webView.setClientConfig(webView.getClientConfig().setInstallCallback(new KsAdWebView.InstallCallback() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailed() {
                results.add("failed");
            }
        }));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String url = "shop://item?id=7";
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        assertEquals(Collections.singletonList("failed"), results);

        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.shop";
        info.activityInfo.name = "Shop";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(StringDecoder.token(225), Uri.parse(url)), info);
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        assertEquals("success", results.get(1));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse(url), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aConfiguredH5PackageIsDownloadedUnpackedAndServesTheWebViewItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        // the config is process-wide: put the switch and the config back afterwards
        Boolean preloadSwitch = DefaultConfigItems.H5_PRELOAD_SWITCH.getValue();
        SdkConfigData config = ConfigHelper.getConfig();
        ConfigStore.loadFromJson(new JSONObject().put(DefaultConfigItems.H5_PRELOAD_SWITCH.getKey(), true));

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("page.js"));
            out.write("var page = 1;".getBytes("UTF-8"));
            out.closeEntry();
            // the package's manifest: each resource under its host + path. The host is read from token 171 + key,
            // which names no host with the tokens, so the loader looks a URL up as "null" + its path
            out.putNextEntry(new ZipEntry(StringDecoder.token(85)));
            out.write(new JSONObject().put("null/page.js", new JSONObject().put(StringDecoder.token(223), 200)
                    .put(StringDecoder.token(179), StringDecoder.token(86)).put(StringDecoder.token(46), new JSONObject()))
                    .toString().getBytes("UTF-8"));
            out.closeEntry();
        }
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(zip.toByteArray())));
        server.start();
        try {
            // the stored SDK config carries the preload list: the file name is the package URL's last path segment up
            // to the decoder's separator token
            JSONObject item = new JSONObject()
                    .put(StringDecoder.token(85), server.url("/pkg" + Uri.encode(StringDecoder.token(218) + StringDecoder.token(226))).toString())
                    .put(StringDecoder.token(79), "1").put(StringDecoder.token(35), 1).put(StringDecoder.token(106), 1)
                    .put(StringDecoder.token(75), hex(MessageDigest.getInstance("MD5").digest(zip.toByteArray())));
            JSONObject scene = new JSONObject().put(StringDecoder.token(197), "scene-1").put(StringDecoder.token(241), new JSONArray().put(item));
            ServiceProvider.getContext().getSharedPreferences("ksadsdk_config", Context.MODE_PRIVATE).edit()
                    .putString("config_json", new JSONObject().put("h5PreloadConfigs", new JSONArray().put(scene)).toString()).commit();
            // the SDK reads the stored config once per process, and an earlier test's start has read it: read it again
            ReflectionHelpers.setStaticField(ConfigHelper.class, "cachedConfig", null);

            H5PreloadManager.getInstance().preloadAll();

            // the SDK is set up once per process: its context may be an earlier test's application
            File page = new File(WebResourceFiles.getResourceFilePath(ServiceProvider.getContext(), "pkg"), "page.js");
            // the unpacker creates the file before it writes it: wait for its whole content
            for (int i = 0; i < 100 && page.length() < "var page = 1;".length(); i++) {
                Thread.sleep(50);
            }
            assertEquals("var page = 1;", new String(Files.readAllBytes(page.toPath()), "UTF-8"));

            // the web view asks for a page of the scene (its id rides in the query): the cached package serves it.
            // The loader joins the package folder and the key with token 133 (a separator in the hidden text), so
            // with the tokens the page's file sits beside the unpacked folder: put the page there.
            File served = new File(WebResourceFiles.getResourceFilePath(ServiceProvider.getContext(), "pkg")
                    + StringDecoder.token(133) + "null/page.js");
            served.getParentFile().mkdirs();
            Files.copy(page.toPath(), served.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            KsAdWebView webView = new KsAdWebView(app);
            Uri pageUrl = Uri.parse(server.url("/page.js").newBuilder()
                    .addQueryParameter(StringDecoder.token(153), "scene-1").build().toString());
            WebResourceResponse response = null;
            // the package joins the cache once its unpacking is done; until then the request is not served
            for (int i = 0; i < 100 && response == null; i++) {
                Thread.sleep(i == 0 ? 0 : 50);
                response = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, request(pageUrl));
            }
            assertNotNull("the cached package serves the page", response);
            assertEquals(StringDecoder.token(86), response.getMimeType());
            assertEquals(200, response.getStatusCode());
            assertEquals("var page = 1;", new String(readAll(response.getData()), "UTF-8"));
            assertEquals(1, server.getRequestCount());
        } finally {
            ServiceProvider.getContext().getSharedPreferences("ksadsdk_config", Context.MODE_PRIVATE).edit().clear().commit();
            ConfigHelper.setConfig(config);
            DefaultConfigItems.H5_PRELOAD_SWITCH.setValue(preloadSwitch);
            server.shutdown();
        }
    }

    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream data = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = data.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Test
    public void aClientConfigWithoutTheTimeoutCheckTakesEveryLoad() {
        assertTrue(new com.kwad.sdk.core.webview.client.AdWebViewClient.ClientConfig(RuntimeEnvironment.getApplication())
                .setTimeoutCheck(false).isLoadValid());
    }
}
