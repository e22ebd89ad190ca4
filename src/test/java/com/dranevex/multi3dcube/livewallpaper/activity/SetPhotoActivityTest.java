/*
 * Exercises the photo-slot screen and its crop step through Robolectric. The steps pass state
 * through AppController's static fields: a change button sets layoutMode to its slot number, a
 * gallery pick fills selectedBitmap and opens CropActivity, and saving the crop writes that slot's
 * box file and returns to SetPhotoActivity. The read-storage permission request uses request code
 * 1 and the gallery pick uses code 2. Those static fields persist between tests, so the tests that
 * read them set or snapshot them first.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import static com.dranevex.multi3dcube.livewallpaper.activity.HomeActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ImageView;

import com.dranevex.multi3dcube.livewallpaper.AppController;
import com.dranevex.multi3dcube.livewallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SetPhotoActivityTest {

    /**
     * Ids of the six slot image views, ordered slot 1 to 6.
     */
    static final int[] BACK_IMAGES = {R.id.img_back1, R.id.img_back2, R.id.img_back3, R.id.img_back4, R.id.img_back5, R.id.img_back6};

    static SetPhotoActivity start() {
        return Robolectric.buildActivity(SetPhotoActivity.class).setup().get();
    }

    @Test
    public void showsTheSixSavedPhotos() {
        // Puts the bundled photos into the photo directory first, so every slot has a file to
        // display.
        MainActivityTest.copyBundledPhotos();
        SetPhotoActivity screen = start();
        for (int id : BACK_IMAGES) {
            assertNotNull(((ImageView) screen.findViewById(id)).getDrawable());
        }
    }

    @Test
    public void changeButtonAsksReadPermissionThenPicksFromGallery() {
        SetPhotoActivity screen = start();
        // The read permission is not granted yet, so the click starts a permission request with
        // code 1 and not the gallery. Robolectric records that request both as the last requested
        // permission and as a started REQUEST_PERMISSIONS intent.
        screen.findViewById(R.id.btn_change4).performClick();
        assertEquals(4, AppController.layoutMode);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        // -1 is PERMISSION_DENIED, so no gallery intent may follow. The 0 passed next is
        // PERMISSION_GRANTED and leads to the pick with request code 2.
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1});
        assertNull(shadowOf(screen).getNextStartedActivityForResult());

        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);

        // Once the app holds the permission, a click skips the request and starts the pick
        // directly. It still uses request code 2, now for slot 2.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.btn_change2).performClick();
        assertEquals(2, AppController.layoutMode);
        assertEquals(2, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void pickOpensCropWithThePickedImage() {
        SetPhotoActivity screen = start();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes a real 40x30 JPEG, so the content resolver serves decodable bytes for the picked
        // Uri.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // Cleared first, so the non-null check below shows that the result handler decoded the
        // picked image.
        AppController.selectedBitmap = null;
        screen.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(AppController.selectedBitmap);
        assertEquals(CropActivity.class.getName(), nextStarted(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelledPickChangesNothing() {
        SetPhotoActivity screen = start();
        Bitmap before = AppController.selectedBitmap;
        // A cancelled result with null data must leave selectedBitmap unchanged, start nothing and
        // keep the screen open.
        screen.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertSame(before, AppController.selectedBitmap);
        assertNull(nextStarted(screen));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cropIsSavedIntoTheChosenSlot() {
        MainActivityTest.copyBundledPhotos();
        // Chooses slot 3 and a solid green 50x50 bitmap as the image to crop. Both are set
        // directly on AppController instead of through a gallery pick.
        AppController.layoutMode = 3;
        AppController.selectedBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        AppController.selectedBitmap.eraseColor(0xFF00FF00);
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        // Saving must finish CropActivity and reopen SetPhotoActivity. The written box3.jpg is
        // checked after the screen restarts.
        crop.findViewById(R.id.ivSave).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(SetPhotoActivity.class.getName(), nextStarted(crop));

        SetPhotoActivity screen = start();
        Bitmap saved = BitmapFactory.decodeFile(new File(MainActivityTest.photoDir(), "box3.jpg").getPath());
        // JPEG is lossy, so the centre pixel is checked against thresholds (green above 250, red
        // below 5) and not for exact equality.
        assertTrue(Color.green(saved.getPixel(25, 25)) > 250 && Color.red(saved.getPixel(25, 25)) < 5);
        // The slot-3 view must show the very bitmap held in AppController, not a copy decoded from
        // the file, hence assertSame.
        assertSame(AppController.selectedBitmap, ((android.graphics.drawable.BitmapDrawable) ((ImageView) screen.findViewById(R.id.img_back3)).getDrawable()).getBitmap());
        // The "true" value of "boxchange" is the flag the wallpaper engine reads to reload changed
        // photos, as the service test shows.
        assertEquals("true", screen.prefs.getString("boxchange", null));
        assertFalse(AppController.photoSelected);
    }
}
