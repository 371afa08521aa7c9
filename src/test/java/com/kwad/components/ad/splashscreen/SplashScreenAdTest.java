/*
 * Drives a splash ad end to end under Robolectric. A local server from AdTestKit answers every
 * load with one ad built from JSON. loadAndShow loads that ad through the load manager, rewrites
 * its splash, conversion and interaction settings, and puts the resulting page into an activity.
 * The touch helpers send down, move and up events, and the shadow sensor manager feeds
 * accelerometer readings. The tests assert on the four listener counters and on the activities the
 * host started.
 */
package com.kwad.components.ad.splashscreen;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.kwad.components.ad.AdTestKit;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.concurrent.TimeUnit;

/** A splash loaded through the load manager shows its page; its action bar and a shake open the ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenAdTest {
    /**
     * Fake ad server; start creates it before each test and stop shuts it down after.
     */
    private AdTestKit server;
    /**
     * Set by the load callback; loadAndShow waits for it to become non-null.
     */
    private KsSplashScreenAd loaded;
    /**
     * Listener counters; JUnit builds a new instance per test, so each test starts them at zero.
     */
    private int clicks;
    private int shows;
    private int ends;
    private int skips;

    @Before
    public void start() throws Exception {
        // The JSON keys come from StringDecoder.token. The feature object is nested in a
        // one-element array under the material, and the material is wrapped in the single ad entry
        // below.
        JSONObject feature = new JSONObject().put(token(91), 2).put(token(47), "");
        JSONObject material = new JSONObject().put(token(185), 2).put(token(100), new JSONArray().put(feature));
        JSONObject ad = new JSONObject().put(token(48), new JSONArray().put(new JSONObject().put(token(43), material)));
        // Built once, so every request the server receives gets the same answer text.
        String answer = AdTestKit.answer(ad);
        server = AdTestKit.startServer(exchange -> answer);
        // Runs before each test so the lifecycle manager is bound to this test's application
        // before any activity is built.
        ActivityLifecycleManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Loads an ad for posId 201, then overwrites fields of the loaded template's first AdInfo in
     * place. Only after that does it build the page with getView, so the page is built from the
     * test's values rather than the server's.
     */
    private View loadAndShow(Activity activity, int interactiveStyle) throws Exception {
        SceneImpl scene = new SceneImpl();
        scene.posId = 201;
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Any load error fails the test at once instead of leaving the wait below to run
                // on.
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ad) {
                loaded = ad;
            }
        });
        AdTestKit.idleUntil(() -> loaded != null);
        assertNotNull(loaded);
        // The cast reaches the template behind the public interface, and the assignments below
        // change that same object.
        AdInfo adInfo = ((AdTemplateHolder) loaded).getAdTemplate().adInfoList.get(0);
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        adInfo.adSplashInfo.splashShowClickButtonSwitch = 1;
        // The 30-second display time is what the shake test's final 30 s idle relies on to see
        // onAdShowEnd.
        adInfo.adSplashInfo.imageDisplaySecond = 30;
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        // Both click paths in the tests expect a started activity whose data is this URL.
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/landing";
        AdMatrixInfo.AdInteractionInfo interaction = new AdMatrixInfo.AdInteractionInfo();
        // Chosen per test: STYLE_SHAKE for the shake test and STYLE_SHAKE_SLIDE for the slide
        // test.
        interaction.interactiveStyle = interactiveStyle;
        interaction.shakeInfo = new AdMatrixInfo.ShakeInfo();
        // Shake threshold 5: the shake test expects its weak reading not to count and its strong
        // one to count.
        interaction.shakeInfo.acceleration = 5;
        interaction.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        // Slide distance 50: the slide test expects its 10-pixel swipe not to convert and its
        // 380-pixel swipe to convert.
        interaction.slideInfo.convertDistance = 50;
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo = interaction;

        View page = loaded.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                clicks++;
            }

            @Override
            public void onAdShowStart() {
                shows++;
            }

            @Override
            public void onAdShowEnd() {
                ends++;
            }

            @Override
            public void onSkippedAd() {
                skips++;
            }
        });
        // Attaching the page and idling the main looper lets queued view work run, including the
        // show callback, before the test checks shows.
        activity.setContentView(page);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * A tap is a swipe with no vertical movement, so down, move and up all land at (5, 5).
     */
    private static void tap(View view) {
        swipe(view, 5, 5);
    }

    /**
     * Sends one gesture at x = 5: down at fromY, a move to toY 20 ms later, and up at toY after 50
     * ms, all sharing the same down time. For example, swipe(v, 20, 400) moves 380 pixels.
     */
    private static void swipe(View view, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 5, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, toY, 0));
    }

    @Test
    public void actionBarTapOpensTheAdAndAShakeOpensItAgain() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = host.get();
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The accelerometer is registered before loadAndShow builds the page, and getDefaultSensor
        // below returns it.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        View page = loadAndShow(activity, SplashScreenAdImpl.STYLE_SHAKE);
        assertEquals(1, shows);

        View actionBar = page.findViewById(R.id.ksad_splash_actionbar_full_screen);
        assertEquals(View.VISIBLE, actionBar.getVisibility());
        tap(actionBar);
        assertEquals(1, clicks);
        // getNextStartedActivity removes the intent it returns, so later checks see only
        // activities started after this one.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1/landing", opened.getDataString());

        // The shake view is still shown after the first click, so a shake is a second, separate
        // way to open the ad.
        assertEquals(View.VISIBLE, page.findViewById(R.id.ksad_shake_root).getVisibility());
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Gravity plus 1 on z is a reading barely above rest, and clicks must stay at 1.
        SensorEvent weak = SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, SensorManager.GRAVITY_EARTH + 1}).build();
        shadowSensors.sendSensorEventToListeners(weak);
        // Idling one second lets any posted handling of the reading run before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, clicks);

        // A reading of 12 on the x axis with normal gravity on z is a clear shake.
        SensorEvent strong = SensorEventBuilder.newBuilder(accelerometer, new float[]{12, 0, SensorManager.GRAVITY_EARTH}).build();
        // Pausing the host is how the test models the landing page covering the splash; a shake
        // while paused must not count.
        host.pause();
        shadowSensors.sendSensorEventToListeners(strong);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals("a shake while the landing page covers the splash", 1, clicks);
        // After resume, the same reading opens the ad a second time.
        host.resume();
        shadowSensors.sendSensorEventToListeners(strong);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(2, clicks);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("/landing"));

        assertEquals(0, ends);
        // Idling the full 30 s display time ends the splash through its countdown, not through
        // skip.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
        assertEquals("the 30 s countdown ends the splash", 1, ends);
        assertEquals(0, skips);
    }

    @Test
    public void slideOpensTheAdAndSkipEndsTheSplashOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No accelerometer is registered here, so only the slide path is exercised.
        View page = loadAndShow(activity, SplashScreenAdImpl.STYLE_SHAKE_SLIDE);
        View slideArea = page.findViewById(R.id.ksad_splash_slideview_root);
        // A 10-pixel move, from 20 to 30, is below what converts.
        swipe(slideArea, 20, 30);
        assertEquals("a short slide is not enough", 0, clicks);
        swipe(slideArea, 20, 400);
        assertEquals(1, clicks);

        View skip = page.findViewById(R.id.ksad_splash_skip_right_view);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // Skip is clicked, then the looper idles 40 s, past the 30 s display time. skips and ends
        // both stay at 1, so the countdown does not end the splash again after a skip.
        skip.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(40, TimeUnit.SECONDS);
        assertEquals(1, skips);
        assertEquals(1, ends);
    }
}
