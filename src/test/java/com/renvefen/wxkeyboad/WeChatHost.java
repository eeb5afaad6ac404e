/*
 * Test helpers that play the WeChat side of the SDK. install registers a package in Robolectric's
 * package manager. nextRequest drains AppHost's queue of started intents until it finds one aimed
 * at that package. reply builds the app's wxapi activity and calls its onResp directly. A test
 * calls install before triggering the SDK, then nextRequest to read what was sent, then reply to
 * answer it.
 */
package com.renvefen.wxkeyboad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app's part, which can't be had here: installs a package com.tencent.mm so that the
 * real WeChat SDK finds WeChat (sign-in, share and pay), reads the requests the SDK sends it, and delivers WeChat's reply
 * to the app's wxapi activity as the SDK hands it to onResp.
 */
public final class WeChatHost {
    private WeChatHost() {
    }

    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        // A signature of its own (not WeChat's): the SDK reads one when it checks the package.
        info.signatures = new Signature[] {new Signature("0102")};
        // The SDK sends a PayReq only to a WeChat that names its pay entry.
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        // The shadow package manager keeps this package visible to every later package query in
        // the same test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The extras of the next request the SDK sent to WeChat, or null. */
    public static Bundle nextRequest() {
        Intent intent;
        // Intents for any other package are taken off the queue and dropped here, so a later call
        // never sees them. The loop returns null once AppHost.nextStarted has nothing left.
        while ((intent = AppHost.nextStarted()) != null) {
            if (intent.getComponent() != null && "com.tencent.mm".equals(intent.getComponent().getPackageName())) {
                return intent.getExtras();
            }
        }
        return null;
    }

    /** Starts the wxapi activity as WeChat does and hands it the reply. */
    public static <T extends Activity & IWXAPIEventHandler> T reply(Class<T> entry, BaseResp resp) {
        // setup runs create, start and resume, so onResp reaches a resumed activity. The activity
        // is returned so the caller can check whether it finished.
        T activity = Robolectric.buildActivity(entry, new Intent()).setup().get();
        activity.onResp(resp);
        return activity;
    }
}
