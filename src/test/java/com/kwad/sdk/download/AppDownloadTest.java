package com.kwad.sdk.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.download.a.c;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.download.notification.DownloadNotificationManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An app ad's click downloads its APK through the SDK's download service and notifier (its app-info card hears it), then installs it; the install prompt and a second click install the downloaded APK. */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTest {
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        ServiceProvider.init(app);
        DownloadManager.getInstance().init(app, new DownloadNotificationManager());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private AdTemplate appAd(String url) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adBaseInfo.appName = "Game";
        adInfo.adBaseInfo.appPackageName = "com.example.game";
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.appDownloadUrl = url;
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(adInfo);
        return template;
    }

    private Intent nextServiceStart() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull(intent);
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void runService(Intent intent) {
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void appAdClickDownloadsTheApkShowsItAndStartsTheInstall() throws Exception {
        byte[] apk = new byte[5000];
        server.enqueue(new MockResponse().setBody(new Buffer().write(apk)));
        AdTemplate ad = appAd(server.url("/game.apk").toString());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityLifecycleManager.getInstance().onActivityResumed(activity);
        // the install prompt is on (awG) and comes at once (awH minutes); the tips count their showings per ad id
        ad.adInfoList.get(0).adBaseInfo.creativeId = 11;
        DefaultConfigItems.awG.setValue(1);
        DefaultConfigItems.awH.setValue(0);

        // the ad's app-info card hears its download (once, though its helper has a second listener)
        final List<String> states = new ArrayList<>();
        ApkDownloadHelper helper = new ApkDownloadHelper(ad);
        helper.addListener(new c() {
        });
        helper.addListener(new c() {
            @Override
            public void onIdle() {
                states.add("idle");
            }

            @Override
            public void onProgressUpdate(int progress) {
                states.add("progress");
            }

            @Override
            public void onDownloadFinished() {
                states.add("finished");
            }

            @Override
            public void onInstalled() {
                states.add("installed");
            }
        });

        AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, ad));
        runService(nextServiceStart());
        File target = new File(ad.adInfoList.get(0).downloadFilePath);
        DownloadTask task = DownloadManager.getInstance().getTask(
                new DownloadTask.DownloadRequest(null, server.url("/game.apk").toString(), target.getAbsolutePath(), 0, true).taskId);
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedService() == null; i++) {
            Thread.sleep(50);
        }
        assertTrue(task.isCompleted());
        assertEquals(5000, target.length());
        // the finished download reached the install tips' watcher, which prompts to install it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("idle", states.get(0));
        assertTrue(states.contains("progress"));
        assertEquals("finished", states.get(states.size() - 1));
        assertEquals(1, Collections.frequency(states, "finished"));
        DefaultConfigItems.awG.setValue(0);
        DefaultConfigItems.awH.setValue(60);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        Intent install = nextServiceStart();
        runService(install);
        shadowOf(Looper.getMainLooper()).idle();
        // the notifier kept the finished download's params for the install, which marks the ad
        assertEquals(StringDecoder.token(124), ad.installFrom);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // the system installer takes it only from an app that declares the install permission
        assertTrue(java.util.Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions).contains(android.Manifest.permission.REQUEST_INSTALL_PACKAGES));

        // the prompt's install button, and a second click on the ad, hand the downloaded APK to the installer again
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, ad));
        runService(nextServiceStart());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertEquals(1, server.getRequestCount());

        // the app's arrival tells the card it is installed
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(game);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("installed", states.get(states.size() - 1));
    }

    @Test
    public void anApkThatAnEarlierRunDownloadedIsInstalledNotFetchedAgain() throws Exception {
        AdTemplate ad = appAd(server.url("/kept.apk").toString());
        File kept = new File(app.getFilesDir(), "kept.apk");
        java.nio.file.Files.write(kept.toPath(), new byte[300]);
        ad.adInfoList.get(0).downloadFilePath = kept.getAbsolutePath();
        DownloadTask task = DownloadManager.getInstance().startDownload(app, ad);
        assertTrue(task.isCompleted());
        // the service is asked to install that file (not to download; it is not run here, as the file provider keeps the first test's folders)
        final android.os.Bundle extras = nextServiceStart().getExtras();
        assertTrue(extras.keySet().stream().anyMatch(key -> kept.getAbsolutePath().equals(extras.get(key))));
        // once that file is gone, a new click downloads the APK again
        assertTrue(kept.delete());
        DownloadTask again = DownloadManager.getInstance().startDownload(app, ad);
        assertNotSame(task, again);
        assertFalse(again.isCompleted());
    }

    @Test
    public void aFailedDownloadIsMarkedAndNothingIsInstalled() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        AdTemplate ad = appAd(server.url("/missing.apk").toString());
        final List<String> states = new ArrayList<>();
        new ApkDownloadHelper(ad).addListener(new c() {
            @Override
            public void onDownloadFailed() {
                states.add("failed");
            }
        });
        DownloadTask task = DownloadManager.getInstance().startDownload(app, ad);
        runService(nextServiceStart());
        for (int i = 0; i < 100 && states.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(task.isFailed());
        // the app-info card hears it, though the notifier finds no notification service to cancel under its hidden name
        assertEquals("[failed]", states.toString());
        assertFalse(new File(task.getTargetFilePath()).exists());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
