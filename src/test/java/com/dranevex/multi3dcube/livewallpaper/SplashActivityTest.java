/*
 * Tests the daily ad counter reset done by SplashActivity. The AdMob and Facebook counters are
 * seeded to 4 and 3, and an ExpiredDate may be stored. The splash is then launched, and the
 * counters and the stored period end are read back.
 */
package com.dranevex.multi3dcube.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.ads.prefs.AdCounterPrefs;

import com.dranevex.multi3dcube.livewallpaper.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * An expiredDate of 0 writes no ExpiredDate, covering the case where no period was ever
     * started.
     */
    AdCounterPrefs launchWith(long expiredDate) {
        AdCounterPrefs counters = AdCounterPrefs.getInstance(RuntimeEnvironment.getApplication());
        counters.setInterstitialCount(4);
        counters.setFbInterstitialCount(3);
        if (expiredDate != 0) {
            counters.prefs.edit().putLong("ExpiredDate", expiredDate).commit();
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        return counters;
    }

    @Test
    public void resetsCountersWhenPeriodNeverSetOrEnded() {
        for (long expiredDate : new long[]{0, System.currentTimeMillis() - 1000}) {
            AdCounterPrefs counters = launchWith(expiredDate);
            assertEquals(0, counters.getInterstitialCount());
            assertEquals(0, counters.getFbInterstitialCount());
            // Time left until the new period end, measured a little after the splash stored it.
            long next = counters.prefs.getLong("ExpiredDate", 0) - System.currentTimeMillis();
            // Must lie in (23 h, 24 h]. For example, a period end of launch plus 86,400,000 ms,
            // read a few ms later, leaves just under 24 h, which is inside the range.
            assertTrue(next > 23 * 3600_000L && next <= 24 * 3600_000L);
        }
    }

    @Test
    public void keepsCountersWithinPeriod() {
        // One hour ahead, so the period is still running. Both counters and the stored end must
        // stay unchanged.
        long expiredDate = System.currentTimeMillis() + 3600_000L;
        AdCounterPrefs counters = launchWith(expiredDate);
        assertEquals(4, counters.getInterstitialCount());
        assertEquals(3, counters.getFbInterstitialCount());
        assertEquals(expiredDate, counters.prefs.getLong("ExpiredDate", 0));
    }
}
