/*
 * Facebook interstitial listener for HomeActivity that counts each loaded ad, shows it 1.5 seconds
 * later and then leads on to the main screen. On load it raises the Facebook interstitial count in
 * AdCounterPrefs and schedules the show. On error or on dismissal it calls
 * HomeActivity.openMainActivity, so the user moves on whether or not an ad appears. It works on
 * the activity's fbInterstitialAd and loadingDialog fields.
 */
package app.ads.listeners;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;

import app.ads.prefs.AdCounterPrefs;

public class HomeInterstitialAdListener implements InterstitialAdListener {

    public final HomeActivity activity;

    public void onAdClicked(Ad ad) {}

    public void onAdLoaded(Ad ad) {
        // The count rises on load, not on display; HomeStartClickListener stops asking for
        // Facebook interstitials once it reaches 4.
        AdCounterPrefs.getInstance(activity.getApplicationContext()).setFbInterstitialCount(AdCounterPrefs.getInstance(activity.getApplicationContext()).getFbInterstitialCount() + 1);
        Log.e("onAdLoaded", "onAdLoaded: ");
        // The Handler posts to the current thread's looper, and the loading dialog stays up during
        // the 1500 ms delay.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Both fields are checked again because the activity may have changed or cleared
                // them during the delay.
                if (activity.fbInterstitialAd != null && activity.fbInterstitialAd.isAdLoaded()) {
                    activity.fbInterstitialAd.show();
                }
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
            }
        }, 1500);
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("onError", "onError: ");
        // The dialog is closed before navigating so it isn't left over the activity.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        HomeActivity.openMainActivity(activity);
    }

    public void onInterstitialDisplayed(Ad ad) { }

    public void onInterstitialDismissed(Ad ad) {
        Log.e("onInterstitialDismissed", "onInterstitialDismissed: ");
        HomeActivity.openMainActivity(activity);
    }

    public void onLoggingImpression(Ad ad) { }

    public HomeInterstitialAdListener(HomeActivity activity) {
        this.activity = activity;
    }
}
