/*
 * Stand-in for the ByteDance open ad SDK (com.bytedance.sdk.openadsdk), which is not served by
 * Maven Central. Written from how the app calls it: it serves one plain local "AD" and reports
 * the usual callbacks on the main looper, so the app runs without the ad service.
 */
package com.bytedance.sdk.openadsdk;

/** App identity given to TTAdSdk.init; the local ad needs none of it. */
public class TTAdConfig {

    TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
