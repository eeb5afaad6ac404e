/*
 * Drives the VIP purchase from the main screen against the test backend and WeChatHost, which
 * holds the requests the app hands to WeChat and delivers WeChat's answers back. Every test first
 * goes through signedIn, which signs in, stores the online settings and opens MainActivity. The
 * tests cover an order paid after one cancel and checked by its signature, a refused or missing
 * order that sends nothing, an order without a prepay id that falls back to a contact dialog, and
 * WeChatPayManager called directly. withBareBackend points the server property at a throwaway HTTP
 * server for one action and always points it back.
 */
package com.renvefen.wxkeyboad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.WeChatHost;
import com.renvefen.wxkeyboad.base.YCApplication;
import com.renvefen.wxkeyboad.model2.VersionInfo;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.WeChatPayManager;
import com.renvefen.wxkeyboad.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;


@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void buyVipPaysThroughWeChat() throws Exception {
        MainActivity main = signedIn("buyer");
        main.btnBuyVIP.performClick();
        // The progress text must appear on the click itself, before any looper time passes, and
        // must be gone once the request has reached WeChat.
        assertTrue(AppHost.texts(main).contains("正在创建订单"));
        // A one-slot array is needed because a lambda can only capture effectively final locals;
        // it lets the polling condition keep the bundle it found.
        Bundle[] sent = new Bundle[1];
        assertTrue(AppHost.runUntil(() -> (sent[0] = WeChatHost.nextRequest()) != null, 5000));
        assertFalse(AppHost.texts(main).contains("正在创建订单"));
        PayReq req = new PayReq();
        req.fromBundle(sent[0]);
        // Rebuilds the string the app signs: the fields in key-name order, joined as key=value
        // with &, and the API key appended last.
        String signed = "appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue + "&partnerid="
                + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp + "&key=YOUR_API_KEY";
        // The MD5 digest as 32 uppercase hex digits; %032X pads with zeros, so a digest whose
        // first byte is 0x00, which BigInteger drops, still gives 32 characters.
        assertEquals(String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))), req.sign);

        // WeChat's answer: a cancel changes nothing.
        WeChatHost.reply(WXPayEntryActivity.class, payResp(-2));
        // -2 is the SDK's user-cancel code; a short run gives any reaction time to show before the
        // success text is checked as absent.
        AppHost.run(300);
        assertFalse(AppHost.texts(main).contains("恭喜您已购买成功！"));

        // The order is marked paid on the backend before the success answer (errCode 0) is
        // delivered; the VIP tag turning visible is the sign that the app took the paid state.
        AppHost.server().markPaid(req.prepayId);
        WeChatHost.reply(WXPayEntryActivity.class, payResp(0));
        assertTrue(AppHost.runUntil(() -> main.ivVIPTag.getVisibility() == View.VISIBLE, 5000));
        assertTrue(AppHost.texts(main).contains("恭喜您已购买成功！"));
    }

    @Test
    public void failedOrderDismissesProgressWithMessage() {
        MainActivity main = signedIn("lost");
        // An expired token makes the backend refuse the order: the progress closes, its message
        // reaches a toast and no pay request is sent.
        PrefsUtils.put(main, "token", "expired");
        main.btnBuyVIP.performClick();
        assertTrue(AppHost.runUntil(() -> !AppHost.texts(main).contains("正在创建订单"), 5000));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, WeChatHost.nextRequest());

        // A backend that answers with 404 and no body.
        System.setProperty("wxkeyboad.server", AppHost.server().getHost() + "/gone");
        main.btnBuyVIP.performClick();
        assertTrue(AppHost.runUntil(() -> !AppHost.texts(main).contains("正在创建订单"), 5000));
        assertEquals(null, WeChatHost.nextRequest());
    }

    @Test
    public void orderWithoutPrepayIdOffersServiceContact() throws Exception {
        MainActivity main = signedIn("contact");
        // The bare backend answers every order with err 0 but empty data, so there is no prepay id
        // and the app shows the copy dialog instead of paying.
        withBareBackend(() -> main.btnBuyVIP.performClick(), () -> AppHost.texts(main).contains("复制微信号"));
        assertEquals("demo_service01", copyFromDialog(main));
        assertEquals(null, WeChatHost.nextRequest());
    }

    @Test
    public void payManagerSendsPrepayIdOrOffersNumber() throws Exception {
        MainActivity main = signedIn("manager");
        Map<String, String> order = new HashMap<>();
        order.put("payId", "1");
        new WeChatPayManager(main).pay(order);
        Bundle[] sent = new Bundle[1];
        assertTrue(AppHost.runUntil(() -> (sent[0] = WeChatHost.nextRequest()) != null, 5000));
        PayReq req = new PayReq();
        req.fromBundle(sent[0]);
        // The request carries the backend's prepay id, which starts with wx, and the progress
        // dialog must already be closed once it is sent.
        assertTrue(req.prepayId.startsWith("wx"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        withBareBackend(() -> new WeChatPayManager(main).pay(order), () -> AppHost.texts(main).contains("复制微信号"));
        // Called directly, the manager's dialog copies this number, not the service id that the
        // main screen's dialog copies.
        assertEquals("13800000000", copyFromDialog(main));
    }

    /** Runs the action against a backend whose orders carry no prepay id, until done holds. */
    private static void withBareBackend(Runnable action, BooleanSupplier done) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress below.
        HttpServer bare = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bare.createContext("/", exchange -> {
            // err 0 with an empty data object is a success that carries no prepay id.
            byte[] body = "{\"err\":0,\"msg\":\"\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        bare.start();
        System.setProperty("wxkeyboad.server", "http://127.0.0.1:" + bare.getAddress().getPort());
        try {
            action.run();
            assertTrue(AppHost.runUntil(done, 5000));
        } finally {
            // Runs even when the wait fails, so later tests reach the shared backend again;
            // stop(0) closes the server without waiting.
            System.setProperty("wxkeyboad.server", AppHost.server().getHost());
            bare.stop(0);
        }
    }

    /** Presses the dialog's only button and reads the clipboard. */
    private static String copyFromDialog(MainActivity main) {
        AppHost.tapDialog(main, 0);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the first item of the clipboard's primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Signs in on the backend stand-in as WeChat sign-in would, then opens the main screen. */
    static MainActivity signedIn(String code) {
        WeChatHost.install();
        // The screen counts as ready only once its ID label shows this text, built from the id the
        // sign-in returned.
        String shownId = "ID：" + AppHost.signIn(code).getString("id");
        // The online settings, as the splash screen stores them before it opens this screen.
        YCApplication.getInstance().setAppParam(new VersionInfo(AppHost.server().getAppParams(), YCApplication.getInstance()));
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        AppHost.runUntil(() -> shownId.contentEquals(main.tvID.getText()), 5000);
        return main;
    }

    private static PayResp payResp(int errCode) {
        // Only errCode is set; every other response field keeps its default.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
