/*
 * Turns a builder describing a click into click parameters for the ad click handler, then notifies
 * the builder's optional callback. Only the context and the ad template reach the handler. The
 * callback runs after handleClick returns, whatever the handler did: held the click for a second
 * confirmation, opened something, or returned early.
 */
package com.kwad.components.core.convert.click;

import android.content.Context;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.components.core.ad.click.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

/** A click on an ad from a page's view: it goes to {@link AdClickHandler}, then the caller hears it. */
public final class AdClickDispatcher {
    private AdClickDispatcher() {
    }

    /**
     * Hears that a click was dispatched. It is not told what the click led to.
     */
    public interface Callback {
        void onAdClicked();
    }

    public static void dispatch(Builder builder) {
        // New click parameters start unconfirmed, so an ad that asks for a second confirmation
        // shows its dialog first.
        AdClickHandler.handleClick(new AdClickHandler.ClickParams(builder.context, builder.adTemplate));
        if (builder.callback != null) {
            builder.callback.onAdClicked();
        }
    }

    /** One click: where, which ad, whether the user clicked (not auto), the clicked position. */
    public static final class Builder {
        private final Context context;
        private AdTemplate adTemplate;
        private ApkDownloadHelper apkDownloadHelper;
        private boolean autoClick;
        private int clickPosition;
        private Callback callback;

        /**
         * The context is fixed at construction. Each setter returns this so that calls can be
         * chained.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setApkDownloadHelper(ApkDownloadHelper apkDownloadHelper) {
            this.apkDownloadHelper = apkDownloadHelper;
            return this;
        }

        public Builder setAutoClick(boolean autoClick) {
            this.autoClick = autoClick;
            return this;
        }

        public Builder setClickPosition(int clickPosition) {
            this.clickPosition = clickPosition;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }
    }
}
