/*
 * Callback tied to MainActivity: E adds one to the interstitial count, c and s both call
 * openSetBackground, and C does nothing.
 */
package app.ads.listeners;

import c.c.b.a.a.c_2;

import com.dranevex.multi3dcube.livewallpaper.activity.MainActivity;

import app.ads.prefs.AdCounterPrefs;

public class MainAdCallback extends c_2 {

    public final MainActivity activity;

    public MainAdCallback(MainActivity mainActivity) { this.activity = mainActivity; }

    public void C() { }

    public void E() {
        // It shares this count with HomeAdCallback, so ads counted on either screen add to the
        // same limit that HomeStartClickListener checks.
        AdCounterPrefs.getInstance(activity.getApplicationContext()).setInterstitialCount(AdCounterPrefs.getInstance(activity.getApplicationContext()).getInterstitialCount() + 1);
    }

    public void c() { this.activity.openSetBackground(); }

    public void s(int i) { this.activity.openSetBackground(); }
}
