package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.base.BaseModel;

public class AdLogRecord {

    public static class Result2 extends BaseModel {
        public int code;
        public String msg;
    }
}
