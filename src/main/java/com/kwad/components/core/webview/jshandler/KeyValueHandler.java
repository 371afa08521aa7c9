/*
 * Only holds a nested BaseModel of one string key and one string value.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class KeyValueHandler {

    public static class KeyValuePair extends BaseModel {
        public String key;
        public String value;
    }
}
