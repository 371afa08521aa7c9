/*
 * The constructor builds the whole card. It inflates the push-ad layout into this view, fills the
 * icon, title and description from the ad's info, then wires two clicks. The card click hands the
 * ad to AdClickHandler and then reports the click. The close click only asks the controller to
 * release, so taking the overlay down is left to whoever implements the controller.
 */
package com.kwad.components.core.overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.context.ContextUtils2;
import com.kwad.sdk.core.adlog.AdLogRecord;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.adutil.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The overlay's content over the current activity, for one ad: a card with the ad's icon, name and description.
 * A tap on the card opens the ad; its close control releases the overlay.
 */
public class OverlayView extends FrameLayout {
    private final AdTemplate adTemplate;
    private final OverlayController controller;

    public OverlayView(Context context, AdTemplate adTemplate, OverlayController controller) {
        super(context);
        this.adTemplate = adTemplate;
        this.controller = controller;
        // The layout is inflated with this view as its root, so the findViewById calls below
        // search inside it; each of the four ids must exist there.
        ContextUtils2.inflate(context, R.layout.ksad_push_ad, this);
        AdInfo adInfo = AdInfoUtils.getAdInfo(adTemplate);
        KSImageLoader.loadAppIcon((ImageView) findViewById(R.id.ksad_push_ad_icon),
                AdInfoUtils.getAppIconOrPortraitUrl(adInfo), adTemplate, 8);
        ((TextView) findViewById(R.id.ksad_push_ad_title)).setText(AdInfoUtils.getDisplayName(adInfo));
        ((TextView) findViewById(R.id.ksad_push_ad_desc)).setText(AdInfoUtils.getAdDescription(adInfo));
        findViewById(R.id.ksad_push_ad_card).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is opened first, then the click is logged with no extra params.
                AdClickHandler.handleClick(new AdClickHandler.ClickParams(getContext(), OverlayView.this.adTemplate));
                AdLogRecord.reportClick(OverlayView.this.adTemplate, null);
            }
        });
        findViewById(R.id.ksad_push_ad_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view never detaches itself; the controller that shows it decides how the
                // overlay goes away.
                OverlayView.this.controller.release();
            }
        });
    }
}
