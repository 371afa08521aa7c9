/*
 * Handles a JS request to open a page in the reward flow. handleCall parses the params into
 * OpenParams. handleResult then either closes the reward page with a delay when openPlayable is
 * true, or launches the ad web view activity with the page's ad template. The context, template
 * and page are captured at construction and cleared by onDestroy.
 */
package com.kwad.components.ad.reward.webview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.presenter.RewardPlayPresenter;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class OpenPageJsHandler implements JsHandler {

    private Context mContext;

    private AdTemplate mAdTemplate;

    private RewardPresenterContext page;

    public OpenPageJsHandler(Context context, RewardPresenterContext page) {
        mContext = context;
        // page must be non-null here; its template is cached in its own field so launch does not
        // reach back into page.
        mAdTemplate = page.mAdTemplate;
        this.page = page;
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            OpenParams openParams = new OpenParams();
            openParams.parseJson(jsonObject);

            handleResult(openParams);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 254);
    }

    @Override
    public final void onDestroy() {
        page = null;
        mContext = null;
        mAdTemplate = null;
    }

    private void handleResult(OpenParams openParams) {
        // For example, params {"openPlayable":true} lead to closeRewardWithDelay(page), while
        // false or a missing key lead to AdWebViewActivityProxy.launch.
        if (openParams.openPlayable) {
            RewardPlayPresenter.closeRewardWithDelay(page);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @KsJson
    public static class OpenParams extends BaseModel {
        public boolean openPlayable;

        @Override
        public void afterParseJson(@Nullable JSONObject json) {
            if (json != null) {
                // Reads openPlayable by its literal key after the generic parse, overwriting
                // whatever that parse set; optBoolean yields false when the key is missing.
                openPlayable = json.optBoolean("openPlayable");
            }
        }
    }
}
