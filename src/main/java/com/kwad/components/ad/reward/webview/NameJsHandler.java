/*
 * Pushes a name payload to the JS side through TachikomaHandler.sendToJs whenever sendName is
 * called.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.kwad.sdk.core.response.base.BaseModel;
import com.u.boh.StringDecoder;

public final class NameJsHandler extends TachikomaHandler {

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 178);
    }

    public final void sendName() {
        sendToJs(new NameData());
    }

    @KsJson
    public static class NameData extends BaseModel {
        /**
         * Every NameData instance starts with the same decoded string, so each sendName sends
         * identical content.
         */
        public String name = StringDecoder.decode(new byte[]{}, 234);
    }
}
