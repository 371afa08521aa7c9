/*
 * Applies a fraud-verification result from the JS side to the reward page context. The page is
 * reached through a WeakReference given by the caller. Each call parses the params into
 * FraudVerifyParams and writes a state code and the info's code onto the page.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.BaseModel;
import com.kwad.sdk.core.webview.response.JsCallback;
import com.kwad.sdk.core.webview.response.JsHandler;
import com.u.boh.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyJsHandler implements JsHandler {

    private WeakReference<RewardPresenterContext> pageRef;

    public FraudVerifyJsHandler(WeakReference<RewardPresenterContext> pageRef) {
        this.pageRef = pageRef;
    }

    @Override
    public final void handleCall(String params, @NonNull JsCallback jsCallback) {
        // The page may already be collected, in which case get() yields null.
        RewardPresenterContext page = null;
        if (pageRef != null) {
            page = pageRef.get();
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            FraudVerifyParams flagParams = new FraudVerifyParams();
            flagParams.parseJson(jsonObject);
            // 3 marks a result flagged as fraud and 2 one that is not. Any exception here, such as
            // from a null page, a null fraudInfo or bad JSON, is caught and only logged, and the
            // page fields keep their earlier values.
            page.fraudState = flagParams.fraudInfo.isFraud() ? 3 : 2;
            page.fraudCode = flagParams.fraudInfo.getCode();
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 53);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class FraudVerifyParams extends BaseModel {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }
}
