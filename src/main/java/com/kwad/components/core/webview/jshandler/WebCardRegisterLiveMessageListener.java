/*
 * Only holds a nested BaseModel listing live messages; each item, itself a nested BaseModel, pairs
 * a user name with message content.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseModel;

public class WebCardRegisterLiveMessageListener {

    public static class AdLiveMessageInfoList extends BaseModel {
        public java.util.List<com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends BaseModel {
            public String userName;
            public String content;
        }
    }
}
