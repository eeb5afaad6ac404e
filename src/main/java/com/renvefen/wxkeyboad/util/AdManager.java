/*
 * Calls TTAdSdk.init with a config built from the app id and the app_name string resource. get()
 * just returns TTAdSdk's shared manager, and the class keeps no state of its own.
 */
package com.renvefen.wxkeyboad.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renvefen.wxkeyboad.R;

/**
 * 广告 SDK 入口: init once from the application, then get() makes the ad loaders.
 */
public class AdManager {

    public static void init(Context context) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_AD_APP_ID")
                .appName(context.getString(R.string.app_name))
                .build());
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
