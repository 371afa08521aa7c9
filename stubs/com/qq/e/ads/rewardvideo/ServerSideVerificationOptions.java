// Stand-in for the GDT ad SDK's ServerSideVerificationOptions: user id and custom data for the
// server-side reward check (there is no ad server to check a reward, so they are not kept).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {

    public static class Builder {

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCustomData(String customData) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
