/*
 * Tests CropActivity, which takes its image from the static AppController.selectedBitmap and
 * leaves the saved crop there. One test rotates and saves an 80 by 60 image. The other starts with
 * no image and checks that saving does nothing, and that only the back button closes the screen.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import static com.dranevex.multi3dcube.livewallpaper.activity.HomeActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dranevex.multi3dcube.livewallpaper.AppController;
import com.dranevex.multi3dcube.livewallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

    @Test
    public void rotateTurnsTheImageAndSaveHandsOnTheSquareCrop() {
        Bitmap picked = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        // Static state read by the activity when it starts, so it is set before the activity is
        // built.
        AppController.selectedBitmap = picked;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        assertSame(picked, crop.cropView.bitmap);

        crop.findViewById(R.id.ivRotate).performClick();
        // A quarter turn swaps the sides, so 80 by 60 becomes 60 by 80.
        assertEquals(60, crop.cropView.bitmap.getWidth());
        assertEquals(80, crop.cropView.bitmap.getHeight());

        crop.findViewById(R.id.ivSave).performClick();
        // The saved crop is square, with a side equal to the shorter side, 60. The test also
        // expects sourceType 1 and photoSelected to be set.
        assertEquals(60, AppController.selectedBitmap.getWidth());
        assertEquals(60, AppController.selectedBitmap.getHeight());
        assertEquals(1, AppController.sourceType);
        assertTrue(AppController.photoSelected);
    }

    @Test
    public void cropThatYieldsNothingKeepsTheScreenUntilBack() {
        AppController.selectedBitmap = null;
        CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
        crop.findViewById(R.id.ivSave).performClick();
        // With no image, save starts nothing and the activity stays open.
        assertNull(nextStarted(crop));
        assertFalse(crop.isFinishing());
        crop.findViewById(R.id.Iv_back_creation).performClick();
        assertTrue(crop.isFinishing());
    }
}
