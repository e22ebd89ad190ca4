/*
 * Lets the user fill six photo slots, each backed by a JPEG file, box1.jpg to box6.jpg, in
 * PhotoCube/Photo under external storage. onCreate shows the saved files and, when
 * AppController.photoSelected is true, writes AppController.selectedBitmap into the slot chosen by
 * AppController.layoutMode, either directly or through LoadImageTask. Tapping a change button sets
 * layoutMode, checks read storage permission and opens the gallery with request code 2;
 * onActivityResult loads the chosen image into AppController.selectedBitmap, starts CropActivity
 * and finishes. Each slot change sets "boxchange" to "true" in the "PhotoFrame" preferences.
 * Facebook banner and interstitial ads are loaded alongside.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import b.b.c.h;

import app.ads.listeners.SetPhotoInterstitialAdListener;

import app.photocube.wallpaper.common.util.LoadingDialog;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.dranevex.multi3dcube.livewallpaper.AppController;
import com.dranevex.multi3dcube.livewallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SetPhotoActivity extends h implements View.OnClickListener {
    /**
     * Static so the last picked image's content URI outlives this activity, which finishes right
     * after the pick.
     */
    public static Uri selectedImageUri;
    public ImageView backImage1;
    public ImageView backImage2;
    public ImageView backImage3;
    public ImageView backImage4;
    public ImageView backImage5;
    public ImageView backImage6;
    /**
     * Holds the result of LoadImageTask's decode; the previous one is recycled before each new
     * decode.
     */
    public Bitmap bitmap;
    public ImageView changeButton1;
    public ImageView changeButton2;
    public ImageView changeButton3;
    public ImageView changeButton4;
    public ImageView changeButton5;
    public ImageView changeButton6;
    /**
     * photoDir and photoDirPath name the same folder; saveBitmap writes into photoDir and onCreate
     * reads through photoDirPath.
     */
    public File photoDir;
    public String photoDirPath;
    /**
     * Path of the image file that LoadImageTask measures and decodes.
     */
    public String framePath;
    public SharedPreferences prefs;
    public Point screenSize;
    /**
     * Points at the stream of the current saveBitmap call only; that stream is closed when the
     * call returns.
     */
    public FileOutputStream outputStream;
    public Point scaledSize;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;

    /**
     * Runs the decode off the main thread between a loading dialog shown in onPreExecute and
     * dismissed in onPostExecute, then fills the chosen slot on the main thread.
     */
    public class LoadImageTask extends AsyncTask {
        public LoadingDialog progressDialog;

        @Override
        public Object doInBackground(Object... param) {
            String strPath = SetPhotoActivity.this.framePath;
            SetPhotoActivity.this.screenSize = SetPhotoActivity.this.getDisplaySize();
            BitmapFactory.Options ifile = new BitmapFactory.Options();
            ifile.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SetPhotoActivity.this.framePath, ifile);
            // The bounds-only decode reads the image size without pixels. scaledSize is the same
            // Point object as screenSize, so dividing it also shrinks the size passed below: on a
            // 1080 by 1920 screen, an image of 2000 by 1200 gets 360 by 640, while one of 1200 by
            // 1400 keeps the full size.
            if (ifile.outHeight >= 1500 || ifile.outWidth >= 1500) {
                SetPhotoActivity.this.scaledSize = SetPhotoActivity.this.screenSize; 
                SetPhotoActivity.this.scaledSize.x /= 3;
                SetPhotoActivity.this.scaledSize.y /= 3;
            }
            // Recycling the earlier decode before the next one frees its pixel memory first.
            if (SetPhotoActivity.this.bitmap != null) {
                SetPhotoActivity.this.bitmap.recycle();
                SetPhotoActivity.this.bitmap = null;
            }
            try {
                SetPhotoActivity.this.bitmap = c.c.b.b.a_2.decodeSampledBitmap(strPath, SetPhotoActivity.this.screenSize);
            } catch (OutOfMemoryError e) {
                if (SetPhotoActivity.this.bitmap != null) {
                    SetPhotoActivity.this.bitmap.recycle();
                    SetPhotoActivity.this.bitmap = null;
                    System.gc();
                }
            } catch (Exception e2) {
            }
            return null;
        }

        @Override
        public void onPostExecute(Object obj) {
            // The slot is chosen by AppController.layoutMode, set by onClick before the gallery
            // opened: mode 3 writes box3.jpg and shows it in backImage3. Any other value saves
            // nothing but still sets "boxchange".
            switch (AppController.layoutMode) {
                case 1:
                    SetPhotoActivity.this.saveBitmap(AppController.selectedBitmap, "box1.jpg");
                    SetPhotoActivity.this.backImage1.setImageBitmap(AppController.selectedBitmap);
                    break;
                case 2:
                    SetPhotoActivity.this.saveBitmap(AppController.selectedBitmap, "box2.jpg");
                    SetPhotoActivity.this.backImage2.setImageBitmap(AppController.selectedBitmap);
                    break;
                case 3:
                    SetPhotoActivity.this.saveBitmap(AppController.selectedBitmap, "box3.jpg");
                    SetPhotoActivity.this.backImage3.setImageBitmap(AppController.selectedBitmap);
                    break;
                case 4:
                    SetPhotoActivity.this.saveBitmap(AppController.selectedBitmap, "box4.jpg");
                    SetPhotoActivity.this.backImage4.setImageBitmap(AppController.selectedBitmap);
                    break;
                case 5:
                    SetPhotoActivity.this.saveBitmap(AppController.selectedBitmap, "box5.jpg");
                    SetPhotoActivity.this.backImage5.setImageBitmap(AppController.selectedBitmap);
                    break;
                case 6:
                    SetPhotoActivity.this.saveBitmap(AppController.selectedBitmap, "box6.jpg");
                    SetPhotoActivity.this.backImage6.setImageBitmap(AppController.selectedBitmap);
                    break;
            }
            SetPhotoActivity.this.prefs.edit().putString("boxchange", "true").commit();
            // The dialog is closed even when no slot matched; its animation is stopped first when
            // one exists.
            LoadingDialog loadingDialog = this.progressDialog;
            if (loadingDialog != null) {
                if (loadingDialog.animation != null) {
                    loadingDialog.animation.stop();
                }
                loadingDialog.dialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new LoadingDialog(SetPhotoActivity.this);
            LoadingDialog loadingDialog = this.progressDialog;
            if (loadingDialog.messageView != null) {
                loadingDialog.messageView.setVisibility(View.VISIBLE);
                loadingDialog.messageView.setText("Please Wait...");
            }
            // The animation and dialog start only when there is an animation and the dialog is not
            // already showing, so a second call cannot show it twice.
            if (!(loadingDialog.animation == null || loadingDialog.dialog.isShowing())) {
                loadingDialog.animation.start();
                loadingDialog.dialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            try {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap parcelable = (Bitmap) extras.getParcelable("data");
                }
                // Any OK result marks "boxchange" here, before the request code is checked; an
                // exception in this block shows a toast and processing goes on.
                SharedPreferences.Editor edit = this.prefs.edit();
                edit.putString("boxchange", "true");
                edit.commit();
            } catch (Exception e) {
                Toast.makeText(this, "Can not find image crop app", Toast.LENGTH_LONG).show();
            }
            // Code 2 matches pickImage. The full-size image goes into AppController.selectedBitmap
            // for CropActivity, and this screen finishes. If the image cannot be read, this
            // screen stays and CropActivity does not open.
            if (requestCode == 2) {
                SetPhotoActivity.selectedImageUri = data.getData();
                try {
                    AppController.selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), SetPhotoActivity.selectedImageUri);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    return;
                }
                startActivity(new Intent(this, CropActivity.class));
                // The interstitial is shown only if it finished loading; otherwise the switch to
                // CropActivity goes on without it.
                if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
                    this.interstitialAd.show();
                }
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_photo);
        this.screenSize = getDisplaySize();
        this.prefs = getSharedPreferences("PhotoFrame", MODE_PRIVATE);
        this.changeButton1 = (ImageView) findViewById(R.id.btn_change1);
        this.changeButton1.setOnClickListener(this);
        this.backImage1 = (ImageView) findViewById(R.id.img_back1);
        this.changeButton2 = (ImageView) findViewById(R.id.btn_change2);
        this.changeButton2.setOnClickListener(this);
        this.backImage2 = (ImageView) findViewById(R.id.img_back2);
        this.changeButton3 = (ImageView) findViewById(R.id.btn_change3);
        this.changeButton3.setOnClickListener(this);
        this.backImage3 = (ImageView) findViewById(R.id.img_back3);
        this.changeButton4 = (ImageView) findViewById(R.id.btn_change4);
        this.changeButton4.setOnClickListener(this);
        this.backImage4 = (ImageView) findViewById(R.id.img_back4);
        this.changeButton5 = (ImageView) findViewById(R.id.btn_change5);
        this.changeButton5.setOnClickListener(this);
        this.backImage5 = (ImageView) findViewById(R.id.img_back5);
        this.changeButton6 = (ImageView) findViewById(R.id.btn_change6);
        this.changeButton6.setOnClickListener(this);
        this.backImage6 = (ImageView) findViewById(R.id.img_back6);
        // Each slot maps to a fixed file name in this folder, box1.jpg for slot 1 through box6.jpg
        // for slot 6.
        this.photoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoCube/Photo/");
        this.photoDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PhotoCube/Photo/";
        String pathbox1 = this.photoDirPath + "box1.jpg";
        String pathbox2 = this.photoDirPath + "box2.jpg";
        String pathbox3 = this.photoDirPath + "box3.jpg";
        String pathbox4 = this.photoDirPath + "box4.jpg";
        String pathbox5 = this.photoDirPath + "box5.jpg";
        String pathbox6 = this.photoDirPath + "box6.jpg";
        // decodeFile returns null for a missing or unreadable file, so an empty slot shows no
        // image rather than failing.
        Bitmap bitbox1 = BitmapFactory.decodeFile(pathbox1);
        Bitmap bitbox2 = BitmapFactory.decodeFile(pathbox2);
        Bitmap bitbox3 = BitmapFactory.decodeFile(pathbox3);
        Bitmap bitbox4 = BitmapFactory.decodeFile(pathbox4);
        Bitmap bitbox5 = BitmapFactory.decodeFile(pathbox5);
        Bitmap bitbox6 = BitmapFactory.decodeFile(pathbox6);
        this.backImage1.setImageBitmap(bitbox1);
        this.backImage2.setImageBitmap(bitbox2);
        this.backImage3.setImageBitmap(bitbox3);
        this.backImage4.setImageBitmap(bitbox4);
        this.backImage5.setImageBitmap(bitbox5);
        this.backImage6.setImageBitmap(bitbox6);
        // The Facebook banner uses the fb_banner placement id and a 50 dp tall size, and is added
        // to banner_main before it loads.
        this.bannerAd = new AdView(this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_main)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        try {
            // photoSelected gates everything below. With sourceType 1 the bitmap already in
            // AppController.selectedBitmap is saved and shown at once and the flag is cleared; any
            // other sourceType goes through LoadImageTask, which leaves the flag set.
            if (AppController.photoSelected) {
                if (AppController.sourceType == 1) {
                    switch (AppController.layoutMode) {
                        case 1:
                            saveBitmap(AppController.selectedBitmap, "box1.jpg");
                            this.backImage1.setImageBitmap(AppController.selectedBitmap);
                            break;
                        case 2:
                            saveBitmap(AppController.selectedBitmap, "box2.jpg");
                            this.backImage2.setImageBitmap(AppController.selectedBitmap);
                            break;
                        case 3:
                            saveBitmap(AppController.selectedBitmap, "box3.jpg");
                            this.backImage3.setImageBitmap(AppController.selectedBitmap);
                            break;
                        case 4:
                            saveBitmap(AppController.selectedBitmap, "box4.jpg");
                            this.backImage4.setImageBitmap(AppController.selectedBitmap);
                            break;
                        case 5:
                            saveBitmap(AppController.selectedBitmap, "box5.jpg");
                            this.backImage5.setImageBitmap(AppController.selectedBitmap);
                            break;
                        case 6:
                            saveBitmap(AppController.selectedBitmap, "box6.jpg");
                            this.backImage6.setImageBitmap(AppController.selectedBitmap);
                            break;
                    }
                    SharedPreferences.Editor edit = this.prefs.edit();
                    edit.putString("boxchange", "true");
                    edit.commit();
                    AppController.photoSelected = false;
                    return;
                }
                // The "path" extra is read only when the "frame" key is present; without it
                // framePath keeps its earlier value, null on a fresh activity.
                Bundle extras = getIntent().getExtras();
                if (extras != null && extras.containsKey("frame")) {
                    this.framePath = extras.getString("path");
                }
                new LoadImageTask().execute(new String[]{framePath});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on each resume, so one can be ready after
        // returning from the gallery; the previous one is destroyed first.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        this.interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));
        // Loading is asynchronous; onActivityResult shows the ad only if isAdLoaded is already
        // true by then.
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(new SetPhotoInterstitialAdListener(this)).build());
    }

    @Override
    public void onClick(View v) {
        // Each change button records its slot number in AppController.layoutMode, static state
        // that lasts through the gallery and crop round trip.
        switch (v.getId()) {
            case R.id.btn_change1:
                AppController.layoutMode = 1;
                break;
            case R.id.btn_change2:
                AppController.layoutMode = 2;
                break;
            case R.id.btn_change3:
                AppController.layoutMode = 3;
                break;
            case R.id.btn_change4:
                AppController.layoutMode = 4;
                break;
            case R.id.btn_change5:
                AppController.layoutMode = 5;
                break;
            case R.id.btn_change6:
                AppController.layoutMode = 6;
                break;
        }
        // Below API 23 read permission is granted at install, so the gallery opens at once; on 23
        // and up it opens only after the grant, through onRequestPermissionsResult with request
        // code 1.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            pickImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("SetPhotoActivity", "Permission callback called-------");
        switch (requestCode) {
            case 1:
                // An empty result, as when the prompt is interrupted,
                // changes nothing. On denial, the permission is requested again only while
                // shouldShowRequestPermissionRationale is true, so "don't ask again" ends it.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                } else if (grantResults.length > 0 && Build.VERSION.SDK_INT >= 23) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                        return;
                    }
                }
            default:
        }
    }

    @SuppressLint({"NewApi"})
    public final Point getDisplaySize() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = windowManager.getDefaultDisplay();
        Point size = new Point();
        try {
            d.getSize(size);
            return size;
        } catch (NoSuchMethodError e) {
            size.x = d.getWidth();
            size.y = d.getHeight();
        }
        return size;
    }

    /**
     * Writes map as a JPEG at quality 100 to the file named box inside photoDir, replacing any
     * file of that name. try-with-resources closes the stream; any failure, including a null map
     * or a missing folder, is only logged, so callers never see an error.
     */
    public void saveBitmap(Bitmap map, String box) {
        Log.e("imag", box);
        try (FileOutputStream stream = new FileOutputStream(new File(this.photoDir, box))) {
            this.outputStream = stream;
            map.compress(Bitmap.CompressFormat.JPEG, 100, this.outputStream);
            this.outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The result returns to onActivityResult under code 2, with the chosen content URI as the
     * intent data.
     */
    public final void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
