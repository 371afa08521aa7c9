// Stand-in for the Reyun SolarEngine SDK's SolarEngineConfig: the options the app sets.
package com.reyun.solar.engine;

public class SolarEngineConfig {

    OnAttributionListener attributionListener;

    public void setOnAttributionListener(OnAttributionListener listener) {
        attributionListener = listener;
    }

    public static class Builder {
        private final SolarEngineConfig config = new SolarEngineConfig();

        /**
         * These options are dropped in this stub; the SDK's builder keeps them in the config.
         */
        public Builder logEnabled() {
            return this;
        }

        public Builder enable2GReporting(boolean enable) {
            return this;
        }

        public Builder isDebugModel(boolean debug) {
            return this;
        }

        public SolarEngineConfig build() {
            return config;
        }
    }
}
