/*
 * Stand-in for the ByteDance open ad SDK (com.bytedance.sdk.openadsdk), which is not served by
 * Maven Central. Written from how the app calls it: it serves one plain local "AD" and reports
 * the usual callbacks on the main looper, so the app runs without the ad service.
 */
package com.bytedance.sdk.openadsdk;

/** Constants the app passes to or compares with the SDK. */
public final class TTAdConstant {
    /** Vertical video orientation, the value the app also passes as a plain 1. */
    public static final int VERTICAL = 1;
    /** Ad opens a web page; what this stand-in's ads report. */
    public static final int INTERACTION_TYPE_BROWSER = 2;
    /** Ad downloads an app; the app compares with it (and with a plain 4). */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    /** Scene in which a reward video is shown. */
    public enum RitScenes {
        /**
         * Only one scene is defined here, while the SDK's enum also lists several preset scenes.
         */
        CUSTOMIZE_SCENES
    }

    private TTAdConstant() {
    }
}
