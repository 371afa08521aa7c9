package com.dornelia.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ParamStore;
import ad.express.AdSdkInitializer;
import app.crypto.AppHolder;

import com.u.boh.StringDecoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdapterTest {

    private Application app;
    private BaiduAdapter adapter;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AppContext.getInstance().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new BaiduAdapter();
        adapter.init(activity);
    }

    private AdRequest load(int typeKey) {
        AdRequest request = new AdRequest(app, "baidu", StringDecoder.token(typeKey), "7001");
        request.markLoading();
        adapter.loadAD(request);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return request;
    }

    @Test
    public void adSourceStartsTheSdkAndAFeedLoadComesBackNoAd() {
        AdSdkInitializer.initialized = false;
        ParamStore source = new ParamStore();
        source.loadFrom("{\"source\":\"baidu\",\"appid\":\"b0001\"}");
        adapter.loadAdSource(source);
        assertTrue(AdSdkInitializer.initialized);

        AdRequest feed = load(32);
        assertEquals(AdRequest.STATE_FAILED, feed.getState());
        assertEquals("3040", feed.getResult().getType());
    }

    @Test
    public void aSplashLoadComesBackFailed() {
        AdRequest splash = load(233);
        assertEquals(AdRequest.STATE_FAILED, splash.getState());
        assertEquals(StringDecoder.token(59), splash.getResult().getType()); // the splash loader's own failure
    }

    @Test
    public void aRewardLoadComesBackFailedAndAnUnknownTypeFailsAtOnce() {
        AdRequest reward = load(0);
        assertEquals(AdRequest.STATE_FAILED, reward.getState());

        AdRequest unknown = new AdRequest(app, "baidu", "banner", "7002");
        unknown.markLoading();
        adapter.loadAD(unknown);
        assertEquals(AdRequest.STATE_FAILED, unknown.getState());
        // the reward failed in its loader, not in the adapter's branch for unknown types
        assertNotEquals(unknown.getResult().getMessage(), reward.getResult().getMessage());
    }
}
