/*
 * Robolectric tests of the main screen's tools and the screens they open: keyboard install and
 * switch, sign mode, sharing, the service dialog, exiting on back, pages opened by class name, the
 * custom sign editor, the text converter and the help video. Most tests start from main() and step
 * the looper through AppHost. A recording proxy replaces the input method service through a static
 * field, and reset clears that field around every test. exitStatus turns System.exit into a
 * recorded status.
 */
package com.renvefen.wxkeyboad.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.AppHost;
import com.renvefen.wxkeyboad.R;
import com.renvefen.wxkeyboad.WeChatHost;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainToolsTest {
    /**
     * Name of the IInputMethodManager method that opening the picker reaches; the tests count it
     * in the recorded calls.
     */
    private static final String PICKER = "showInputMethodPickerFromClient";
    /**
     * Class whose static sServiceCache holds the service object that recordInputMethodService
     * replaces.
     */
    private static final String INVOKER = "android.view.inputmethod.IInputMethodManagerGlobalInvoker";

    /** The input method service a test records stays process-wide. */
    @Before
    @After
    public void reset() throws Exception {
        // Setting null both before and after means no test starts with a proxy, and a proxy left
        // by a test is dropped when it ends.
        ReflectionHelpers.setStaticField(Class.forName(INVOKER), "sServiceCache", null);
    }

    @Test
    public void keyboardButtonInstallsThenSwitches() throws Exception {
        // Recorded before main is launched, so every call main makes to the service lands in ime.
        List<String> ime = recordInputMethodService();
        MainActivity main = main();
        assertEquals("安装键盘", "" + main.btnAddKeyboard.getText());
        main.btnAddKeyboard.performClick();
        // With no keyboard enabled, the button reads install and opens the system's input method
        // settings.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, AppHost.nextStarted().getAction());

        // Enabled, another keyboard the default: the prompt, once.
        shadowOf((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(main.getPackageName(), "IMEService", "键盘", null)));
        // other/.Ime as default means this keyboard is enabled but not chosen. Resuming shows the
        // switch label plus a one-time prompt whose first button opens the picker once; a second
        // resume shows no prompt.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "other/.Ime");
        resume(main);
        assertEquals("切换键盘", "" + main.btnAddKeyboard.getText());
        assertTrue(shows(main, "安装键盘成功"));
        AppHost.tapDialog(main, 0);
        assertEquals(1, Collections.frequency(ime, PICKER));
        resume(main);
        assertFalse(shows(main, "安装键盘成功"));

        // With this app's IMEService as the default, the button opens the picker directly, which
        // brings the count to 2.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, main.getPackageName() + "/.IMEService");
        resume(main);
        main.btnAddKeyboard.performClick();
        assertEquals(2, Collections.frequency(ime, PICKER));
    }

    @Test
    public void signModeNeedsASignSetFromItsPrompt() {
        MainActivity main = main();
        // Normal mode is the default. Choosing sign mode with no sign saved prompts to set one and
        // leaves sign mode unselected until the editor has saved.
        assertTrue(main.ivNormalCheck.isSelected());
        main.layoutSignModel.performClick();
        assertTrue(shows(main, "签名模式需要您先设置签名"));
        AppHost.tapDialog(main, 0);
        assertFalse(main.ivSignCheck.isSelected());
        AddCustomSignAC editor = (AddCustomSignAC) AppHost.follow(1000);
        // Both fields are filled directly; confirming the save and resuming main makes it read
        // user_model 1. Switching back writes 0.
        editor.etDivide.setText("----");
        editor.etSign.setText("签名");
        click(editor.btnSave);
        AppHost.tapDialog(editor, 0);
        resume(main);
        assertTrue(main.ivSignCheck.isSelected());
        assertEquals(1, PrefsUtils.get(main, "user_model", 0));

        main.layoutNormalModel.performClick();
        resume(main);
        assertTrue(main.ivNormalCheck.isSelected());
        assertEquals(0, PrefsUtils.get(main, "user_model", 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // PNG thumbnails small enough for the SDK's check
    public void shareSendsCoverToFriendAndMomentsAndQrFromSheet() {
        // Without the WeChat package, sharing only toasts. After install, the looper runs 1000 ms
        // between shares.
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        main.btnShare.performClick();
        main.findViewById(R.id.btnShareFriend).performClick();
        assertEquals("请先安装微信客户端！", getTextOfLatestToast());

        WeChatHost.install();
        AppHost.run(1000);
        main.btnShare.performClick();
        main.findViewById(R.id.btnShareFriend).performClick();
        // Friend maps to WXSceneSession and Moments to WXSceneTimeline; both send the cover image,
        // compared by decoded width.
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared(main, R.mipmap.img_share_cover));
        AppHost.run(1000);
        main.btnShare.performClick();
        main.findViewById(R.id.btnShareWechat).performClick();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, shared(main, R.mipmap.img_share_cover));

        // handleShare is called directly; the first option of its dialog sends the QR code image
        // to a friend.
        main.handleShare();
        AppHost.tapDialog(main, 0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, shared(main, R.mipmap.img_qrcode));
    }

    @Test
    public void serviceDialogCopiesTheId() {
        MainActivity main = main();
        click(main.btnKefu);
        // The service dialog shows the id kefu_example, and its first button copies it to the
        // clipboard.
        assertTrue(shows(main, "kefu_example"));
        AppHost.tapDialog(main, 0);
        assertEquals("kefu_example", clipboard());
    }

    @Test
    public void backTwiceEndsTheApp() {
        MainActivity main = main();
        // The first back only toasts exit_tips and doesn't exit, hence -1; the very next back
        // exits with status 0.
        assertEquals(-1, exitStatus(() -> back(main)));
        assertEquals(main.getString(R.string.exit_tips), getTextOfLatestToast());
        assertEquals(0, exitStatus(() -> back(main)));
    }

    @Test
    public void pagesOpenSettingsAndSplashByClassName() {
        MainActivity main = main();
        // A bridge bound to main opens screens by the name after activity. SettingsActivity opens
        // with its title and finishes from btnClose.
        new JsBridge(main).webViewCallback("activity.SettingsActivity", null, null);
        SettingsActivity settings = (SettingsActivity) AppHost.follow(1000);
        assertEquals("设置", "" + settings.tvTitle.getText());
        settings.btnClose.performClick();
        assertTrue(settings.isFinishing());

        // follow runs twice: first to the splash, then to wherever it leads within 3000 ms.
        // Without a token that is login; once a token is saved it is main.
        new JsBridge(main).webViewCallback("activity.SplashActivity", null, null);
        AppHost.follow(1000);
        assertEquals(WXLoginActivity.class, AppHost.follow(3000).getClass());
        PrefsUtils.put(main, "token", "saved");
        new JsBridge(main).webViewCallback("activity.SplashActivity", null, null);
        AppHost.follow(1000);
        assertEquals(MainActivity.class, AppHost.follow(3000).getClass());
    }

    @Test
    public void pickedDividerAndSignAreMergedIntoCustomSign() {
        Context app = RuntimeEnvironment.getApplication();
        // The stored customSign starts with an unrelated font key, so the test can prove saving
        // merges divide and sign into it instead of replacing it.
        PrefsUtils.put(app, "customSign", "{\"font\":\"bold\"}");
        AddCustomSignAC editor = AppHost.launch(AddCustomSignAC.class, new Intent());
        click(editor.btnSave);
        assertEquals("请选择分割线", getTextOfLatestToast());
        // Expected texts come from the resource arrays the pick lists show: divide row 1 and sign
        // row 0.
        String divide = app.getResources().getStringArray(R.array.divide)[1];
        pick(editor, editor.btnDivide, SysDivideAc.class, 1);
        assertEquals(divide, "" + editor.etDivide.getText());
        click(editor.btnSave);
        assertEquals("请填写您的自定义签名", getTextOfLatestToast());

        String sign = app.getResources().getStringArray(R.array.sign)[0];
        pick(editor, editor.btnSign, AddSignAC.class, 0);
        assertEquals(sign, "" + editor.etSign.getText());
        // The counter shows the sign's length. It is red #ff3b30 while the save dialog still warns
        // the sign is under 40, and turns green #0bb955 once the sign is doubled.
        assertEquals("" + sign.length(), "" + editor.tvSignCount.getText());
        assertEquals(Color.parseColor("#ff3b30"), editor.tvSignCount.getCurrentTextColor());

        click(editor.btnSave);
        assertTrue(shows(editor, "少于40，确定要保存吗"));
        // With -1 the stored customSign stays exactly as it was; with 0 it is saved merged.
        AppHost.tapDialog(editor, -1);
        assertEquals("{\"font\":\"bold\"}", PrefsUtils.getString(app, "customSign"));
        click(editor.btnSave);
        AppHost.tapDialog(editor, 0);
        JSONObject saved = JSON.parseObject(PrefsUtils.getString(app, "customSign"));
        assertEquals("bold", saved.getString("font"));
        assertEquals(divide, saved.getString("divide"));
        assertEquals(sign, saved.getString("sign"));
        // Saving a sign doesn't switch modes, so user_model stays 0.
        assertEquals(0, PrefsUtils.get(app, "user_model", 0));

        // At double length the counter turns green, and saving goes straight to the success toast
        // with no confirmation.
        String longSign = sign + sign;
        editor.etSign.setText(longSign);
        assertEquals(Color.parseColor("#0bb955"), editor.tvSignCount.getCurrentTextColor());
        click(editor.btnSave);
        assertEquals("保存成功", getTextOfLatestToast());
        // A new editor reloads divider, sign and counter, including its colour, from the saved
        // customSign.
        AddCustomSignAC again = AppHost.launch(AddCustomSignAC.class, new Intent());
        assertEquals(divide, "" + again.etDivide.getText());
        assertEquals(longSign, "" + again.etSign.getText());
        assertEquals("" + longSign.length(), "" + again.tvSignCount.getText());
        assertEquals(Color.parseColor("#0bb955"), again.tvSignCount.getCurrentTextColor());
    }

    @Test
    public void convertsWithinQuotaThenAsks() {
        Context app = RuntimeEnvironment.getApplication();
        // maxFreeTimes 1 allows exactly one free conversion, and each one is counted in useTimes.
        PrefsUtils.put(app, "maxFreeTimes", 1);
        KSpeedActivity speed = AppHost.launch(KSpeedActivity.class, new Intent());
        click(speed.btnSave);
        assertEquals("请输入发朋友圈的内容", getTextOfLatestToast());

        speed.etDivide.setText("今天天气真好");
        click(speed.btnSave);
        AppHost.tapDialog(speed, 0);
        // The copied result begins with the first two characters reversed between U+202E and
        // U+202C: 今天 appears as 天今 inside the marks.
        assertTrue(clipboard().startsWith("\u202e天今\u202c"));
        assertEquals(1, PrefsUtils.get(app, "useTimes", 0));

        // With the quota used, the used-up dialog appears. A vipValidDate far ahead then lets the
        // conversion run without adding to useTimes, which stays 1.
        click(speed.btnSave);
        assertTrue(shows(speed, "您的免费次数已用完"));
        AppHost.tapDialog(speed, 0);
        PrefsUtils.put(app, "vipValidDate", "2099-01-01 00:00:00");
        // Text already holding the marks is turned back. The marks are dropped and the part
        // between them reversed, so a + (1+2)$ becomes a$)2+1(.
        speed.etDivide.setText("a\u202e(1+2)$\u202c");
        click(speed.btnSave);
        assertTrue(shows(speed, "文案已转换为不折叠"));
        assertEquals(1, PrefsUtils.get(app, "useTimes", 0));
        AppHost.tapDialog(speed, 0);
        assertEquals("a$)2+1(", clipboard());
    }

    @Test
    public void helpVideoPlaysItsUrlAndCloses() {
        String url = "https://media.example/video/speed_help_video.mp4";
        // A 60000 ms clip with no preparation delay. The rendering-start event at offset 1 lets
        // the player reach the playing state.
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(60000, 0);
        video.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), video);
        // The help button only starts VideoHelpActivity; the test launches that intent by hand,
        // here and again below.
        AppHost.launch(KSpeedActivity.class, new Intent()).btnVideoHelp.performClick();
        Intent started = AppHost.nextStarted();
        VideoHelpActivity help = AppHost.launch(VideoHelpActivity.class, started);
        // The display's part: the player's surface becomes available.
        help.videoView.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        assertTrue(AppHost.runUntil(() -> help.videoView.state == Jzvd.STATE_PLAYING, 5000));
        JZMediaSystem player = (JZMediaSystem) help.videoView.mediaInterface;
        assertEquals(DataSource.toDataSource(url), shadowOf(player.mediaPlayer).getDataSource());
        // In fullscreen, a volume key must not leave fullscreen; back returns to the normal screen
        // first, and only btnClose finishes.
        help.videoView.gotoScreenFullscreen();
        help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(Jzvd.SCREEN_FULLSCREEN, help.videoView.screen);
        back(help);
        assertEquals(Jzvd.SCREEN_NORMAL, help.videoView.screen);
        help.findViewById(R.id.btnClose).performClick();
        assertTrue(help.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(help); // as the system then does
        // After the pause of the finished activity, no Jzvd remains current.
        assertEquals(null, Jzvd.CURRENT_JZVD);

        // Same intent again, not in fullscreen this time, so a single back finishes it.
        VideoHelpActivity again = AppHost.launch(VideoHelpActivity.class, started);
        back(again);
        assertTrue(again.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(again);
    }

    /** The main screen with a token the stand-in does not know; waits for its answer. */
    private static MainActivity main() {
        // runUntil waits up to 5000 ms for the expired-login toast. Its result is ignored, so main
        // returns even if the toast never shows.
        MainActivity main = AppHost.launch(MainActivity.class, new Intent());
        AppHost.runUntil(() -> "登录已失效，请重新登录".equals(getTextOfLatestToast()), 5000);
        return main;
    }

    /**
     * True if any text AppHost.texts reports for the activity contains part as a substring.
     */
    private static boolean shows(Activity activity, String part) {
        return AppHost.texts(activity).stream().anyMatch(text -> text.contains(part));
    }

    /**
     * Reads item 0 of the primary clip. The "" + turns a null text into "null", and a missing clip
     * throws.
     */
    private static String clipboard() {
        Context app = RuntimeEnvironment.getApplication();
        return "" + ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText();
    }

    /**
     * The looper runs 100 ms after the tap, so posted work and dialogs are in place before the
     * asserts.
     */
    private static void click(View view) {
        view.performClick();
        AppHost.run(100);
    }

    /** Opens the list from its button, taps a row, and hands the list's result back to the editor. */
    private static void pick(AddCustomSignAC editor, View button, Class<? extends Activity> list, int row) {
        button.performClick();
        // The started intent is taken from the editor's shadow, and the list is launched from it
        // by hand. The tapped row also serves as the item id.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        Activity shown = AppHost.launch(list, started.intent);
        ((ListView) shown.findViewById(R.id.listView)).performItemClick(null, row, row);
        assertTrue(shown.isFinishing());
        // The list's result code and intent go back to the editor under the original request, as
        // if the system returned them.
        shadowOf(editor).receiveResult(started.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        AppHost.run(100);
    }

    /**
     * A pause followed by a resume through Instrumentation runs onPause and onResume, so checks
     * made on resume run again.
     */
    private static void resume(Activity activity) {
        AppHost.run(100);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.run(100);
    }

    /**
     * Only the key down is sent, with no key up.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Waits for the share request WeChat gets; checks its image is the given one, returns its scene. */
    private static int shared(Activity activity, int image) {
        // A one-element array lets the lambda keep the bundle it found. fromBundle rebuilds the
        // request, and the image is checked by decoded width.
        Bundle[] sent = new Bundle[1];
        assertTrue(AppHost.runUntil(() -> (sent[0] = WeChatHost.nextRequest()) != null, 5000));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(sent[0]);
        byte[] data = ((WXImageObject) req.message.mediaObject).imageData;
        assertEquals(BitmapFactory.decodeResource(activity.getResources(), image).getWidth(),
                BitmapFactory.decodeByteArray(data, 0, data.length).getWidth());
        return req.scene;
    }

    /** The system's side of the input method picker: records the calls the app makes to the service. */
    private static List<String> recordInputMethodService() throws Exception {
        List<String> calls = new ArrayList<>();
        Class<?> service = Class.forName("com.android.internal.view.IInputMethodManager");
        // Each call is recorded by method name. Primitive non-void returns get the type's default,
        // such as 0 or false; everything else gets null, so callers never unbox a null.
        Object proxy = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (p, method, args) -> {
            calls.add(method.getName());
            Class<?> type = method.getReturnType();
            return type.isPrimitive() && type != void.class ? ReflectionHelpers.defaultValueForType(type.getName()) : null;
        });
        // The proxy goes where INVOKER looks up the service; reset takes it out again.
        ReflectionHelpers.setStaticField(Class.forName(INVOKER), "sServiceCache", proxy);
        return calls;
    }

    /** Runs the action; the status it would end the process with, or -1. */
    @SuppressWarnings("removal")
    private static int exitStatus(Runnable action) {
        // The manager allows everything except exit, which records the code and throws so the JVM
        // keeps running. finally removes the manager, and -1 stays when the action never calls
        // exit.
        int[] status = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
        } catch (SecurityException ended) { // the process ends here
        } finally {
            System.setSecurityManager(null);
        }
        return status[0];
    }
}
