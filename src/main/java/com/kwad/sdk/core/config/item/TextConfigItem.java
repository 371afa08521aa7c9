package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseModel;

public class TextConfigItem {

    public static class IntPairConfig extends BaseModel {
        public int firstValue;
        public int secondValue;
    }
}
