/*
 * Robolectric tests of the ad placements: the reward video on the main screen, the banner, the
 * splash ad with its error path, and the review channel that turns ads off. Each test signs in
 * under its own name, through PurchaseTest.signedIn or AppHost.signIn, and steps the main looper
 * through AppHost. Results are read from views, toasts and prefs. reviewChannelShowsNoAds flips
 * reviewByChannel on the backend's shared params and restores it in finally.
 */
package com.renvefen.wxkeyboad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void rewardVideoAddsUsesAndLoadsTheNext() {
        MainActivity main = PurchaseTest.signedIn("viewer");
        assertEquals("3次", main.tvUseCount.getText().toString());
        main.ivADCover.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask(); // the tap's debounce ends, the ad still plays
        main.ivADCover.performClick(); // the shown ad is gone, the next one not loaded yet
        assertTrue(ShadowToast.showedToast("正在获取广告，请稍后"));
        // The first video raises 3 uses to 6, so each video adds 3, and rewardTimes records that
        // 3. The next tap adds another 3, giving 9.
        assertTrue(AppHost.runUntil(() -> "6次".contentEquals(main.tvUseCount.getText()), 3000));
        assertTrue(ShadowToast.showedToast("恭喜您已获得3count奖励！"));
        assertEquals(3, PrefsUtils.get(main, "rewardTimes", 0));
        main.ivADCover.performClick();
        assertTrue(AppHost.runUntil(() -> "9次".contentEquals(main.tvUseCount.getText()), 3000));
    }

    @Test
    public void bannerShowsTheLoadedAd() {
        MainActivity main = PurchaseTest.signedIn("banner");
        // The banner is attached asynchronously; the test waits up to 3000 ms for exactly one
        // child, a TextView reading AD.
        assertTrue(AppHost.runUntil(() -> main.bannerView.getChildCount() == 1, 3000));
        assertEquals("AD", ((TextView) main.bannerView.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, main.ivADCover.getVisibility());
    }

    @Test
    public void splashAdFillsTheScreenThenMovesOn() {
        AppHost.signIn("splash");
        List<View> shown = new ArrayList<>();
        // Only create runs here, so the hierarchy listener is on splashContainer before any ad
        // view can be added. The rest of the lifecycle is then driven by hand.
        ActivityController<SplashADActivity> launch = Robolectric.buildActivity(SplashADActivity.class, new Intent(Intent.ACTION_MAIN)).create();
        SplashADActivity splash = launch.get();
        splash.splashContainer.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        launch.start().postCreate(null).resume().visible();
        Activity next = AppHost.follow(8000); // once the ad has ended
        assertEquals(MainActivity.class, next.getClass());
        // shown.get(0) is the first child ever added to the container, even if it was removed
        // again before the move to main.
        assertEquals("AD", ((TextView) shown.get(0)).getText().toString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdErrorMovesOn() {
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class, new Intent(Intent.ACTION_MAIN)).create().get();
        new SplashAdCallback(splash).onError(40001, "no ad"); // before the online settings answer
        assertEquals(WXLoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void reviewChannelShowsNoAds() {
        AppHost.signIn("review");
        AppHost.server().getAppParams().put("reviewByChannel", true);
        try {
            AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
            // 2500 ms is short of the 3 s fallback, so no activity has started yet. follow(1000)
            // then catches the main screen once the fallback fires, at about 3000 ms.
            AppHost.run(2500);
            assertEquals(null, AppHost.nextStarted()); // no splash ad: the 3 s fallback moves on
            MainActivity main = (MainActivity) AppHost.follow(1000);
            AppHost.run(300);
            // With review on, the ad cover is INVISIBLE rather than GONE, and the banner never
            // gets a child.
            assertEquals(View.INVISIBLE, main.ivADCover.getVisibility());
            assertEquals(0, main.bannerView.getChildCount());
        } finally {
            AppHost.server().getAppParams().put("reviewByChannel", false);
        }
    }
}
