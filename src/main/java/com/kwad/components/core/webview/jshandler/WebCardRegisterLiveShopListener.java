/*
 * Only holds a nested BaseModel for a live shop item: an int status and title, url and price
 * strings.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebCardRegisterLiveShopListener {

    public static class AdLiveItemShopInfo extends BaseModel {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
