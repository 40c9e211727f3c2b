/*
 * A single test looks up the launcher activity in the app's manifest, starts it through
 * Robolectric with the real Application, and runs the main looper. It then draws the window's
 * decor view into a PNG file. writePng reuses AppTest.layOut to apply layout requests still
 * pending before drawing. Output names and folders come from the screenshot and screenshot.dir
 * system properties.
 */
package com.zalbedor.gz2003;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * "Start" the app: launches the manifest's launcher activity under Robolectric (through the real
 * Application) and writes a screenshot. Run with: mvn -q -Pstart test  (or mvn -q test -Dtest=StartApp).
 * Not matched by surefire's default includes, so a plain "mvn test" does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this test follows
        // whatever activity the manifest declares instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("launcher activity in manifest", launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The try block closes the controller once the screenshot is written, ending the activity.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, launch).setup()) {
            // Posted work such as first-frame tasks runs before the screenshot is taken.
            shadowOf(Looper.getMainLooper()).idle();
            // Without -Dscreenshot the file is named start.png.
            String out = System.getProperty("screenshot", "start.png");
            File png = writePng(c.get().getWindow().getDecorView(), out);
            System.out.println("Started " + cls.getName() + " (" + app.getClass().getName() + "), screenshot " + png);
        }
    }

    /** Draws a laid-out view into a PNG (needs @GraphicsMode(NATIVE) for real pixels). */
    static File writePng(View view, String name) throws Exception {
        // The size is read before layOut, which keeps the current bounds, so the bitmap matches
        // the laid-out view. A zero width or height would make createBitmap fail.
        int w = view.getWidth(), h = view.getHeight();
        AppTest.layOut(view);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // mkdirs also creates missing parent folders, and its result is ignored when the folder
        // already exists.
        dir.mkdirs();
        File out = new File(dir, name);
        try (OutputStream os = new FileOutputStream(out)) {
            // Quality 100 is ignored for lossless PNG; the try block closes the stream even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " " + w + "x" + h);
        return out;
    }
}
