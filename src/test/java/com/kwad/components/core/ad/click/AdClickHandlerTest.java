/*
 * Checks how AdClickHandler routes a click, under Robolectric. Each test builds one AdTemplate
 * through ad, which sets all three conversion targets at once: landing URL, APK URL and deep link.
 * Each test then shows which target the handler picks for a given operation type, confirmation
 * switch or installed package. Results are read from the shadow activity's started-activity and
 * started-service queues. The confirmation dialog is looked up in the fragment manager by the tag
 * from StringDecoder.token(95).
 */
package com.kwad.components.core.ad.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.u.boh.StringDecoder;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.kwad.sdk.DownloadManager;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.download.notification.DownloadNotificationManager;

import java.util.ArrayList;

/** A click on an ad asks the second confirmation when the ad wants it, then opens the ad's target. */
@RunWith(RobolectricTestRunner.class)
public class AdClickHandlerTest {

    /**
     * operationType goes into adBaseInfo.adOperationType; the tests use 1 where they expect app
     * behaviour and 2 for web and mini-program behaviour. h5Confirm sets the second-confirmation
     * switch.
     */
    private static AdTemplate ad(int operationType, boolean h5Confirm) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.adOperationType = operationType;
        adInfo.advertiserInfo = new AdInfo.AdvertiserInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = "https://127.0.0.1/landing";
        adInfo.adConversionInfo.appDownloadUrl = "https://127.0.0.1/app.apk";
        adInfo.adConversionInfo.deeplinkUrl = "kwadtest://open";
        adInfo.adConversionInfo.h5SecondConfirmationSwitch = h5Confirm;
        AdTemplate template = new AdTemplate();
        // A fresh list with one entry; tests reach it through adInfoList.get(0) to adjust fields.
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(adInfo);
        return template;
    }

    @Test
    public void confirmedWebClickOpensLandingPageAndCancelOpensNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, ad(2, true)));
        // The dialog appears through posted work, so the looper is idled before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(StringDecoder.token(95));
        assertNotNull(dialog);
        // Until the user confirms, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        dialog.getDialog().findViewById(R.id.ksad_second_confirm_ensure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://127.0.0.1/landing", opened.getDataString());

        // A second click with a new template brings the dialog up again, and this time cancel is
        // pressed.
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, ad(2, true)));
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(StringDecoder.token(95));
        dialog.getDialog().findViewById(R.id.ksad_second_confirm_cancle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The landing intent was already taken off the queue, so null here means cancel started
        // nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appClickWithoutConfirmFallsBackFromUnresolvedDeepLinkToDownload() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set up before the click because the expected result is a started DownloadService.
        DownloadManager.getInstance().init(activity.getApplication(), new DownloadNotificationManager());
        // The switch is on, yet the looper is not idled and the service is expected at once. The
        // deep link has no handler in the shadow package manager, so no activity starts.
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, ad(1, true)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
    }

    @Test
    public void clickOnAppAdWhoseAppIsInstalledOpensTheApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A launcher activity with MAIN and LAUNCHER filters makes this package count as installed
        // in the shadow package manager.
        ComponentName launcher = new ComponentName("com.example.installed", "com.example.installed.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        AdTemplate template = ad(1, false);
        // Only the package name ties the ad to the installed app; h5Confirm is off here.
        template.adInfoList.get(0).adBaseInfo.appPackageName = "com.example.installed";

        AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, template));
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        // Opening the installed app replaces the download, so no service is started.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void clickOnMiniProgramAdStartsTheMiniProgramApp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The package name comes from StringDecoder.token(134) and has a Main activity, registered
        // as a launcher the same way as in the installed-app test.
        ComponentName launcher = new ComponentName(StringDecoder.token(134), StringDecoder.token(134) + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        AdTemplate template = ad(2, false);
        AdInfo.SmallAppJumpInfo jumpInfo = new AdInfo.SmallAppJumpInfo();
        jumpInfo.mediaSmallAppId = "app";
        jumpInfo.originId = "origin";
        jumpInfo.smallAppJumpUrl = "pages/index";
        // Type 2 with jump info: the mini-program route is expected to win over the landing URL.
        template.adInfoList.get(0).adConversionInfo.smallAppJumpInfo = jumpInfo;

        AdClickHandler.handleClick(new AdClickHandler.ClickParams(activity, template));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(launcher, opened.getComponent());
        // Exactly one activity starts, so the landing page is not opened as well.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSecondConfirmationThatTheSystemRecreatesClosesItself() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(controller.get(), ad(2, true)));
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation builds a new activity; the confirmation must not come back, so its tag is no
        // longer found.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getFragmentManager().findFragmentByTag(StringDecoder.token(95)));
    }
}
