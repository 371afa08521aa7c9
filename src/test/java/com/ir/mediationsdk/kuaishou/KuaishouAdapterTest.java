package com.ir.mediationsdk.kuaishou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import ad.bridge.AdRequest;
import ad.bridge.AppContext;
import ad.bridge.ParamStore;
import ads.kuaishou.agent.impl.AdLiveResult;
import app.crypto.AppHolder;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.network.NetworkError;
import com.u.boh.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    @Test
    public void adSourceStartsTheSdkAndAnInterstitialLoadComesBackNoAd() {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.INSTANCE.init(app);
        AppContext.getInstance().applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KuaishouAdapter adapter = new KuaishouAdapter();
        assertTrue(adapter.init(activity));

        // before the ad source starts the SDK a load is not taken
        AdRequest early = new AdRequest(app, "ks", StringDecoder.token(4), "8001");
        early.markLoading();
        adapter.loadAD(early);
        assertEquals(AdRequest.STATE_LOADING, early.getState());

        ParamStore source = new ParamStore();
        source.loadFrom("{\"source\":\"kuaishou\",\"appid\":\"app-1\"}");
        adapter.loadAdSource(source);
        assertTrue(AdLiveResult.initialized && KsAdSDK.isInitialized());

        AdRequest interstitial = new AdRequest(app, "ks", StringDecoder.token(4), "8001");
        interstitial.markLoading();
        adapter.loadAD(interstitial);
        ShadowLooper.idleMainLooper();
        assertEquals(AdRequest.STATE_FAILED, interstitial.getState());
        assertEquals(String.valueOf(NetworkError.EMPTY.errorCode), interstitial.getResult().getType());
    }
}
