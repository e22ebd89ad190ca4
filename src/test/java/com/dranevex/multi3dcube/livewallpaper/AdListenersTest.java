/*
 * Robolectric tests of the ad listener classes of HomeActivity and MainActivity. The native ad
 * listeners must bind only the activity's current NativeAd into its NativeAdLayout. The
 * interstitial listeners and the AdMob callbacks must raise the daily counters kept by
 * AdCounterPrefs and then start the next screen. Each interstitial test first clicks a navigation
 * button and then drives the listener methods by hand, as the ad library would call them.
 */
package com.dranevex.multi3dcube.livewallpaper;

import static com.dranevex.multi3dcube.livewallpaper.activity.HomeActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.listeners.HomeAdCallback;
import app.ads.listeners.HomeInterstitialAdListener;
import app.ads.listeners.HomeNativeAdListener;
import app.ads.listeners.MainAdCallback;
import app.ads.listeners.MainInterstitialAdListener;
import app.ads.listeners.MainNativeAdListener;
import app.ads.prefs.AdCounterPrefs;

import com.dranevex.multi3dcube.livewallpaper.activity.HomeActivity;
import com.dranevex.multi3dcube.livewallpaper.activity.MainActivity;
import com.dranevex.multi3dcube.livewallpaper.activity.SetPhotoActivity;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {

    /**
     * A bound ad means several things. The layout holds one inflated child and is visible. An
     * AdOptionsView is the first child of the ad choices container. The call to action view is
     * INVISIBLE. The ad is registered on the inflated child.
     */
    static void assertBound(NativeAdLayout layout, NativeAd ad) {
        assertEquals(1, layout.getChildCount());
        assertEquals(View.VISIBLE, layout.getVisibility());
        assertTrue(((LinearLayout) layout.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdOptionsView);
        assertEquals(View.INVISIBLE, layout.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(layout.getChildAt(0), ad.registeredView);
    }

    @Test
    public void loadedNativeAdIsBoundIntoAdUnitAndStaleOnesAreIgnored() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A NativeAd that is not the activity's own field counts as stale and leaves the layout
        // with no children.
        new HomeNativeAdListener(home).onAdLoaded(new NativeAd(home, "stale"));
        assertEquals(0, home.nativeAdLayout.getChildCount());
        // Only the activity's own nativeAd gets bound.
        new HomeNativeAdListener(home).onAdLoaded(home.nativeAd);
        assertBound(home.nativeAdLayout, home.nativeAd);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new MainNativeAdListener(main).onAdLoaded(main.nativeAd);
        assertBound(main.nativeAdLayout, main.nativeAd);
    }

    @Test
    public void homeInterstitialsRaiseTheirCountersAndLeadToMain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AdCounterPrefs counters = AdCounterPrefs.getInstance(home);
        home.findViewById(R.id.llstart).performClick();
        HomeInterstitialAdListener listener = new HomeInterstitialAdListener(home);
        // On the home screen, onAdLoaded alone raises the Facebook count from 0 to 1.
        listener.onAdLoaded(home.fbInterstitialAd);
        assertEquals(1, counters.getFbInterstitialCount());
        listener.onInterstitialDismissed(home.fbInterstitialAd);
        // Dismissing the interstitial is expected to start MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(home));

        HomeAdCallback adMob = new HomeAdCallback(home);
        // The test expects E to raise the AdMob count from 0 to 1 and c to start MainActivity.
        adMob.E();
        assertEquals(1, counters.getInterstitialCount());
        adMob.c();
        assertEquals(MainActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void mainInterstitialsRaiseTheirCountersAndLeadOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdCounterPrefs counters = AdCounterPrefs.getInstance(main);
        main.findViewById(R.id.ttsetPhoto).performClick();
        MainInterstitialAdListener listener = new MainInterstitialAdListener(main);
        listener.onAdLoaded(main.fbInterstitialAd);
        // After both load and display, the Facebook count is 1, not 2. displayedAdCount has
        // counted the single display.
        listener.onInterstitialDisplayed(main.fbInterstitialAd);
        assertEquals(1, counters.getFbInterstitialCount());
        assertEquals(1, main.displayedAdCount);
        listener.onInterstitialDismissed(main.fbInterstitialAd);
        // From the main screen, dismissal after the set photo click leads to SetPhotoActivity.
        assertEquals(SetPhotoActivity.class.getName(), nextStarted(main));

        MainAdCallback adMob = new MainAdCallback(main);
        adMob.E();
        assertEquals(1, counters.getInterstitialCount());
        adMob.c();
        // The AdMob callback on the main screen is expected to start SetBackGround, named here by
        // its full class name as a string.
        assertEquals("com.dranevex.multi3dcube.livewallpaper.activity.SetBackGround", nextStarted(main));
    }
}
