/*
 * Robolectric tests that drive IMEService as the system would. bringUp creates a focused EditText,
 * puts text on the clipboard, creates the service and starts its input and view. The tests then
 * tap history rows and keys and check the field text, the record list and the preferences the
 * service keeps. Each test runs in its own application and sets the preferences it needs with put
 * before or between taps.
 */
package com.renvefen.wxkeyboad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvefen.wxkeyboad.activity.MainActivity;
import com.renvefen.wxkeyboad.activity.SplashADActivity;
import com.renvefen.wxkeyboad.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IMEServiceTest {
    /**
     * The focused field whose input connection the service writes to; assertions read its text.
     */
    private EditText field;
    /**
     * Service under test. Its records, limitTipLayout, deleteTimer and button fields are read
     * directly, so they must be visible within the package.
     */
    private IMEService service;
    private View keyboard;

    /**
     * The saved list plus the new clip gives records with the clip first, and the list is saved
     * back as JSON. Tapping row 0 commits a conversion of the row: "好你" between U+202E and U+202C,
     * followed by "世界". It also raises useTimes from 0 to 1.
     */
    @Test
    public void historyRowCommitsConvertedTextAndCountsUse() {
        put("record", "[\"旧的\"]");
        bringUp("你好世界");
        assertEquals(Arrays.asList("你好世界", "旧的"), service.records);
        assertEquals("[\"你好世界\",\"旧的\"]", get("record", ""));
        tapRow(0, 0);
        assertEquals("\u202e好你\u202c世界", field.getText().toString());
        assertEquals(1, get("useTimes", 0));
        // Setting the clip after bringUp is enough: the service picks up the clipboard change
        // while running and puts it at the front of both the list and the saved JSON.
        clip("新的");
        assertEquals("新的", service.records.get(0));
        assertEquals("[\"新的\",\"你好世界\",\"旧的\"]", get("record", ""));
    }

    @Test
    public void signModeAddsDividerAndSign() {
        // user_model 1 makes a commit join the text, the divide and the sign with newlines, giving
        // "hi\n----\n" followed by the sign.
        put("user_model", 1);
        put("customSign", "{\"divide\":\"----\",\"sign\":\"张三\"}");
        bringUp("hi");
        tapRow(0, 0);
        assertEquals("hi\n----\n张三", field.getText().toString());
    }

    @Test
    public void usedUpQuotaShowsTipAndCommitsNothing() {
        put("maxFreeTimes", 2);
        put("rewardTimes", 1);
        put("useTimes", 3);
        bringUp("hi");
        // The tip stays hidden until a paste is attempted.
        assertEquals(View.GONE, service.limitTipLayout.getVisibility());
        tapRow(0, 0);
        assertEquals(View.VISIBLE, service.limitTipLayout.getVisibility());
        assertEquals("", field.getText().toString());
        assertEquals(3, get("useTimes", 0));
        // Cancel only hides the tip. The next tap shows it again, and confirm hides it and starts
        // MainActivity.
        service.cancelButton.performClick();
        assertEquals(View.GONE, service.limitTipLayout.getVisibility());
        tapRow(0, 0);
        service.confirmButton.performClick();
        assertEquals(View.GONE, service.limitTipLayout.getVisibility());
        Intent next = AppHost.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A service has no activity task of its own, so the start must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void vipIsNotCountedUntilItsDatePasses() {
        put("maxFreeTimes", 1);
        put("useTimes", 1);
        put("isForeverVIP", true);
        bringUp("hi");
        tapRow(0, 0);
        put("isForeverVIP", false);
        put("vipValidDate", "2099-01-01 00:00:00");
        tapRow(0, 0);
        assertEquals("hihi", field.getText().toString());
        assertEquals(1, get("useTimes", 0));
        put("vipValidDate", "2000-01-01 00:00:00");
        tapRow(0, 0);
        assertEquals(View.VISIBLE, service.limitTipLayout.getVisibility());
        assertEquals("hihi", field.getText().toString());
    }

    @Test
    public void deletedRowIsRemovedAndSaved() {
        put("record", "[\"a\",\"b\"]");
        bringUp("b");
        tapRow(0, R.id.btnDeleteRecord);
        assertEquals(Arrays.asList("b"), service.records);
        assertEquals("[\"b\"]", get("record", ""));
    }

    @Test
    public void keysCommitLettersAndShiftedSymbols() {
        bringUp("hi");
        // Labels are read left to right per row: the digit row, then the three letter rows.
        assertEquals("1234567890|qwertyuiop|asdfghjkl|zxcvbnm", labels(R.id.layoutSymbol) + "|" + labels(R.id.layoutLetter1)
                + "|" + labels(R.id.layoutLetter2) + "|" + labels(R.id.layoutLetter3));
        ViewGroup letters = keyboard.findViewById(R.id.layoutLetter1);
        ViewGroup symbols = keyboard.findViewById(R.id.layoutSymbol);
        // Shift toggles rather than acting once. The q key gives q; after shift, the next letter
        // key gives W and the 1 key gives !; a second shift turns it off, so the 2 key gives 2.
        letters.getChildAt(0).performClick();
        service.shiftKey.performClick();
        letters.getChildAt(1).performClick();
        symbols.getChildAt(0).performClick();
        service.shiftKey.performClick();
        symbols.getChildAt(1).performClick();
        assertEquals("qW!2", field.getText().toString());
    }

    @Test
    public void heldDeleteRepeatsUntilReleased() {
        bringUp("hi");
        // commitResultText writes straight to the field, giving eight characters to delete.
        service.commitResultText("abcdefgh");
        View delete = keyboard.findViewById(R.id.deleteKey);
        // A click deletes one character, leaving "abcdefg".
        delete.performClick();
        AppHost.run(50);
        assertEquals("abcdefg", field.getText().toString());
        // Holding down starts deleteTimer, which keeps deleting on the looper until at most four
        // characters remain.
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(AppHost.runUntil(() -> field.length() <= 4, 5000));
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Release must clear the timer. The 600 ms of looper time that follows then deletes
        // nothing more.
        assertNull(service.deleteTimer);
        int left = field.length();
        AppHost.run(600);
        assertEquals(left, field.length());
        // The system takes the gesture over (the keyboard is hidden, a parent intercepts).
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        assertNull(service.deleteTimer);
    }

    @Test
    public void everyOpenMainCountthPasteStartsSplashAd() {
        // With openMainCount 2, the first paste starts nothing and the second starts
        // SplashADActivity.
        put("openMainCount", 2);
        bringUp("hi");
        tapRow(0, 0);
        // nextStarted removes what it returns, so this null shows that the first tap started no
        // activity.
        assertNull(AppHost.nextStarted());
        tapRow(0, 0);
        Intent next = AppHost.nextStarted();
        assertEquals(SplashADActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The system's part: a focused text field with the clip copied, then the keyboard created, its
     * input started on the field's connection and its view created and shown.
     */
    private void bringUp(String text) {
        // The activity gets window focus first, as a foreground app would have, before the field
        // requests focus.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        clip(text);
        service = Robolectric.buildService(IMEService.class).create().get();
        EditorInfo info = new EditorInfo();
        // startInput binds the field's input connection, so text the service commits lands in
        // field.
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        // The input view is created before onStartInputView, the order in which the system calls
        // them.
        keyboard = service.onCreateInputView();
        service.onStartInputView(info, false);
    }

    /** Taps the history row at position, or its child view id, as the list shows it. */
    private void tapRow(int position, int id) {
        ListView list = keyboard.findViewById(R.id.lvRecord);
        // getView builds a fresh row from the adapter rather than the row on screen, so clicks go
        // to the listeners the adapter sets on it.
        View row = list.getAdapter().getView(position, null, list);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    private String labels(int rowId) {
        ViewGroup row = keyboard.findViewById(rowId);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Each child is cast to TextView, so every key in the row must be one.
            labels.append(((TextView) row.getChildAt(i)).getText());
        }
        return labels.toString();
    }

    private static void clip(String text) {
        Context app = RuntimeEnvironment.getApplication();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private static void put(String key, Object value) {
        // Writes through PrefsUtils into the current test's application, the same store the
        // service reads.
        PrefsUtils.put(RuntimeEnvironment.getApplication(), key, value);
    }

    private static Object get(String key, Object def) {
        return PrefsUtils.get(RuntimeEnvironment.getApplication(), key, def);
    }
}
