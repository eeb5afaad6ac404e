/*
 * Robolectric tests of the signed-in main screen. Each test calls signIn, which runs the splash,
 * accepts the protocol, answers the WeChat login request with a per-test code, and returns the
 * MainActivity that follows. The tests then check the screen against the backend's member record,
 * change the backend's app parameters to bring up the optional and the forced update dialog, and
 * log out through the avatar menu. Parameters changed on the backend are put back in finally.
 */
package com.renvefen.wxkeyboad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.WeChatHost;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void mainShowsMemberAndRemainingCount() {
        MainActivity main = signIn("code-member");
        JSONObject member = AppHost.server().memberOf(PrefsUtils.getString(main, "token"));
        // The member's data arrives asynchronously, so the looper runs until the nickname matches,
        // for up to 5000 ms, before any field is asserted.
        AppHost.runUntil(() -> member.getString("nickname").contentEquals(main.tvNickname.getText()), 5000);
        assertEquals(member.getString("nickname"), main.tvNickname.getText().toString());
        assertEquals("ID：" + member.getString("id"), main.tvID.getText().toString());
        assertEquals(View.GONE, main.layoutVIPTag.getVisibility());
        assertEquals(View.VISIBLE, main.layoutReward.getVisibility());
        assertEquals("3次", main.tvUseCount.getText().toString());
        // The avatar is the member's icon, loaded from the backend in the background.
        assertTrue(AppHost.runUntil(() -> main.ivAvatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) main.ivAvatar.getDrawable()).getBitmap().getWidth() == 96, 5000));
    }

    @Test
    public void newerVersionShowsUpdateDialog() {
        // getAppParams hands back the live object the backend answers from, so putting currVer 9.0
        // affects the very next launch. The finally block restores 1.0 and false; otherwise the
        // change would stay for any later use of the same object.
        JSONObject params = AppHost.server().getAppParams();
        params.put("currVer", "9.0");
        try {
            MainActivity main = signIn("code-version");
            // With verForce unset, the latest dialog offers the upgrade button plus a neutral one.
            // Dismissing with neutral must leave the dialog closed and main running.
            AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("立即升级", optional.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            optional.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            AppHost.run(50);
            assertFalse(optional.isShowing() || main.isFinishing());

            params.put("verForce", true);
            // A second launch from the splash now sees verForce true. The neutral button is
            // hidden, and the positive one opens downUrl and finishes main.
            AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
            main = (MainActivity) AppHost.follow(8000);
            AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, forced.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
            forced.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppHost.run(50);
            assertEquals(params.getString("downUrl"), AppHost.nextStarted().getDataString());
            assertTrue(main.isFinishing());
        } finally {
            params.put("currVer", "1.0");
            params.put("verForce", false);
        }
    }

    @Test
    public void logoutFromAvatarClearsSessionAndOpensLogin() {
        MainActivity main = signIn("code-logout");
        main.ivAvatar.performClick();
        // Tapping the avatar opens a list; its item containing 确定 confirms the logout. Afterwards
        // both VIP keys must be removed outright, and the next screen reached within 1000 ms is
        // login.
        shadowOf((ListView) main.findViewById(R.id.alertButtonListView)).clickFirstItemContainingText("确定");
        assertEquals("", PrefsUtils.getString(main, "token"));
        assertFalse(PrefsUtils.contains(main, "isForeverVIP") || PrefsUtils.contains(main, "vipValidDate"));
        assertEquals(WXLoginActivity.class, AppHost.follow(1000).getClass());
    }

    /** Starts the app as the home screen would and signs in through WeChat with this code. */
    private static MainActivity signIn(String code) {
        // Order matters here. The backend and the WeChat package come before launch, so the SDK
        // finds WeChat. isKnowProtocolTip is set so login skips the first-run dialog. nextRequest
        // only drains the login request before reply answers it with code.
        AppHost.server();
        WeChatHost.install();
        PrefsUtils.put(YCApplication.getContext(), "isKnowProtocolTip", true);
        AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
        WXLoginActivity login = (WXLoginActivity) AppHost.follow(8000);
        login.checkProtocol.setChecked(true);
        login.btnLogin.performClick();
        WeChatHost.nextRequest();
        WeChatHost.reply(WXEntryActivity.class, LoginTest.auth(BaseResp.ErrCode.ERR_OK, code));
        return (MainActivity) AppHost.follow(5000);
    }
}
