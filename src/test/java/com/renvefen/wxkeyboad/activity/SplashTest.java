package com.renvefen.wxkeyboad.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.renvefen.wxkeyboad.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launchWithoutTokenEndsOnLogin() {
        AppHost.server();
        AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity next = AppHost.follow(5000);
        assertEquals(WXLoginActivity.class, next.getClass());
    }
}
