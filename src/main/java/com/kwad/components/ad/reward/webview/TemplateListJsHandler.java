/*
 * Pushes a list of ad templates to the JS side. The list is wrapped first in an AdResultData and
 * then in a PageDataHandler.PageData before it goes through sendToJs.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.PageDataHandler;
import com.kwad.components.core.webview.tachikoma.handler.TachikomaHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.u.boh.StringDecoder;

import java.util.List;

public final class TemplateListJsHandler extends TachikomaHandler {

    public final void sendTemplates(@NonNull List<AdTemplate> templates) {
        AdResultData adResultData = new AdResultData();
        // Each call sets the list on a fresh AdResultData, so nothing carries over between sends.
        adResultData.setAdTemplateList(templates);
        sendToJs(new PageDataHandler.PageData(adResultData));
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 86);
    }
}
