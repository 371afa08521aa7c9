package com.kwad.components.ad.push;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.kwad.components.ad.AdTestKit;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.components.core.overlay.OverlayView;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ConfigFileReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

/** KC-5: when a loaded ad that allows a push closes, a push ad is loaded and goes over the current activity after the ad's delay; none while an SDK page is open. */
@RunWith(RobolectricTestRunner.class)
public class AdPushManagerTest {
    private AdTestKit server;
    private volatile int requests;

    /** An ad on screen with a show and close of its own, as the pages that allow a push have. */
    private static final class ShownAd implements AdTemplateHolder {
        final AdTemplate adTemplate = new AdTemplate();
        AdLifecycleListener listener;

        @Override
        public AdTemplate getAdTemplate() {
            return adTemplate;
        }

        @Override
        public boolean supportPushAd() {
            return true;
        }

        @Override
        public void addLifecycleListener(AdLifecycleListener listener) {
            this.listener = listener;
        }
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void noPushWhileAnSdkPageIsOpen() {
        AdPushManager manager = AdPushManager.getInstance();
        assertTrue(manager.isPushAllowed());
        ActivityController<AdWebViewActivityProxy> page = Robolectric.buildActivity(AdWebViewActivityProxy.class).create();
        assertFalse(manager.isPushAllowed());
        page.destroy();
        assertTrue(manager.isPushAllowed());
    }

    @Test
    public void pushAdFollowsTheClosedAdOverTheCurrentActivity() throws Exception {
        JSONObject pushTk = new JSONObject().put(token(76), "push-template");
        JSONObject matrix = new JSONObject().put(token(137), new JSONObject().put(token(219), pushTk));
        JSONObject adInfo = new JSONObject().put(token(162), matrix);
        final String answer = AdTestKit.answer(new JSONObject().put(token(48), new JSONArray().put(adInfo)));
        server = AdTestKit.startServer(exchange -> {
            requests++;
            return answer;
        });
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        int before = content.getChildCount();

        ShownAd ad = new ShownAd();
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
        info.adStyleConfInfo.adPushSwitch = true;
        info.adStyleConfInfo.adPushShowAfterTime = 2;
        ad.adTemplate.adInfoList.add(info);
        ad.adTemplate.adStyle = 2;
        ad.adTemplate.mAdScene = new SceneImpl();
        KsAdLoadManager.getInstance().addAds(Collections.singletonList(ad));
        ad.listener.onAdShow(ad);
        ThreadPoolExecutor network = (ThreadPoolExecutor) GlobalThreadPools.getExecutor();
        for (int i = 0; i < 500 && (requests == 0 || network.getActiveCount() > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, requests);

        ad.listener.onAdClose(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(before, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(content.getChildAt(before) instanceof OverlayView);
        assertTrue(ConfigFileReader.getLastAdPushTime() > 0);
        controller.pause().stop().destroy();
        assertEquals(before, content.getChildCount());
    }
}
