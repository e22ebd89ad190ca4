/*
 * Robolectric tests of HomeActivity. They cover the start button's ad gating, exiting only with
 * both storage permissions, the permission result handling, and the rate and privacy buttons. They
 * also cover the double back press that kills the process. A fresh activity is built before each
 * test, and nextStarted is shared with the other activity tests.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;

import app.ads.prefs.AdCounterPrefs;

import com.dranevex.multi3dcube.livewallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;

    HomeActivity home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start.
     * Returns the started class name, or null when nothing was started.
     */
    public static String nextStarted(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    void click(int id) {
        home.findViewById(id).performClick();
    }

    @Test
    public void startShowsLoadingDialogThenOpensMainWhenFacebookAdFails() {
        click(R.id.llstart);
        // With fresh counters, the start click shows the loading dialog and waits for the Facebook
        // interstitial instead of leaving at once.
        assertTrue(home.loadingDialog.isShowing());
        assertNull(nextStarted(home));
        // Idling the main looper runs the pending ad work, which fails under Robolectric. The
        // dialog then closes and MainActivity opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.loadingDialog.isShowing());
        assertEquals(MainActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void startOpensMainAtOnceWhenFacebookCountIsUsedUp() {
        AdCounterPrefs counters = AdCounterPrefs.getInstance(home);
        // A Facebook count of 4 skips the dialog. The loop checks this at AdMob counts of 0 and 4,
        // and the last step checks it with no AdMob ad object.
        counters.setFbInterstitialCount(4);
        for (int adMobCount : new int[]{0, 4}) {
            counters.setInterstitialCount(adMobCount);
            click(R.id.llstart);
            // No loading dialog is ever built on this path, so the field stays null.
            assertNull(home.loadingDialog);
            assertEquals(MainActivity.class.getName(), nextStarted(home));
        }
        counters.setInterstitialCount(0);
        home.interstitialAd = null;
        click(R.id.llstart);
        assertEquals(MainActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void exitFinishesOnlyWithBothStoragePermissions() {
        // Only READ is granted, so the album click must not finish. It instead requests just the
        // missing WRITE, with request code 2000.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        click(R.id.llalbum);
        assertFalse(home.isFinishing());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(2000, request.requestCode);
        assertArrayEquals(new String[]{WRITE}, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        click(R.id.llalbum);
        // With both permissions granted, the same click finishes the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void deniedPermissionsShowRationaleOrSettingsToast() {
        String[] permissions = {WRITE, READ};
        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED. With both denied and
        // no rationale to show, a toast points to settings and no alert appears.
        home.onRequestPermissionsResult(2000, permissions, new int[]{-1, -1});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once READ has a rationale, a partly denied result shows an alert. Its positive button
        // requests both permissions again after the looper runs.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        home.onRequestPermissionsResult(2000, permissions, new int[]{0, -1});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(permissions, shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void rateOpensStorePageOrShowsToastWithoutStore() {
        click(R.id.rate1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dranevex.multi3dcube.livewallpaper&hl=en", intent.getDataString());

        // checkActivities makes a start fail when no activity resolves the intent. The second rate
        // click then takes the no-store branch and shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.rate1);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyOpensPageOnlineAndToastsOffline() {
        click(R.id.prv1);
        assertEquals(NetViewActivity.class.getName(), nextStarted(home));

        // Clearing the active network makes the privacy click show a toast instead of starting
        // NetViewActivity.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.prv1);
        assertNull(nextStarted(home));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        home.onBackPressed();
        assertEquals("click BACK again to exit!", ShadowToast.getTextOfLatestToast());
        // 2001 ms is just past the two second window. The next press counts as a first press again
        // and must not kill the process, while the press right after it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        home.onBackPressed();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        home.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
