/*
 * Walks MineFragment's whole page in one session, signed in as the login screen would leave it:
 * profile labels, the reward button, buying VIP through WeChat behind the storage permission,
 * copying the service id, sharing to WeChat, the two document pages and logout. The steps share
 * the member, the preferences and the WeChatHost queue, and each dialog is tapped away before the
 * next control is used. Logout comes last because it clears the token and finishes the host.
 */
package com.renvefen.wxkeyboad.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.WeChatHost;
import com.renvefen.wxkeyboad.activity.WXLoginActivity;
import com.renvefen.wxkeyboad.activity.WebViewActivity;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.model2.UserInfo;
import com.renvefen.wxkeyboad.model2.VersionInfo;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelpay.PayResp;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The Robolectric application, used for preferences, permissions and the clipboard.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real PNG thumbnails, within the SDK's size check
    public void profileRewardPurchaseServiceShareProtocolAndLogout() throws Exception {
        WeChatHost.install();
        JSONObject member = signIn();
        // One use is recorded, so the count reads 2 here, and 5 once the reward has added 3.
        PrefsUtils.put(app, "useTimes", 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment fragment = MineFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHost.run(100);
        assertEquals(member.getString("nickname"), fragment.tvNickname.getText().toString());
        assertEquals("ID：" + member.getString("id"), fragment.tvID.getText().toString());
        assertEquals(View.GONE, fragment.ivVIPTag.getVisibility());
        assertEquals("当前版本号：V1.0", fragment.tvVersion.getText().toString());
        assertEquals("2次", fragment.tvUseCount.getText().toString());

        fragment.layoutReward.performClick();
        AppHost.run(100);
        assertEquals(3, PrefsUtils.get(app, "rewardTimes", 0));
        assertEquals("5次", fragment.tvUseCount.getText().toString());
        assertTrue(AppHost.texts(host).contains("领取免费使用次数3成功"));

        // With the permission denied, the buy click must not start an order; the second click is
        // answered only after the grant, so that order goes ahead.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fragment.btnBuyVIP.performClick();
        answerPermission(host, PackageManager.PERMISSION_DENIED);
        assertFalse(AppHost.texts(host).contains("正在提交订单"));
        AppHost.run(1000);
        fragment.btnBuyVIP.performClick();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermission(host, PackageManager.PERMISSION_GRANTED);
        Bundle[] payReq = new Bundle[1];
        assertTrue(AppHost.runUntil(() -> (payReq[0] = WeChatHost.nextRequest()) != null, 5000));
        // _wxapi_payreq_prepayid is the key PayReq uses for the prepay id in its bundle; the order
        // is marked paid before the success answer arrives.
        AppHost.server().markPaid(payReq[0].getString("_wxapi_payreq_prepayid"));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        WeChatHost.reply(WXPayEntryActivity.class, paid);
        assertTrue(AppHost.runUntil(() -> fragment.ivVIPTag.getVisibility() == View.VISIBLE, 5000));
        assertTrue(AppHost.texts(host).contains("恭喜您已购买成功！"));
        // Closes the success dialog, so the next tap reaches the service dialog.
        AppHost.tapDialog(host, 0);

        fragment.btnKefu.performClick();
        AppHost.run(100);
        // The dialog shows the service id as the text right after its label; its first button must
        // put that same text on the clipboard.
        String shownId = AppHost.texts(host).get(AppHost.texts(host).indexOf("客服微信号") + 1);
        AppHost.tapDialog(host, 0);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shownId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        fragment.btnShare.performClick();
        // The first share choice must send an image message to a WeChat chat (WXSceneSession).
        AppHost.tapDialog(host, 0);
        Bundle[] share = new Bundle[1];
        assertTrue(AppHost.runUntil(() -> (share[0] = WeChatHost.nextRequest()) != null, 5000));
        SendMessageToWX.Req shared = new SendMessageToWX.Req(share[0]);
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared.scene);
        assertTrue(shared.message.mediaObject instanceof WXImageObject);

        fragment.btnProtocol.performClick();
        // Each document opens WebViewActivity with its title and a url that starts with the given
        // path and the app parameter.
        assertPage("服务协议", "ycindex/protocol?app=");
        fragment.btnAgreement.performClick();
        assertPage("隐私政策", "ycindex/agreement?app=");

        // The avatar opens a dialog whose first button logs out: the login screen starts, the
        // token is gone and the host is finishing.
        fragment.ivAvatar.performClick();
        AppHost.tapDialog(host, 0);
        assertEquals(WXLoginActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        assertNull(PrefsUtils.get(app, "token", null));
        assertTrue(host.isFinishing());
    }

    /** Signs in at the backend stand-in and keeps its reply as the login screen does. */
    private JSONObject signIn() {
        // Both the online settings and the member are kept in YCApplication, so the fragment reads
        // them as it would after a real login.
        JSONObject member = AppHost.signIn("mine");
        YCApplication.getInstance().setAppParam(new VersionInfo(AppHost.server().getAppParams(), app));
        YCApplication.getInstance().setMember(new UserInfo(member, app));
        return member;
    }

    /** The system's answer to the last permission request, delivered as the system does. */
    private static void answerPermission(FragmentActivity host, int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // These extras and the requestPermissions who-string are how Activity routes a result
        // through dispatchActivityResult to onRequestPermissionsResult, so the fragment's own
        // handler runs.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(host).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
    }

    private static void assertPage(String title, String url) {
        // A short run lets the click start the activity before nextStarted reads it.
        AppHost.run(100);
        Intent page = AppHost.nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").startsWith(url));
    }
}
