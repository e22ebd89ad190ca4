/*
 * Facebook interstitial listener for MainActivity that follows the home screen's flow but ends in
 * SetPhotoActivity. A load raises the shared Facebook interstitial count and, 1.5 seconds later,
 * shows the ad and closes photoDialog. An error closes the dialog and starts SetPhotoActivity at
 * once, and a dismissal starts it as well. Each display adds one to the activity's
 * displayedAdCount.
 */
package app.ads.listeners;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dranevex.multi3dcube.livewallpaper.activity.MainActivity;
import com.dranevex.multi3dcube.livewallpaper.activity.SetPhotoActivity;

import app.ads.prefs.AdCounterPrefs;

public class MainInterstitialAdListener implements InterstitialAdListener {

    public final MainActivity activity;

    public void onAdClicked(Ad ad) {}

    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded", "onAdLoaded: ");
        // The counter rises on load; displayedAdCount rises only when the ad is actually displayed.
        AdCounterPrefs.getInstance(activity.getApplicationContext()).setFbInterstitialCount(AdCounterPrefs.getInstance(activity.getApplicationContext()).getFbInterstitialCount() + 1);
        // photoDialog stays up during the delay; the runnable checks fbInterstitialAd again
        // because the field can be cleared or replaced in the meantime.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (activity.fbInterstitialAd != null && activity.fbInterstitialAd.isAdLoaded()) {
                    activity.fbInterstitialAd.show();
                }
                if (activity.photoDialog != null && activity.photoDialog.isShowing()) {
                    activity.photoDialog.dismiss();
                }
            }
        }, 1500);
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("onError", "onError: ");
        if (activity.photoDialog != null && activity.photoDialog.isShowing()) {
            activity.photoDialog.dismiss();
        }
        // SetPhotoActivity is started even though no ad was shown, so a failed load doesn't stop
        // the user from moving on.
        activity.startActivity(new Intent(activity, SetPhotoActivity.class));
    }

    public void onInterstitialDisplayed(Ad ad) { activity.displayedAdCount++; }

    public void onInterstitialDismissed(Ad ad) {
        Log.e("onInterstitialDismissed", "onInterstitialDismissed: ");
        // MainActivity is not finished here, so it stays on the back stack under SetPhotoActivity.
        activity.startActivity(new Intent(activity, SetPhotoActivity.class));
    }

    public void onLoggingImpression(Ad ad) { }

    public MainInterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
