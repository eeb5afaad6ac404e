/*
 * Starts the splash screen and follows the chain of started activities for up to 8000 to see where
 * it ends: the login screen without a saved token, the main screen with one. Without a token it
 * also checks what the splash screen stores, the current version in YCApplication and the free-use
 * and open counts in preferences. With a refused token, the backend's msg must appear as a toast.
 */
package com.renvefen.wxkeyboad.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launchWithoutTokenEndsOnLogin() {
        // Called only for its effect, before the splash screen starts.
        AppHost.server();
        AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppHost.follow(8000);
        assertEquals(WXLoginActivity.class, next.getClass());
        assertEquals("1.0", YCApplication.getInstance().getAppParam().getCurrVer());
        assertEquals(3, PrefsUtils.get(next, "maxFreeTimes", 0));
        assertEquals(5, PrefsUtils.get(next, "openMainCount", 0));
    }

    /** A saved token leads to the main screen; the server's refusal of it reaches the screen as its msg. */
    @Test
    public void launchWithTokenOpensMainAndShowsServerError() {
        AppHost.server();
        PrefsUtils.put(YCApplication.getContext(), "token", "expired");
        AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppHost.follow(8000);
        assertEquals(MainActivity.class, next.getClass());
        AppHost.runUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
