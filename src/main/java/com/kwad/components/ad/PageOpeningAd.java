package com.kwad.components.ad;

import android.app.Activity;
import android.content.Intent;

import com.kwad.components.core.internal.api.AdLifecycleListener;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An ad handed to the host whose show opens its page (an activity) on the ad; the page takes the shown ad once by its id
 * and says when it closes. Its show and close go to its lifecycle listeners, so a push ad may follow it.
 */
public abstract class PageOpeningAd<L> implements AdTemplateHolder {
    public static final String EXTRA_AD_ID = "ad_id";

    private final AdTemplate adTemplate;
    private final AdResultData adResultData;
    private final Class<? extends Activity> page;
    private final Map<String, PageOpeningAd<L>> showing;
    private L listener;
    private final List<AdLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();

    /** {@code showing} holds the shown ads of the page by their ids. */
    protected PageOpeningAd(AdTemplate adTemplate, AdResultData adResultData, Class<? extends Activity> page,
                            Map<String, PageOpeningAd<L>> showing) {
        this.adTemplate = adTemplate;
        this.adResultData = adResultData;
        this.page = page;
        this.showing = showing;
    }

    @Override
    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdResultData getAdResultData() {
        return adResultData;
    }

    public L getListener() {
        return listener;
    }

    protected void show(Activity activity, L listener) {
        this.listener = listener;
        showing.put(adTemplate.getUniqueId(), this);
        Intent intent = new Intent(activity, page);
        intent.putExtra(EXTRA_AD_ID, adTemplate.getUniqueId());
        activity.startActivity(intent);
        for (AdLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onAdShow(this);
        }
    }

    /** Called by the ad's page when it goes. */
    public void onPageClosed() {
        for (AdLifecycleListener lifecycleListener : lifecycleListeners) {
            lifecycleListener.onAdClose(this);
        }
    }

    @Override
    public boolean supportPushAd() {
        return true;
    }

    @Override
    public void addLifecycleListener(AdLifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    @Override
    public void removeLifecycleListener(AdLifecycleListener lifecycleListener) {
        lifecycleListeners.remove(lifecycleListener);
    }
}
