/*
 * Runs the app's start-up path once under Robolectric. It starts the local API server, then builds
 * SplashScreenActivity with the package's launch intent. It moves the main looper one second on,
 * and builds whatever activity the splash started, passing it the splash's intent. It then prints
 * that activity's class name and every visible non-empty text, draws its decor view into a bitmap
 * and writes it as a PNG. The NATIVE graphics mode makes the drawing produce real pixels.
 */
package com.galsara.vehicleinformation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, as Android would: the manifest's launcher activity,
 * then, once the splash's second has passed, the screen it opens. Prints that screen and writes
 * its picture to target/screen.png. The API server's stand-in runs on a loopback port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer api = TestSupport.startApi();

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The activity class is named here directly; the launch intent is only passed to it as its
        // starting intent.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // If the splash waits longer than one second, next is null and the following line throws a
        // NullPointerException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // asSubclass throws a ClassCastException if the started class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity front = Robolectric.buildActivity(screen, next).setup().get();

        System.out.println("Screen in front: " + screen.getName());
        View root = front.getWindow().getDecorView();
        printTexts(root);

        // Android's createBitmap rejects a zero width or height, so the decor view must have been
        // laid out by setup().
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist
        // or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        // The server is stopped only when nothing above has thrown.
        api.stop();
    }

    /**
     * Walks the view tree depth first and skips a view that is not VISIBLE together with all its
     * children. Buttons and edit fields are TextViews too, so their text is printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
