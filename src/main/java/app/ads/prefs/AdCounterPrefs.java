package app.ads.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The daily ad counters, kept in the "TAG" preferences: the AdMob interstitial count and the
 * Facebook interstitial count. SplashActivity resets both when the 24 hour period has ended.
 */
public class AdCounterPrefs {

    public final SharedPreferences prefs;

    public AdCounterPrefs(Context context) {
        this.prefs = context.getSharedPreferences("TAG", Context.MODE_PRIVATE);
    }

    public static AdCounterPrefs getInstance(Context context) {
        return new AdCounterPrefs(context);
    }

    public int getInterstitialCount() {
        return prefs.getInt("InterstitialCount", 0);
    }

    public void setInterstitialCount(int count) {
        prefs.edit().putInt("InterstitialCount", count).commit();
    }

    public int getFbInterstitialCount() {
        return prefs.getInt("FbInterstitialCount", 0);
    }

    public void setFbInterstitialCount(int count) {
        prefs.edit().putInt("FbInterstitialCount", count).commit();
    }
}
