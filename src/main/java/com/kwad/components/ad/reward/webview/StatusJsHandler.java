/*
 * Sends a boolean status to the JS side as an integer field through sendToJs.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.kwad.sdk.core.response.base.BaseModel;
import com.u.boh.StringDecoder;

public final class StatusJsHandler extends TachikomaHandler {

    public final void sendStatus(boolean value) {
        StatusData statusData = new StatusData();
        // True is encoded as 1 and false as 0, so sendStatus(true) sends status 1.
        statusData.status = value ? 1 : 0;
        sendToJs(statusData);
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 161);
    }

    @KsJson
    public static class StatusData extends BaseModel {
        public int status;
    }
}
