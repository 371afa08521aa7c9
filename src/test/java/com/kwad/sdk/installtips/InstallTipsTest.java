/*
 * Drives the install-tips flow and the ad dialog under Robolectric against process-wide SDK
 * singletons. The first test turns on the awE item and marks an activity as resumed. It writes a
 * small file as the downloaded APK and clicks a download ad, then expects DownloadService to be
 * started. It polls until the install card appears in the activity, checks the card's text, and
 * clicks install to remove it. The second test shows an install prompt, then an AdDialog, and
 * checks that the dialog closes the prompt, refuses a second copy and closes from its card's
 * button.
 */
package com.kwad.sdk.installtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.config.DefaultConfigItems;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** After an app ad's download is handed on, the install tip card shows over the current activity once the APK is there; the ad dialog. */
@RunWith(RobolectricTestRunner.class)
public class InstallTipsTest {
    @Test
    public void downloadedApkGetsAnInstallCardThatGoesAwayOnInstall() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSDK.init(app, "app-1");
        // Config items are static, so the awE value set here is put back to 0 in the finally
        // block.
        DefaultConfigItems.awE.loadFromJson(new JSONObject().put(DefaultConfigItems.awE.getKey(), 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Reporting the activity as resumed gives the lifecycle manager a current activity for the
        // card to be added to.
        ActivityLifecycleManager.getInstance().onActivityResumed(activity);
        Application sdkApp = (Application) ServiceProvider.getContext();
        // The APK goes into the cache directory of the context that ServiceProvider holds; its
        // three bytes are no real package.
        File apk = new File(sdkApp.getCacheDir(), "game.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[] {1, 2, 3});
        }
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adBaseInfo.appName = "Game";
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        // The download URL is a loopback address, so nothing beyond the test machine is contacted.
        adInfo.adConversionInfo.appDownloadUrl = "https://127.0.0.1/game.apk";
        // This path points at the file written above, which is the downloaded APK the card waits
        // for.
        adInfo.downloadFilePath = apk.getAbsolutePath();
        AdTemplate ad = new AdTemplate();
        ad.adInfoList.add(adInfo);
        ad.mAdScene = new SceneImpl();
        ad.mAdScene.setAdStyle(1);
        try {
            AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, ad));
            // Robolectric records started services instead of running them, so the click's
            // hand-off is checked through the activity's next started service.
            assertEquals(DownloadService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
            View install = null;
            // The card appears asynchronously, so this loop polls for up to ten seconds. Each
            // round sleeps 100 ms and drains the main looper, and the loop stops once the install
            // button is in the view tree. If it never appears, install stays null and the later
            // performClick throws.
            for (long end = System.currentTimeMillis() + 10_000; install == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                install = activity.findViewById(R.id.ksad_install_tips_install);
            }
            TextView content = activity.findViewById(R.id.ksad_install_tips_content);
            // The content text must equal the ksad_install_tips string formatted with the app
            // name, so changing that resource's placeholder or the name passed in breaks this
            // check.
            assertEquals(app.getString(R.string.ksad_install_tips, "Game"), content.getText().toString());
            // Showing the install card must not count as a showing AdDialog.
            assertFalse(AdDialog.isCurrentShowing());

            install.performClick();
            // Idling the looper for a second lets delayed removal work run before the install
            // button's absence is checked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertNull(activity.findViewById(R.id.ksad_install_tips_install));
        } finally {
            DefaultConfigItems.awE.setValue(0);
        }
    }

    @Test
    public void adDialogClosesTheInstallPromptShowsOnceAtATimeAndItsCloseButtonDismissesIt() {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), "app-1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDialog.Config config = new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("https://127.0.0.1/dialog").build();
        InstallTipsManager.getInstance().dismiss(); // the prompt an earlier test left up
        AdTemplate downloaded = new AdTemplate();
        downloaded.adInfoList.add(new AdInfo());
        downloaded.adInfoList.get(0).adBaseInfo = new AdInfo.AdBaseInfo();
        // The downloaded ad needs only one AdInfo with an AdBaseInfo; the other two arguments are
        // passed as null.
        assertTrue(InstallDialogs.showDialog(activity, downloaded, null, null));

        // Showing the AdDialog is what must close the install prompt, as the next assertion
        // checks.
        assertTrue(AdDialog.showDialog(activity, config));
        assertFalse("the ad dialog closes the install prompt", InstallDialogs.hasShowingDialog());
        // A second show while one is up returns false, so only one ad dialog is shown at a time.
        assertFalse(AdDialog.showDialog(activity, config));
        assertTrue(AdDialog.isCurrentShowing());

        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.ViewGroup content = (android.view.ViewGroup) dialog.findViewById(android.R.id.content);
        // The card is taken as the first child of the dialog's content view.
        android.view.ViewGroup card = (android.view.ViewGroup) content.getChildAt(0);
        // The card's second child is treated as its close button, so reordering the card's
        // children breaks this test.
        card.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdDialog.isCurrentShowing());
    }
}
