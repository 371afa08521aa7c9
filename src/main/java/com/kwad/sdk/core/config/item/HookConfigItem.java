package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseModel;

public class HookConfigItem {

    public static class Config extends BaseModel {
        public String key;
        public String value;
    }
}
