/*
 * Base class for the Robolectric screen tests. It starts activities through their full lifecycle
 * and then runs the main looper's tasks over two simulated seconds. It also reads the app's
 * preferences and takes the intent a screen started, so the next screen can be launched with that
 * same intent.
 */
package com.ValneLia.PeriodicTable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts screens the way the app starts them and follows the intents they send. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected static void idle() {
        // Two seconds is enough to run delayed posts such as the splash's 1500 ms start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume, so click listeners are ready.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static Intent next(Activity from) {
        // Removes the intent from Robolectric's queue, so each call returns the next one, or null
        // when there is none.
        return shadowOf(from).getNextStartedActivity();
    }

    /** The next screen that {@code from} started, which must be {@code screen}, started in turn. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = next(from);
        // Fails the test if the intent points at another screen, before anything is started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }
}
