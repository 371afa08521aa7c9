/*
 * Launches the landing page and builds it. launch parks the ad in a static map under its unique id
 * and puts only that id in the intent. onCreate takes the ad back out and binds four presenters to
 * a PageCallerContext holding the ad, page url, web view and a PageHelper. Registration with
 * PageProxyRegistry brackets the activity's life, from onCreate to onDestroy.
 */
package com.kwad.components.core.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.kwad.components.core.page.helper.PageHelper;
import com.kwad.components.core.page.recycle.PageCallerContext;
import com.kwad.components.core.page.reward.RewardCountdownPresenter;
import com.kwad.components.core.page.reward.RewardTaskPresenter;
import com.kwad.components.core.page.reward.TitleBarPresenter;
import com.kwad.components.core.page.webview.WebViewPresenter;
import com.kwad.components.core.proxy.PageProxy;
import com.kwad.components.core.proxy.PageProxyRegistry;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoHelper;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad's landing web page: its web view with the page's JS bridge, title bar, reward countdown and reward task,
 * on the ad that {@link #launch} hands it.
 */
public class AdWebViewActivityProxy extends Activity implements PageProxy {
    static final String EXTRA_AD_ID = "ad_id";
    /**
     * Carries ads across the intent without serializing them; each entry lives from launch until
     * the matching onCreate removes it.
     */
    private static final Map<String, AdTemplate> LAUNCHING = new ConcurrentHashMap<>();

    private Presenter presenter;

    public static void launch(Context context, AdTemplate adTemplate) {
        if (context == null || adTemplate == null) {
            return;
        }
        LAUNCHING.put(adTemplate.getUniqueId(), adTemplate);
        Intent intent = new Intent(context, AdWebViewActivityProxy.class);
        intent.putExtra(EXTRA_AD_ID, adTemplate.getUniqueId());
        // A context that is not an activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK here.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the ad check, so a page that finishes at once is still registered and
        // then unregistered in onDestroy.
        PageProxyRegistry.getInstance().onCreate(this);
        String adId = getIntent().getStringExtra(EXTRA_AD_ID);
        // remove makes the handoff one-shot; a recreated activity with the same intent finds
        // nothing and finishes.
        AdTemplate adTemplate = adId == null ? null : LAUNCHING.remove(adId);
        if (adTemplate == null) {
            finish();
            return;
        }
        setContentView(R.layout.ksad_landing_web_page);
        PageCallerContext page = new PageCallerContext(adTemplate);
        page.mContext = this;
        page.mPageUrl = AdInfoUtils.getH5Url(AdInfoHelper.getAdInfo(adTemplate));
        page.mWebView = findViewById(R.id.ksad_video_webView);
        page.mPageHelper = new PageHelper(this);
        presenter = new Presenter();
        presenter.addPresenter(new WebViewPresenter());
        presenter.addPresenter(new TitleBarPresenter());
        presenter.addPresenter(new RewardCountdownPresenter());
        presenter.addPresenter(new RewardTaskPresenter());
        presenter.create(findViewById(android.R.id.content));
        presenter.bind(page);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageProxyRegistry.getInstance().onDestroy(this);
        // presenter stays null when onCreate finished early for a missing ad.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
