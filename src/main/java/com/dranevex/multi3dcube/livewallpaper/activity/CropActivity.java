/*
 * Crops the bitmap held in AppController.selectedBitmap. onCreate shows it in a crop view with a
 * fixed aspect ratio and requests an interstitial ad. The rotate button turns the current image 90
 * degrees on each press. Saving writes the crop back to AppController, sets its source and
 * selection flags, opens SetPhotoActivity, shows the ad when interstitialAd.a() is true, and
 * closes this screen.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import b.b.c.h;

import app.ads.listeners.CropActivityCallback;

import c.c.b.a.a.k;

import com.dranevex.multi3dcube.livewallpaper.AppController;
import com.dranevex.multi3dcube.livewallpaper.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropActivity extends h {

    public CropImageView cropView;
    public ImageView backButton, rotateButton, saveButton;

    /**
     * Always set to 90 just before use, so each press turns the current image a further 90 degrees
     * rather than to an absolute angle: four presses bring it back to the start.
     */
    public int rotation = 0;

    public k interstitialAd;

    /**
     * Static, so these outlive the activity instance; originalBitmap and workingBitmap start as
     * the same object, and only workingBitmap is replaced by rotation.
     */
    public static Bitmap originalBitmap, workingBitmap, croppedBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        // The ad is requested at once so it has the whole crop session to load before save is
        // pressed.
        k ad = new k(this);
        ad.d(getString(R.string.AdMob_InterstitialAd));
        ad.c(new CropActivityCallback(this));

        interstitialAd = ad;

        c.c.b.a.a.e adRequest = new c.c.b.a.a.e.a_2().a();
        ad.b(adRequest);

        originalBitmap = AppController.selectedBitmap;
        workingBitmap = originalBitmap;

        cropView = (CropImageView) findViewById(R.id.cropImageView);

        cropView.setImageBitmap(workingBitmap);

        // Set fixed aspect ratio on the image
        cropView.setFixedAspectRatio(true);

        saveButton = (ImageView) findViewById(R.id.ivSave);
        // Set Button
        backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        rotateButton = (ImageView) findViewById(R.id.ivRotate);
        rotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rotate image

                rotation = 90;

                Matrix mat = new Matrix();
                mat.postRotate(rotation);
                // The matrix rotation yields a new bitmap with width and height swapped, e.g.
                // 800x600 becomes 600x800; the final true smooths the resampling.
                Bitmap bMapRotate = Bitmap.createBitmap(workingBitmap, 0, 0, workingBitmap.getWidth(), workingBitmap.getHeight(), mat, true);

                workingBitmap = bMapRotate;
                cropView.setImageBitmap(workingBitmap);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The crop is taken from whatever the view currently shows, so earlier rotations
                // are kept in the result.
                croppedBitmap = cropView.getCroppedImage();
                AppController.selectedBitmap = croppedBitmap;
                Intent intent = new Intent(CropActivity.this, SetPhotoActivity.class);


                // If the crop gives null, nothing is set or started and the screen stays open.
                if (AppController.selectedBitmap != null) {
                    // The flags are written before startActivity so the next screen already sees
                    // sourceType 1 instead of the default 2.
                    AppController.sourceType = 1;

                    AppController.photoSelected = true;

                    startActivity(intent);

                    // Runs after the next screen is started, so any ad appears over it; finish()
                    // follows whether or not the ad is shown.
                    if (interstitialAd != null && interstitialAd.a()) {
                        interstitialAd.f();
                    }

                    finish();
                }
            }
        });

    }

}
