/*
 * Facebook interstitial listener for SetPhotoActivity that only logs loads, errors and dismissals.
 * It keeps no reference to the activity, so it never shows the ad or changes screens itself.
 */
package app.ads.listeners;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.dranevex.multi3dcube.livewallpaper.activity.SetPhotoActivity;

public class SetPhotoInterstitialAdListener implements InterstitialAdListener {
    public void onAdClicked(Ad ad) { }

    public void onAdLoaded(Ad ad) {
        Log.e("onAdLoaded", "onAdLoaded: ");
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("onError", "onError: ");
    }

    public void onInterstitialDisplayed(Ad ad) { }

    public void onInterstitialDismissed(Ad ad) {
        Log.e("onInterstitialDismissed", "onInterstitialDismissed: ");
    }

    public void onLoggingImpression(Ad ad) { }

    public SetPhotoInterstitialAdListener(SetPhotoActivity setPhotoActivity) { }
}
