package com.kwad.components.core.page.recycle;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.kwad.components.core.page.helper.PageHelper;
import com.kwad.components.core.page.reward.TitleBarPresenter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared state of an ad's landing page that its presenters are bound to; the page's presenters name its ad two ways.
 * The page's host sets its context, url, title, web view and {@link PageHelper}.
 */
public class PageCallerContext extends MvpPresenter {
    public final AdTemplate adTemplate;
    public Context mContext;
    public String mPageUrl;
    public String mPageTitle;
    public WebView mWebView;
    public PageHelper mPageHelper;
    private final List<TitleBarPresenter.PageStatusListener> pageStatusListeners = new ArrayList<>();

    public PageCallerContext(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
        this.mAdTemplate = adTemplate;
    }

    /** Back on the title bar: back in the page's history while it has one, else the page closes. */
    public void onTitleBarLeftClick(boolean isLandingPageUrl, View view) {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (mPageHelper != null) {
            mPageHelper.onTitleBarRightClick();
        }
    }

    public void addPageStatusListener(TitleBarPresenter.PageStatusListener listener) {
        pageStatusListeners.add(listener);
    }
}
