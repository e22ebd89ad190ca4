/*
 * Shows a fullscreen splash layout, hands off to SplashToHomeRunnable after 3000 ms, and keeps a
 * 24 hour window for the ad counters stored through AdCounterPrefs. When the stored "ExpiredDate"
 * is zero or already past, both interstitial counters are reset to 0 and a new end time is
 * written; otherwise they are left as they are.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import b.b.c.h;

import app.ads.listeners.SplashToHomeRunnable;

import app.ads.prefs.AdCounterPrefs;

import com.facebook.ads.AdSettings;
import com.dranevex.multi3dcube.livewallpaper.R;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends h {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both are set before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashToHomeRunnable(this), 3000);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        // A stored 0 means no window has been started yet, so the counters are reset straight
        // away; a date one hour ahead returns early and keeps the current counts.
        if (AdCounterPrefs.getInstance(getApplicationContext()).prefs.getLong("ExpiredDate", 0) != 0) {
            if (AdCounterPrefs.getInstance(getApplicationContext()).prefs.getLong("ExpiredDate", 0) > System.currentTimeMillis()) {
                return;
            }
            getApplicationContext().getSharedPreferences("TAG", MODE_PRIVATE).edit().remove("ExpiredDate").commit();
        }
        // Reset the ad counters and start a new 24 hour period.
        AdCounterPrefs.getInstance(getApplicationContext()).setFbInterstitialCount(0);
        AdCounterPrefs.getInstance(getApplicationContext()).setInterstitialCount(0);
        AdCounterPrefs adCounterPrefs = AdCounterPrefs.getInstance(getApplicationContext());
        adCounterPrefs.prefs.edit().putLong("ExpiredDate", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(24)).commit();
    }
}
