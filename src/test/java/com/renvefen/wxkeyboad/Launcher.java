package com.renvefen.wxkeyboad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renvefen.wxkeyboad.activity.SplashADActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start (see README): does the host's part and no more. It launches SplashADActivity as the
 * home screen would, runs the main looper until the app moves on, and prints each screen reached
 * (class and visible texts), saving a PNG of each under target/screens. Not part of the default
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws IOException {
        AppHost.server();
        Activity screen = AppHost.launch(SplashADActivity.class, new Intent(Intent.ACTION_MAIN));
        for (int i = 1; screen != null && i <= 5; i++) {
            show(i, screen);
            screen = AppHost.follow(5000);
        }
    }

    private static void show(int index, Activity screen) throws IOException {
        AppHost.run(300);
        System.out.println("== screen " + index + ": " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("   " + text);
        }
        View root = screen.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + index + "-" + screen.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   (" + file + ")");
        }
    }
}
