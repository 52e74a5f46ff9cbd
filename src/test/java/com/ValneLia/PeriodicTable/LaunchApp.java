/*
 * Starts the app the way a device launcher does, but as a Robolectric test with no assertions. It
 * resolves the launcher activity from the manifest and waits long enough for the splash's delayed
 * start. It then builds the screen the splash opened, lets it settle, and dumps its visible text
 * and pixels. Landscape 1280 × 800 dp sets the layout size. NATIVE graphics makes draw render real
 * pixels into the bitmap.
 */
package com.ValneLia.PeriodicTable;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android's launcher would: the manifest's MAIN/LAUNCHER activity, then the
 * screen it opens. Prints the visible text of that screen and saves it as target/screen.png.
 * Run it with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry. With no such entry this is null and the next
        // line throws.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The activity class named in the intent is loaded by name and checked to be an Activity
        // subclass.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // Three simulated seconds, more than the splash's 1500 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // Null if the splash started nothing, for example when it shows its exit question instead.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Runs tasks the opened screen posted while starting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = top.getWindow().getDecorView();
        printText(screen);
        // Sized from the laid-out decor view. A zero width or height would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printText(View view) {
        // Prints only visible, non-empty text, depth-first. Buttons count too, since they are
        // TextViews.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
