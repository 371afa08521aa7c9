package com.kwad.components.core.e.d;

import android.content.Context;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.components.core.webview.tachikoma.b.k;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The scrambled name of {@link AdClickHandler}, as the TK handlers call it: {@link #a(a_2)} hands a click
 * to AdClickHandler.handleClick; {@link #a(k.b)} / {@link #b(k.b)} add and remove the listeners that
 * AdClickHandler tells the creative id of each ad it opens.
 */
public final class a {
    private static final List<k.b> CLICK_LISTENERS = new CopyOnWriteArrayList<>();

    private a() {
    }

    public static void a(a_2 click) {
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(click.context, click.adTemplate));
    }

    public static void a(k.b listener) {
        CLICK_LISTENERS.add(listener);
    }

    public static void b(k.b listener) {
        CLICK_LISTENERS.remove(listener);
    }

    /** Called by AdClickHandler once a click goes on to open the ad. */
    public static void onAdClicked(AdTemplate adTemplate) {
        if (CLICK_LISTENERS.isEmpty()) {
            return;
        }
        long creativeId = AdInfoUtils.getAdId(adTemplate);
        for (k.b listener : CLICK_LISTENERS) {
            listener.Q(creativeId);
        }
    }

    /** One click as the TK page describes it: the ad and its click flags (AdClickHandler reads the ad only). */
    public static final class a_2 {
        private final Context context;
        private AdTemplate adTemplate;
        private int itemClickType;
        private boolean ap;
        private boolean an;
        private boolean as;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 aB(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public a_2 aj(int itemClickType) {
            this.itemClickType = itemClickType;
            return this;
        }

        public a_2 ap(boolean flag) {
            this.ap = flag;
            return this;
        }

        public a_2 an(boolean flag) {
            this.an = flag;
            return this;
        }

        public a_2 as(boolean flag) {
            this.as = flag;
            return this;
        }
    }
}
