/*
 * Builds FdPortalActivity up to the resumed state and drains the main looper five times. It then
 * walks the decor view tree to print the visible texts. Finally it lays the tree out at a fixed
 * pixel size and draws it into an ARGB bitmap written out as PNG.
 */
package com.taobao.selvodor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.selvodor.activity.FdPortalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: runs the launcher FdPortalActivity under Robolectric (the host),
 * with the stand-ins of stubs/, prints the texts its first screen shows and saves a screenshot
 * to target/start-screen.png. Not a test (no *Test name): run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        FdPortalActivity activity = Robolectric.buildActivity(FdPortalActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("---- " + activity.getClass().getSimpleName() + " shows:");
        printTexts(root);
        // 720 by 1280 pixels is the configured w360dp-h640dp screen at xhdpi, where one dp is 2
        // pixels (360 × 2 = 720, 640 × 2 = 1280). The capture therefore covers the whole
        // configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If the target directory does not exist,
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: " + file.getAbsolutePath());
    }

    /**
     * A depth-first walk in child index order. A view that is not VISIBLE is skipped together with
     * its whole subtree. Each TextView's text is trimmed and printed unless it is blank, which
     * includes subclasses such as Button and EditText.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
