/*
 * Wires a TkRewardPresenter to a reward page context and a JsHandlerRegistry, then invokes the
 * handler named by StringDecoder.token(254) as the page's script would. The first call asks for
 * the playable and only changes page state. The second call starts AdWebViewActivityProxy through
 * the application. The test then builds that activity from the captured intent to check the loaded
 * URL, the JS interface and the title bar. A second test starts the proxy with an ad id it cannot
 * find.
 */
package com.kwad.components.core.page;

import static com.u.boh.StringDecoder.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.tachikoma.TkRewardPresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.TkPageBridge;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.response.JsCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The reward page's open-page JS call opens the ad's landing web page with its bridge and title bar (or, for the playable, ends the video). */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewActivityProxyTest {
    private static final String H5_URL = "http://127.0.0.1/landing";

    @Test
    public void openPageFromTheRewardPageShowsTheLandingPage() {
        Application app = RuntimeEnvironment.getApplication();
        AdInfo adInfo = new AdInfo();
        // parseJson on an empty object fills the nested info objects, so the fields below can be
        // assigned directly.
        adInfo.parseJson(new JSONObject());
        adInfo.adConversionInfo.h5Url = H5_URL;
        adInfo.adBaseInfo.apiExpParam = new AdInfo.H5Config();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = Collections.singletonList(adInfo);
        RewardPresenterContext page = new RewardPresenterContext();
        page.mContext = app;
        page.mAdTemplate = template;
        FrameLayout root = new FrameLayout(app);
        FrameLayout card = new FrameLayout(app);
        // The reward card id is placed inside root before create runs on root.
        card.setId(R.id.ksad_js_reward_card);
        root.addView(card);
        TkRewardPresenter presenter = new TkRewardPresenter();
        presenter.create(root);
        presenter.bind(page);
        JsHandlerRegistry registry = new JsHandlerRegistry();
        // Handlers are registered after bind, so they act on this page context.
        presenter.bindJsHandlers(registry, new TkPageBridge());

        // Call results are not checked; the test looks at page state and started activities
        // instead.
        JsCallback ignored = new JsCallback() {
            @Override
            public void onSuccess(JsonModel result) {
            }

            @Override
            public void onError(int code, String message) {
            }
        };
        // a call for the playable ends the video and opens no page
        registry.call(token(254), "{\"openPlayable\":true}", ignored);
        assertTrue(page.mIsEndCardShown);
        assertNull(shadowOf(app).getNextStartedActivity());

        // An empty argument object opens the landing page.
        registry.call(token(254), "{}", ignored);
        // The intent was started on the application, so it is read from the application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AdWebViewActivityProxy.class.getName(), intent.getComponent().getClassName());

        ActivityController<AdWebViewActivityProxy> controller =
                Robolectric.buildActivity(AdWebViewActivityProxy.class, intent).setup();
        AdWebViewActivityProxy activity = controller.get();
        KsAdWebView webView = activity.findViewById(R.id.ksad_video_webView);
        assertEquals(H5_URL, shadowOf(webView).getLastLoadedUrl());
        // A JavaScript interface under the name from StringDecoder.token(109) must be attached to
        // the web view.
        assertNotNull(shadowOf(webView).getJavascriptInterface(token(109)));
        // The title bar is the first child of the title view group and must already hold its
        // controls.
        ViewGroup titleBar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ksad_kwad_titlebar_title)).getChildAt(0);
        assertTrue(titleBar.getChildCount() > 0);

        // the title bar's close control closes the page
        titleBar.getChildAt(2).performClick();
        // Clicking close finishes the activity, and destroy then releases the controller.
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void aPageWithoutItsAdCloses() {
        // An ad id that matches no stored ad.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdWebViewActivityProxy.class)
                .putExtra(AdWebViewActivityProxy.EXTRA_AD_ID, "gone");
        // create alone is enough, because the activity finishes itself while it is being created.
        AdWebViewActivityProxy activity = Robolectric.buildActivity(AdWebViewActivityProxy.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
