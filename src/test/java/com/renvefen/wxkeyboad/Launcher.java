/*
 * Drives the app from its launcher entry under Robolectric with native graphics. start launches
 * the splash activity, then alternates show and AppHost.follow for at most five screens. show
 * prints each screen's texts and saves a PNG of its decor view; follow waits for the next
 * activity. Then keyboard builds a throwaway activity holding a focused EditText with text on the
 * clipboard, and binds IMEService to that field through the service's own input method interface.
 * Everything goes to standard output and files, and nothing is asserted.
 */
package com.renvefen.wxkeyboad;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renvefen.wxkeyboad.activity.SplashADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start (see README): does the host's part and no more. It launches SplashADActivity as the
 * home screen would, runs the main looper until the app moves on, and prints each screen reached
 * (class and visible texts), saving a PNG of each under target/screens. Then it brings the
 * keyboard up on a text field as the system does and prints its keys and history. Not part of the
 * default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws IOException {
        // Called first with its result dropped, so whatever it prepares exists before the splash
        // activity starts.
        AppHost.server();
        Activity screen = AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
        // The loop ends after screen 5 or as soon as follow yields null within its 8000 ms wait,
        // whichever comes first.
        for (int i = 1; screen != null && i <= 5; i++) {
            show(i, screen);
            screen = AppHost.follow(8000);
        }
        keyboard();
    }

    /** A focused text field with a copied text; the keyboard created, started on it and shown. */
    private static void keyboard() {
        // The activity is set up fully and given window focus, like a real foreground screen,
        // before the field is placed in it and focused.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText field = new EditText(activity);
        activity.setContentView(field);
        field.requestFocus();
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("text", "这是一段复制的朋友圈长文案"));
        // The service is created directly rather than bound by the system. startInput gets the
        // field's own InputConnection, so anything the keyboard commits goes into this EditText.
        // onCreateInputView is called before onStartInputView, the order the system uses.
        IMEService service = Robolectric.buildService(IMEService.class).create().get();
        EditorInfo info = new EditorInfo();
        service.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(info), info);
        View view = service.onCreateInputView();
        service.onStartInputView(info, false);
        System.out.println("== keyboard: " + IMEService.class.getName());
        System.out.println("   history: " + service.records);
        // Rows are the children of lvRecord's parent; the loop starts at 1, so the first child is
        // never printed as keys.
        ViewGroup rows = (ViewGroup) view.findViewById(R.id.lvRecord).getParent();
        for (int i = 1; i < rows.getChildCount(); i++) {
            System.out.println("   keys:" + labels(rows.getChildAt(i)));
        }
    }

    /**
     * Walks the tree depth first and joins the text of every TextView, each prefixed by a space. A
     * TextView's own children are not searched, so a Button yields just its label; any other
     * non-group view yields an empty string. Example: a row holding buttons "a" and "b" gives " a
     * b".
     */
    private static String labels(View view) {
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        String labels = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            labels += labels(((ViewGroup) view).getChildAt(i));
        }
        return labels;
    }

    private static void show(int index, Activity screen) throws IOException {
        AppHost.run(300);
        System.out.println("== screen " + index + ": " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("   " + text);
        }
        View root = screen.getWindow().getDecorView();
        // run(300) in show lets posted layout settle first. The PNG is written only once the decor
        // view has a non-zero size, since Bitmap.createBitmap rejects a zero width or height.
        // Names follow index-SimpleName.png, so a rerun overwrites the same files.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + index + "-" + screen.getClass().getSimpleName() + ".png");
            // mkdirs resolves target/screens against the working directory and its result is
            // ignored; if the directory still can't be made, the FileOutputStream below fails.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file + ")");
        }
    }
}
