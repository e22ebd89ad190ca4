/*
 * Resolves the app's launcher intent through the package manager and builds that activity through
 * its lifecycle. It then advances the main looper by the splash delay and builds whatever activity
 * the splash started. It asserts that this activity is HomeActivity and that the splash is
 * finishing.
 */
package com.dranevex.multi3dcube.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as Android does: the manifest's launcher activity, then the splash's 3 s, then
 * the activity it hands on to. Prints the activity then in front.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    static Activity start(Intent intent) throws ClassNotFoundException {
        // Turns the intent's component class name into an Activity subclass, so any started screen
        // can be built. This fails with ClassNotFoundException or ClassCastException if the name
        // is not an Activity on the classpath.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // Moves the paused main looper's clock forward 3 s so the splash's delayed hand-off runs.
        // Before that, the splash has started nothing, and no next intent exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Activity front = start(shadowOf(splash).getNextStartedActivity());
        System.out.println("In front: " + front.getClass().getName());
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class, front.getClass());
    }
}
