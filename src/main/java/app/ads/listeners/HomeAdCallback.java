/*
 * Callback tied to a HomeActivity: E adds one to the interstitial count in AdCounterPrefs, and c
 * and s both send the user on through HomeActivity.openMainActivity.
 */
package app.ads.listeners;

import c.c.b.a.a.c_2;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;

import app.ads.prefs.AdCounterPrefs;

public class HomeAdCallback extends c_2 {

    public final HomeActivity activity;

    public void C() {}

    public void E() {
        // This reads, adds one and writes back to the shared preference; HomeStartClickListener
        // stops using interstitialAd once this count reaches 4.
        AdCounterPrefs.getInstance(activity.getApplicationContext()).setInterstitialCount(AdCounterPrefs.getInstance(activity.getApplicationContext()).getInterstitialCount() + 1);
    }

    public void c() {
        HomeActivity.openMainActivity(activity);
    }

    public void s(int i) {
        HomeActivity.openMainActivity(activity);
    }

    public HomeAdCallback(HomeActivity activity) {
        this.activity = activity;
    }
}
