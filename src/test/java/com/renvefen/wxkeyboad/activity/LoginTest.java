/*
 * Robolectric tests of WXLoginActivity: the first-run protocol dialog, the WeChat login round
 * trip, and the agreement pages with the JsBridge actions those pages call. The backend from
 * AppHost.server serves the agreement pages, which page fetches over plain HTTP to check their
 * text. WeChatHost plays the WeChat app for the login. auth builds the SendAuth response that
 * AccountTest reuses.
 */
package com.renvefen.wxkeyboad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.WeChatHost;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void firstRunProtocolDialog() throws IOException {
        AppHost.server();
        // Cancelling the first-run dialog finishes the screen and saves nothing, so the next
        // launch shows the dialog again.
        WXLoginActivity refused = AppHost.launch(WXLoginActivity.class, new Intent());
        refused.findViewById(R.id.btnCancel).performClick();
        assertTrue(refused.isFinishing());

        WXLoginActivity login = AppHost.launch(WXLoginActivity.class, new Intent());
        // The dialog's WebView loads the privacy page from the backend host, with the app name as
        // a query parameter.
        String url = shadowOf((WebView) login.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(AppHost.server().getHost() + "/ycindex/privacy_agreement?app=微信不折叠输入法", url);
        assertTrue(page(url).contains("隐私政策"));
        login.findViewById(R.id.btnOK).performClick();
        // After OK and 1000 ms of looper time, isKnowProtocolTip is saved and btnOK has left the
        // hierarchy; a fresh launch doesn't show the dialog either.
        AppHost.run(1000);
        assertTrue((boolean) PrefsUtils.get(login, "isKnowProtocolTip", false));
        assertNull(login.findViewById(R.id.btnOK));
        assertNull(AppHost.launch(WXLoginActivity.class, new Intent()).findViewById(R.id.btnOK));
    }

    @Test
    public void weChatLoginSavesTokenAndOpensMain() {
        AppHost.server();
        WeChatHost.install();
        PrefsUtils.put(YCApplication.getContext(), "isKnowProtocolTip", true);
        AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
        WXLoginActivity login = (WXLoginActivity) AppHost.follow(8000);

        // Without the protocol checkbox, a tap only toasts and nothing reaches WeChat.
        login.btnLogin.performClick();
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(WeChatHost.nextRequest());

        // performClick toggles the checkbox on. The looper then runs 50 ms before the next tap.
        login.checkProtocol.performClick();
        AppHost.run(50);
        login.btnLogin.performClick();
        // The SDK's request bundle carries the auth scope under _wxapi_sendauth_req_scope. The
        // login screen shows its progress text until WeChat answers.
        assertEquals("snsapi_userinfo", WeChatHost.nextRequest().getString("_wxapi_sendauth_req_scope"));
        assertTrue(AppHost.texts(login).contains("正在登录..."));
        // A user cancel removes the progress text and keeps the login screen, so a third attempt
        // can follow.
        WeChatHost.reply(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertFalse(AppHost.texts(login).contains("正在登录..."));

        AppHost.run(50);
        login.btnLogin.performClick();
        assertNotNull(WeChatHost.nextRequest());
        // After ERR_OK with a code, the main screen must follow within 5000 ms. The saved token
        // must lead to a backend member whose nickname equals the member the app holds.
        WeChatHost.reply(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK, "code-login"));
        assertEquals(MainActivity.class, AppHost.follow(5000).getClass());
        String token = PrefsUtils.getString(login, "token");
        assertEquals(AppHost.server().memberOf(token).getString("nickname"),
                YCApplication.getInstance().getMember().getNickName());
        // The default true makes this fail if isForeverVIP was never written, not just if it is
        // true.
        assertEquals(false, PrefsUtils.get(login, "isForeverVIP", true));
        assertTrue(login.isFinishing());
    }

    @Test
    public void agreementPagesAndJsBridge() throws IOException {
        AppHost.server();
        WXLoginActivity login = AppHost.launch(WXLoginActivity.class, new Intent());
        assertPage(login, R.id.btnProtocol, "服务协议", "/ycindex/protocol?app=微信不折叠输入法");
        assertPage(login, R.id.btnAgreement, "隐私政策", "/ycindex/agreement?app=微信不折叠输入法");

        // The first-run dialog's page calls the bridge as JSObj.webViewCallback(operCode, params, url).
        JsBridge js = (JsBridge) shadowOf((WebView) login.findViewById(R.id.webView)).getJavascriptInterface("JSObj");
        // Each call is operCode, params JSON, url. _ALERT shows the params' message in a dialog.
        // _OPEN_BROWSER starts ACTION_VIEW on the url. A name after activity. starts that screen
        // with title from params. An empty operCode opens the url in a page. _CLOSE finishes the
        // activity with RESULT_OK.
        js.webViewCallback("_ALERT", "{\"title\":\"提示\",\"message\":\"已保存\"}", null);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("已保存", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        js.webViewCallback("_OPEN_BROWSER", null, "https://example.com/a");
        Intent browser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/a", browser.getDataString());
        js.webViewCallback("activity.WebViewActivity", "{\"title\":\"帮助\",\"url\":\"ycindex/protocol\"}", null);
        Intent opened = AppHost.nextStarted();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("帮助", opened.getStringExtra("title"));
        // The url is passed on unchanged as the url extra, without the backend host added.
        js.webViewCallback("", null, "ycindex/agreement");
        assertEquals("ycindex/agreement", AppHost.nextStarted().getStringExtra("url"));
        js.webViewCallback("_CLOSE", null, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /**
     * Clicks the button, follows the WebViewActivity it starts, and checks three things: the
     * title, that the loaded url is the backend host plus path, and that the served page contains
     * the title.
     */
    private static void assertPage(WXLoginActivity login, int button, String title, String path) throws IOException {
        login.findViewById(button).performClick();
        AppHost.run(50);
        WebViewActivity web = (WebViewActivity) AppHost.follow(1000);
        assertEquals(title, web.tvTitle.getText().toString());
        String url = shadowOf(web.webView).getLastLoadedUrl();
        assertEquals(AppHost.server().getHost() + path, url);
        assertTrue(page(url).contains(title));
    }

    /**
     * Builds the response WeChat would hand back; code is left null for a cancelled or failed
     * login.
     */
    static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    /**
     * A blocking GET made outside the app's own client; body().string() reads the whole body and
     * closes it.
     */
    private static String page(String url) throws IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
