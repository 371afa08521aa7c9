// Stand-in for the Baidu Mobads ad SDK: BDAdConfig, the SDK's start-up configuration. Written from the app's callers only.
// No ad network is reachable here; init() starts nothing remote and reports success.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class BDAdConfig {
    public interface BDAdInitListener {
        void success();

        void fail();
    }

    private final Builder builder;

    BDAdConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Decides by appsid alone, calling fail when it is null or empty and success otherwise, where
     * the SDK initialises itself before reporting.
     */
    public void init() {
        if (builder.listener != null) {
            if (builder.appsid == null || builder.appsid.isEmpty()) {
                builder.listener.fail();
            } else {
                builder.listener.success();
            }
        }
    }

    public static class Builder {
        private final Map<String, String> extras = new HashMap<>();
        private String appsid;
        private BDAdInitListener listener;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            extras.put("wx_appid", wxAppid);
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            extras.put(key, value);
            return this;
        }

        /**
         * The params are ignored here, unlike in the SDK.
         */
        public Builder setDialogParams(BDDialogParams params) {
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
