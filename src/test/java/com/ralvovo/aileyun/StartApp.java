package com.ralvovo.aileyun;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the stand-in API server and points the app at it, runs the
 * app under Robolectric from its launcher, as a new user, prints the screen it ends on with its
 * visible texts and writes a screenshot.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        System.out.println("Stand-in API server: " + AppDriver.startServer().url());
        Activity activity = AppDriver.launch();
        View root = activity.getWindow().getDecorView();
        System.out.println("Activity shown: " + activity.getClass().getName());
        for (String text : AppDriver.visibleTexts(root)) {
            System.out.println("  text: " + text);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
