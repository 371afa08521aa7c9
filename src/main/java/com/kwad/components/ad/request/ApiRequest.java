/*
 * Request to HostHolder's API URL. Its body carries a caller string, a list of strings as a JSON
 * array, and fixed fields: two string constants, the number 3037605, the app's API version name
 * and code, and the integer 1. A single header is added only in develop mode.
 */
package com.kwad.components.ad.request;

import app.util.codec.StringDecryptKt;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.HostHolder;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.u.boh.StringDecoder;

import java.util.List;

import org.json.JSONArray;

public final class ApiRequest extends BaseRequest {
    public ApiRequest(String str, List<String> list) {
        putBody(StringDecoder.decryptString(new byte[]{}, 56), str);
        // The list is wrapped in a JSONArray, keeping list order.
        putBody(StringDecryptKt.decryptString(new byte[]{}, 253), new JSONArray(list));
    }

    @Override // com.kwad.sdk.core.network.BaseRequest
    public final void buildBaseBody() {
        putBody(StringDecryptKt.decryptString(new byte[]{}, 6), StringDecoder.decryptString(new byte[]{}, 158));
        putBody(StringDecoder.decryptString(new byte[]{}, 185), StringDecoder.decryptString(new byte[]{}, 142));
        putBody(StringDecryptKt.decryptString(new byte[]{}, 102), 3037605);
        putBody(StringDecoder.decryptString(new byte[]{}, 61), ServiceProvider.get(AppContextService.class).getApiVersion());
        // The version name and code are looked up from AppContextService through ServiceProvider
        // each time this body is built.
        putBody(StringDecryptKt.decryptString(new byte[]{}, 169), ServiceProvider.get(AppContextService.class).getApiVersionCode());
        putBody(StringDecoder.decryptString(new byte[]{}, 113), 1);
    }

    @Override // com.kwad.sdk.core.network.BaseRequest
    public final void buildBaseHeader() {
        // Outside develop mode, this override adds no header.
        if (FrameworkConfig.isDevelopMode) {
            ComponentsManager.get(DevelopMangerComponents.class);
            addHeader(StringDecoder.decryptString(new byte[]{}, 189), StringDecoder.decryptString(new byte[]{}, 236));
        }
    }

    @Override // com.kwad.sdk.core.network.BaseRequest
    public final String getUrl() {
        return HostHolder.getApiUrl();
    }
}
