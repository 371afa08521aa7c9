/*
 * Parses the JSON argument of a web call and hands back only its result field.
 */
package com.kwad.components.core.webview.jshandler.common;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.jshandler.BaseJsHandler;
import com.kwad.sdk.core.response.model.BaseModel;
import com.u.boh.StringDecoder;

import org.json.JSONObject;

public final class JsonResultHandler extends BaseJsHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 193);
    }

    @Override
    public final String parseParam(String str) {
        // Any failure, such as a null or non-JSON string, yields null instead of throwing, so a
        // bad argument never escapes this method.
        try {
            ResultParams resultParams = new ResultParams();
            resultParams.parseJson(new JSONObject(str));
            return resultParams.result;
        } catch (Throwable th) {
            return null;
        }
    }

    @KsJson
    public static class ResultParams extends BaseModel {
        public String result;
    }
}
