/*
 * Robolectric tests of MainActivity. They cover copying the bundled photos to external storage
 * behind a progress dialog and the toast shown when storage is not mounted. They also cover the
 * set background, set photo and set wallpaper buttons. The photo buttons are tested with fresh and
 * used-up ad counters. photoDir and copyBundledPhotos are public static, so other test classes can
 * call them.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import static com.dranevex.multi3dcube.livewallpaper.activity.HomeActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;

import app.ads.prefs.AdCounterPrefs;

import com.dranevex.multi3dcube.livewallpaper.R;
import com.dranevex.multi3dcube.livewallpaper.services.LessonThreeWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The same PhotoCube/Photo folder under external storage from which BaseWallpaperService reads
     * box1.jpg to box6.jpg.
     */
    public static File photoDir() {
        return new File(Environment.getExternalStorageDirectory(), "PhotoCube/Photo");
    }

    /** Copies the bundled photos to external storage as MainActivity does at its first start. */
    public static void copyBundledPhotos() {
        // Storage must be mounted for the copy. Otherwise the start only shows a toast, as
        // withoutMountedStorageShowsToastAndCopiesNothing checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Sending AsyncTask work to a paused executor keeps the copy pending. This way the
        // progress dialog can be seen showing before runAll runs the copy.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity main = start();
        assertTrue(main.progressDialog.isShowing());
        executor.runAll();
        // Idling the main looper delivers the finished task's result on the main thread, which
        // closes the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void copiesBundledPhotosBehindProgressDialog() {
        copyBundledPhotos();
        // Six photos and a .nomedia file are expected in the folder.
        for (String name : new String[]{"box1.jpg", "box2.jpg", "box3.jpg", "box4.jpg", "box5.jpg", "box6.jpg", ".nomedia"}) {
            assertTrue(name, new File(photoDir(), name).exists());
        }
        // The exact byte count ties box6.jpg to the bundled asset, so a truncated or empty copy
        // fails the test.
        assertEquals(693, new File(photoDir(), "box6.jpg").length());
    }

    @Test
    public void withoutMountedStorageShowsToastAndCopiesNothing() {
        MainActivity main = start();
        // Without mounted storage, no progress dialog is built and no photo is copied.
        assertNull(main.progressDialog);
        assertFalse(new File(photoDir(), "box1.jpg").exists());
        assertEquals("Please, Insert External Storage To Install This App.. \n Relaunch The App..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setBackgroundOpensBackgroundScreen() {
        MainActivity main = start();
        // The set background button starts SetBackGround at once at AdMob counts of 0 and 4, and
        // also with no ad object.
        for (int count : new int[]{0, 4}) {
            AdCounterPrefs.getInstance(main).setInterstitialCount(count);
            main.findViewById(R.id.ttsetBackGround).performClick();
            assertEquals(SetBackGround.class.getName(), nextStarted(main));
        }
        AdCounterPrefs.getInstance(main).setInterstitialCount(0);
        main.interstitialAd = null;
        main.findViewById(R.id.ttsetBackGround).performClick();
        assertEquals(SetBackGround.class.getName(), nextStarted(main));
    }

    @Test
    public void setPhotoShowsLoadingDialogThenOpensPhotoScreenWhenAdFails() {
        MainActivity main = start();
        // Fresh counters make set photo show photoDialog and wait for the Facebook ad. Idling lets
        // the load fail, and SetPhotoActivity opens.
        main.findViewById(R.id.ttsetPhoto).performClick();
        assertTrue(main.photoDialog.isShowing());
        assertNull(nextStarted(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.photoDialog.isShowing());
        assertEquals(SetPhotoActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void setPhotoOpensPhotoScreenAtOnceWhenCountIsUsedUp() {
        MainActivity main = start();
        // A Facebook count of 4 skips the dialog, so photoDialog is never built and
        // SetPhotoActivity opens at once.
        AdCounterPrefs.getInstance(main).setFbInterstitialCount(4);
        main.findViewById(R.id.ttsetPhoto).performClick();
        assertNull(main.photoDialog);
        assertEquals(SetPhotoActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void setWallpaperAsksPreviewThenChooser() {
        MainActivity main = start();
        main.findViewById(R.id.ttsetWall).performClick();
        // The first click asks, for a result, for the live wallpaper preview of
        // LessonThreeWallpaperService.
        Intent preview = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(main, LessonThreeWallpaperService.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // With checkActivities on and only the chooser intent resolvable, the preview intent
        // cannot start. The second click then falls back to the live wallpaper chooser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "android";
        info.activityInfo.name = "Chooser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(chooser, info);
        main.findViewById(R.id.ttsetWall).performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
    }
}
