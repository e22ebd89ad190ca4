/*
 * Renders the wallpaper engine into an in-memory bitmap and samples pixels to check what it draws:
 * the background chosen in SetBackGround and the saved photos. It then replaces box1.jpg on disk.
 * A surface change alone still shows the old image. After "boxchange" is set to "true", the next
 * surface change reloads the file and resets the flag to "false".
 */
package com.dranevex.multi3dcube.livewallpaper.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.widget.ImageView;

import com.dranevex.multi3dcube.livewallpaper.R;
import com.dranevex.multi3dcube.livewallpaper.activity.MainActivityTest;
import com.dranevex.multi3dcube.livewallpaper.activity.SetBackGround;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import c.d.a.a.b.BaseWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class LessonThreeWallpaperServiceTest {

    /** A surface whose canvas draws into a bitmap. */
    static class BitmapSurface implements SurfaceHolder {
        /**
         * The 300x600 size matches getSurfaceFrame and the size passed to onSurfaceChanged, so
         * sampled points such as (250, 350) lie inside the drawn area.
         */
        final Bitmap bitmap = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);

        /**
         * Each lock returns a new Canvas over the same bitmap, so whatever the engine draws ends
         * up in that bitmap, and posting needs no work.
         */
        public Canvas lockCanvas() { return new Canvas(bitmap); }
        public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        public void unlockCanvasAndPost(Canvas canvas) { }
        public void addCallback(Callback callback) { }
        public void removeCallback(Callback callback) { }
        public boolean isCreating() { return false; }
        public void setType(int type) { }
        public void setFixedSize(int width, int height) { }
        public void setSizeFromLayout() { }
        public void setFormat(int format) { }
        public void setKeepScreenOn(boolean screenOn) { }
        public Rect getSurfaceFrame() { return new Rect(0, 0, 300, 600); }
        public Surface getSurface() { return null; }
    }

    /**
     * A difference below 8 in each colour channel absorbs JPEG loss and scaling, and alpha is
     * ignored. For example, 0xFFFE0000 is near Color.RED: red differs by 1 and green and blue by
     * 0.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8;
    }

    @Test
    public void drawsChosenBackgroundAndTheSixPhotosAndReloadsChangedOnes() throws Exception {
        MainActivityTest.copyBundledPhotos();
        SetBackGround screen = Robolectric.buildActivity(SetBackGround.class).setup().get();
        screen.findViewById(R.id.img5).performClick();
        // Pixel (0, 0) of thumbnail 5 is the colour the background is expected to have where the
        // engine draws it, sampled at (150, 10).
        int thumbnail = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.img5)).getDrawable()).getBitmap().getPixel(0, 0);

        LessonThreeWallpaperService service = Robolectric.setupService(LessonThreeWallpaperService.class);
        BaseWallpaperService.PhotoEngine engine = (BaseWallpaperService.PhotoEngine) service.onCreateEngine();
        BitmapSurface surface = new BitmapSurface();
        engine.onSurfaceCreated(surface);
        assertTrue(near(thumbnail, surface.bitmap.getPixel(150, 10)));
        // Point (50, 250) falls on the box1 photo, as the white check later confirms. Point (250,
        // 350) falls on another saved photo.
        assertTrue(near(Color.RED, surface.bitmap.getPixel(50, 250)));
        assertTrue(near(Color.CYAN, surface.bitmap.getPixel(250, 350)));

        Bitmap white = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        // Overwrites box1.jpg with a white image while the engine still holds the old one.
        try (FileOutputStream out = new FileOutputStream(new File(MainActivityTest.photoDir(), "box1.jpg"))) {
            white.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Without the flag the pixel stays red, so the engine keeps its loaded bitmaps across a
        // surface change.
        engine.onSurfaceChanged(surface, 0, 300, 600);
        assertTrue(near(Color.RED, surface.bitmap.getPixel(50, 250)));

        SharedPreferences prefs = service.getSharedPreferences("PhotoFrame", 0);
        // commit writes synchronously, so the flag is already stored when the engine handles the
        // next call.
        prefs.edit().putString("boxchange", "true").commit();
        engine.onSurfaceChanged(surface, 0, 300, 600);
        assertTrue(near(Color.WHITE, surface.bitmap.getPixel(50, 250)));
        // After reloading, the engine sets the flag back to "false".
        assertEquals("false", prefs.getString("boxchange", null));
    }
}
