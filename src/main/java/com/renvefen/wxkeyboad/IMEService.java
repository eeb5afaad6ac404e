/*
 * Runs the keyboard as an input method service: it loads the saved clipboard history in onCreate,
 * builds the key rows and history list in onCreateInputView, and adds new clipboard text to the
 * history both when the input view starts and when the clipboard changes. The records list is
 * shared with RecordListAdapter, so every change must be followed by notifyDataSetChanged and a
 * save to preferences. Key listeners, the delete timer and the candidate listener all call back
 * into this service to send or commit text through the current input connection.
 */
package com.renvefen.wxkeyboad;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renvefen.wxkeyboad.activity.KSpeedActivity;
import com.renvefen.wxkeyboad.adapter.RecordListAdapter;
import com.renvefen.wxkeyboad.util.PrefsUtils;
import com.renvefen.wxkeyboad.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The keyboard: the clipboard history above letter and symbol keys. The history is kept as a JSON
 * array under the "record" preference; clipboard text not yet in it goes to the top.
 */
public class IMEService extends InputMethodService implements ClipboardManager.OnPrimaryClipChangedListener, View.OnClickListener {
    /**
     * Bound to the main looper so that the delete timer, whose task runs on its own thread, can
     * post deletions back to the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The same list object is handed to recordAdapter, so adding to it here changes what the list
     * shows once notifyDataSetChanged is called.
     */
    List<String> records;
    RecordListAdapter recordAdapter;
    View shiftKey;
    View limitTipLayout;
    TextView limitTipText;
    Button confirmButton;
    Button cancelButton;
    /**
     * Created by createDeleteTimer; the delete key's touch listener is given this service and
     * reaches it from there.
     */
    Timer deleteTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Concatenating with an empty string turns whatever PrefsUtils.get returns into a String.
        String json = PrefsUtils.get(getApplicationContext(), "record", "") + "";
        // With nothing saved, the history starts as an empty, growable list; otherwise it is
        // parsed from the stored JSON array of strings.
        records = StringUtils.isEmpty(json) ? new ArrayList<String>() : JSON.parseArray(json, String.class);
        recordAdapter = new RecordListAdapter(records, this, new CandidateListener(this));
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).addPrimaryClipChangedListener(this);
    }

    @Override
    public void onDestroy() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(this);
        super.onDestroy();
    }

    @Override
    public View onCreateInputView() {
        // Inflated with a null root, because the input view has no parent until the service
        // attaches it.
        View view = getLayoutInflater().inflate(R.layout.keyboard_view, null);
        ((ListView) view.findViewById(R.id.lvRecord)).setAdapter(recordAdapter);
        // Each digit key is paired with the symbol at the same index, e.g. index 0 pairs '1' with
        // '!'. Both strings are 10 characters long, so every index is valid in both.
        addKeys(view.findViewById(R.id.layoutSymbol), "1234567890", "!@#$%^&*()");
        addKeys(view.findViewById(R.id.layoutLetter1), "qwertyuiop", null);
        addKeys(view.findViewById(R.id.layoutLetter2), "asdfghjkl", null);
        addKeys(view.findViewById(R.id.layoutLetter3), "zxcvbnm", null);
        shiftKey = view.findViewById(R.id.shiftKey);
        shiftKey.setOnClickListener(this);
        View deleteKey = view.findViewById(R.id.deleteKey);
        deleteKey.setOnClickListener(this);
        // The delete key has two listeners: onClick does the single delete on a tap, and the touch
        // listener handles holding the key.
        deleteKey.setOnTouchListener(new DeleteTouchListener(this));
        // The limit tip views are kept in fields because the candidate, cancel and confirm
        // listeners reach them through this service.
        limitTipLayout = view.findViewById(R.id.limitTipLayout);
        limitTipText = view.findViewById(R.id.limitTipText);
        confirmButton = view.findViewById(R.id.confirmButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        return view;
    }

    /**
     * One key per character of chars; with shiftedChars the keys are symbol keys.
     */
    private void addKeys(LinearLayout row, String chars, String shiftedChars) {
        for (int i = 0; i < chars.length(); i++) {
            // Inflated against the row so it gets the row's layout params, but not attached, since
            // addView does that below.
            TextView key = (TextView) getLayoutInflater().inflate(R.layout.keyboard_key, row, false);
            key.setText("" + chars.charAt(i));
            if (shiftedChars == null) {
                key.setOnClickListener(new LetterClickListener(this, chars, i));
            } else {
                key.setOnClickListener(new SymbolClickListener(this, shiftedChars, i, chars));
            }
            row.addView(key);
        }
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // Also catches clipboard text copied while the keyboard was hidden.
        addClipText();
    }

    @Override
    public void onPrimaryClipChanged() {
        addClipText();
    }

    private void addClipText() {
        ClipData data = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (data == null) {
            return;
        }
        // Only the first clip item is read; coerceToText gives text even when the item holds a URI
        // or an intent.
        String str = data.getItemAt(0).coerceToText(this).toString();
        // Text already in the history is skipped and keeps its old place: with records ["b", "a"]
        // and "a" copied again, the list stays ["b", "a"].
        if (StringUtils.isEmpty(str) || records.contains(str)) {
            return;
        }
        // Newest entries go to index 0, so the list shows the newest first.
        records.add(0, str);
        recordAdapter.notifyDataSetChanged();
        // The whole list is serialized again on every addition.
        PrefsUtils.put(getApplicationContext(), "record", JSON.toJSONString(records));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shiftKey:
                // Each tap flips the shift key's selected state, e.g. unselected becomes selected.
                view.setSelected(!view.isSelected());
                break;
            case R.id.deleteKey:
                deleteText();
                break;
        }
    }

    void deleteText() {
        // Sends a DEL key down and up to the current editor, which removes one character before
        // the cursor.
        sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
    }

    /**
     * While the delete key is held, deletes again every 100 ms after the first 500 ms; the tap
     * itself deletes through onClick.
     */
    void createDeleteTimer() {
        deleteTimer = new Timer();
        // The first repeat comes 500 ms after scheduling and the next ones every 100 ms after
        // that, at 600, 700 ms and so on, until the timer is cancelled.
        deleteTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run runs on the timer's thread, so the deletion is posted to the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deleteText();
                    }
                });
            }
        }, 500, 100);
    }

    void commitResultText(String text) {
        // A cursor position of 1 puts the cursor just after the committed text.
        getCurrentInputConnection().commitText(text, 1);
    }

    /**
     * 原文模式: the same conversion as KSpeedActivity.
     */
    String convertText(String str) {
        return KSpeedActivity.convertBidiText(str);
    }

    /**
     * 签名模式: the text, then the custom sign's divider and sign, each on its own line.
     */
    String convertTextForUserModel(String str) {
        // The customSign preference is a JSON object with "divide" and "sign" keys; e.g. str "hi",
        // divide "--" and sign "x" give "hi\n--\nx".
        JSONObject jsonObject = JSON.parseObject(PrefsUtils.get(getApplicationContext(), "customSign", "") + "");
        return str + "\n" + jsonObject.getString("divide") + "\n" + jsonObject.getString("sign");
    }
}
