package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseModel;

/** A JSON-object config value declared without a key (see JsonConfigItem). */
public class HookConfigItem extends JsonConfigItem {

    public static class Config extends BaseModel {
        public String key;
        public String value;
    }
}
