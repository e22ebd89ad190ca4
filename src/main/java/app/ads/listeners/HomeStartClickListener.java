/*
 * Start-button handler that picks one of three paths using two counters in AdCounterPrefs. Under 4
 * Facebook interstitials it asks the activity to show one. Otherwise, under 4 of the other
 * interstitials, it shows interstitialAd when a() holds and starts MainActivity when it doesn't.
 * Past both limits it opens the main screen directly; for example, counts 4 and 2 take the middle
 * branch.
 */
package app.ads.listeners;

import android.content.Intent;
import android.view.View;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;
import com.dranevex.multi3dcube.livewallpaper.activity.MainActivity;

import app.ads.prefs.AdCounterPrefs;

public class HomeStartClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public void onClick(View view) {
        if (AdCounterPrefs.getInstance(activity.getApplicationContext()).getFbInterstitialCount() < 4) {
            activity.showInterstitialAd();
        } else if (AdCounterPrefs.getInstance(activity.getApplicationContext()).getInterstitialCount() < 4) {
            if (activity.interstitialAd == null || !activity.interstitialAd.a()) {
                // This starts MainActivity directly rather than through openMainActivity.
                activity.startActivity(new Intent(activity, MainActivity.class));
            } else {
                // HomeAdCallback, which counts and navigates, is passed through c before f is
                // called.
                activity.interstitialAd.c(new HomeAdCallback(activity));
                activity.interstitialAd.f();
            }
        } else {
            HomeActivity.openMainActivity(activity);
        }
    }

    public HomeStartClickListener(HomeActivity activity) {
        this.activity = activity;
    }
}
