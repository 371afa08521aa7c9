package com.kwad.components.ad;

import android.app.Activity;
import android.content.Intent;

import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.Map;

/** An ad handed to the host whose show opens its page (an activity) on the ad; the page takes the shown ad once by its id. */
public abstract class PageOpeningAd<L> implements AdTemplateHolder {
    public static final String EXTRA_AD_ID = "ad_id";

    private final AdTemplate adTemplate;
    private final AdResultData adResultData;
    private final Class<? extends Activity> page;
    private final Map<String, PageOpeningAd<L>> showing;
    private L listener;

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
    }
}
