/*
 * Stand-in for the ByteDance open ad SDK (com.bytedance.sdk.openadsdk), which is not served by
 * Maven Central. Written from how the app calls it: it serves one plain local "AD" and reports
 * the usual callbacks on the main looper, so the app runs without the ad service.
 */
package com.bytedance.sdk.openadsdk;

/** App identity given to TTAdSdk.init. */
public class TTAdConfig {
    String appId;
    String appName;

    TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
