/*
 * Holds AdRequestStreamInfo, four int fields of a request carried as a BaseModel.
 */
package com.kwad.components.core.request.model;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdRequestInfo {

    public static class AdRequestStreamInfo extends BaseModel {
        public int streamType;
        public int pageType;
        public int scene;
        public int position;
    }
}
