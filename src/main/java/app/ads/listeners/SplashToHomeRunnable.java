/*
 * Runnable that moves from the splash screen to HomeActivity.
 */
package app.ads.listeners;

import android.content.Intent;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;
import com.dranevex.multi3dcube.livewallpaper.activity.SplashActivity;

public class SplashToHomeRunnable implements Runnable {

    public final SplashActivity activity;

    public void run() {
        activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
        // Finishing after the start removes the splash from the back stack, so Back from
        // HomeActivity doesn't return to it.
        activity.finish();
    }

    public SplashToHomeRunnable(SplashActivity splashActivity) { this.activity = splashActivity; }
}
