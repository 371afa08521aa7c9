package com.kwad.components.core.playable;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.components.core.webview.jshandler.TipsStatusHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad's playable page on the reward page: its web view in the page's layout loads the ad's playable url, and
 * shows over the video once loaded; the listeners hear its tips status.
 */
public class PlayableController {
    private final List<TipsStatusHandler.StatusListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TipsStatusHandler.Callback> tipsCallbacks = new CopyOnWriteArrayList<>();
    @Nullable
    private AdTemplate adTemplate;
    @Nullable
    private KsAdWebView webView;
    @Nullable
    private KsAdWebView.PageListener pageListener;
    private long loadTime = -1;
    private boolean loaded;
    private boolean failed;

    public void addListener(TipsStatusHandler.StatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TipsStatusHandler.StatusListener listener) {
        listeners.remove(listener);
    }

    public void addTipsCallback(TipsStatusHandler.Callback callback) {
        if (callback != null && !tipsCallbacks.contains(callback)) {
            tipsCallbacks.add(callback);
        }
    }

    public void removeTipsCallback(TipsStatusHandler.Callback callback) {
        tipsCallbacks.remove(callback);
    }

    public void setStatusListener(TipsStatusHandler.StatusListener listener) {
        addListener(listener);
    }

    public void setPageListener(@Nullable KsAdWebView.PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /** Binds the playable to the ad and to the web view in the page's root. */
    public void setup(AdTemplate adTemplate, ViewGroup root, ApkDownloadHelper downloadHelper) {
        this.adTemplate = adTemplate;
        webView = root == null ? null : (KsAdWebView) root.findViewById(R.id.ksad_playable_webview);
    }

    /** Starts loading the ad's playable url (hidden); its load time counts from here. */
    public void load() {
        if (webView == null || adTemplate == null) {
            return;
        }
        String url = AdInfoUtils.getPlayableUrl(AdInfoUtils.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        loaded = false;
        failed = false;
        loadTime = System.currentTimeMillis();
        webView.setClientConfig(webView.getClientConfig().setAdTemplate(adTemplate).setPageListener(new KsAdWebView.PageListener() {
            @Override
            public void onPageStart() {
                if (pageListener != null) {
                    pageListener.onPageStart();
                }
            }

            @Override
            public void onPageFinished() {
                loaded = !failed;
                if (pageListener != null) {
                    pageListener.onPageFinished();
                }
            }

            @Override
            public void onReceivedHttpError(int errorCode, String description, String failingUrl) {
                failed = true;
                loaded = false;
                if (pageListener != null) {
                    pageListener.onReceivedHttpError(errorCode, description, failingUrl);
                }
            }
        }));
        webView.loadUrl(url);
    }

    /** When the load started, or -1 if it never did. */
    public long getLoadTime() {
        return loadTime;
    }

    /** Whether the playable's page loaded and can be shown. */
    public boolean isReady() {
        return webView != null && loaded;
    }

    /** Shows the playable over the page (from the source that opened it). */
    public void showPlayable(@Nullable PlayableSource source) {
        if (isReady()) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    public void hidePlayable() {
        if (webView != null) {
            webView.setVisibility(View.INVISIBLE);
        }
    }

    public void release() {
        listeners.clear();
        tipsCallbacks.clear();
        pageListener = null;
    }
}
