/*
 * Stand-in for the original 3D cube renderer, which is not rebuilt: the engine draws the chosen
 * background and then the six photos flat onto the wallpaper's surface.
 */
package c.d.a.a.b;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: the background chosen in SetBackGround ("bg" in the "PhotoFrame"
 * preferences) and the six photos PhotoCube/Photo/box1.jpg..box6.jpg under external storage.
 */
public class BaseWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new PhotoEngine();
    }

    public class PhotoEngine extends Engine {

        public final Bitmap[] photos = new Bitmap[6];
        public boolean photosLoaded = false;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            draw(holder);
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw(holder);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw(getSurfaceHolder());
            }
        }

        /**
         * Loads the photos the first time, and again when SetPhotoActivity has saved a new one
         * ("boxchange" is "true"), which is then set back.
         */
        public void loadPhotos(SharedPreferences prefs) {
            if (photosLoaded && !"true".equals(prefs.getString("boxchange", "false"))) {
                return;
            }
            String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoCube/Photo/";
            for (int i = 0; i < photos.length; i++) {
                photos[i] = BitmapFactory.decodeFile(photoDir + "box" + (i + 1) + ".jpg");
            }
            photosLoaded = true;
            prefs.edit().putString("boxchange", "false").commit();
        }

        /**
         * Draws the background over the whole surface, then the photos in a grid of three columns
         * and two rows in its middle.
         */
        public void draw(SurfaceHolder holder) {
            SharedPreferences prefs = getSharedPreferences("PhotoFrame", MODE_PRIVATE);
            loadPhotos(prefs);
            int background = getResources().getIdentifier("bg" + Integer.parseInt(prefs.getString("bg", "1")), "drawable", getPackageName());
            Canvas canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }
            try {
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), background), width, height, true), 0, 0, null);
                int cell = width / 3;
                int top = (height - 2 * cell) / 2;
                for (int i = 0; i < photos.length; i++) {
                    if (photos[i] != null) {
                        canvas.drawBitmap(Bitmap.createScaledBitmap(photos[i], cell, cell, true), (i % 3) * cell, top + (i / 3) * cell, null);
                    }
                }
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
