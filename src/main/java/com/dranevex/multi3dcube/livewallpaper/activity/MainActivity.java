/*
 * Main menu. onCreate requests an interstitial, creates an app folder and, when external storage
 * is mounted but any PhotoCube folder or cube image is missing, copies the images from assets on a
 * background task behind a progress dialog. Each of the three text buttons leads on: background
 * and photo show an ad first while their counter in AdCounterPrefs is below 4, and the wallpaper
 * button tries three ways to open the live wallpaper screen for LessonThreeWallpaperService. A
 * native ad is loaded only when a network is up.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import b.b.c.h;
import b.b.c.q;

import c.c.b.a.a.k;

import app.ads.listeners.MainAdCallback;
import app.ads.listeners.MainInterstitialAdListener;
import app.ads.listeners.MainNativeAdListener;
import app.ads.prefs.AdCounterPrefs;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.dranevex.multi3dcube.livewallpaper.R;
import com.dranevex.multi3dcube.livewallpaper.services.LessonThreeWallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends h implements View.OnClickListener {

    public final static String logTag = MainActivity.class.getName();
    public ProgressDialog progressDialog;
    public int displayedAdCount;
    /**
     * Set just before CopyAssetsTask starts; the task reads it from its worker thread.
     */
    public AssetManager assetManager;

    public q photoDialog;
    public k interstitialAd;

    public TextView setBackgroundText, setPhotoText, setWallText;
    /**
     * Relative paths used both as asset names and as suffixes under the external storage root.
     */
    public ArrayList<String> filePaths = new ArrayList();
    public ArrayList<String> folderPaths = new ArrayList();
    public Boolean storageMounted = false;

    public InterstitialAd fbInterstitialAd;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Create ad
        k ad = new k(this);
        // Loaded here, while the listener is attached only in onClick, just before the ad is
        // shown.
        ad.d(getString(R.string.AdMob_InterstitialAd));

        this.interstitialAd = ad;
        c.c.b.a.a.e adRequest = new c.c.b.a.a.e.a_2().a();
        ad.b(adRequest);

        // Create application directory
        File appDir = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/");
        // mkdirs creates any missing parents; its result is not checked.
        if (!appDir.exists())
            appDir.mkdirs();

        folderPaths.clear();
        filePaths.clear();

        // Check external storage
        storageMounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Only MEDIA_MOUNTED counts; a read-only card takes this branch, and then nothing is
        // copied.
        if (!storageMounted) {
            Toast.makeText(getApplicationContext(), "Please, Insert External Storage To Install This App.. \n Relaunch The App..", Toast.LENGTH_LONG).show();
        } else {
            Log.e("media", "mount");

            // Create paths
            String path_Image = "" + Environment.getExternalStorageDirectory() + "/PhotoCube/";
            String Path_Photo = "" + Environment.getExternalStorageDirectory() + "/PhotoCube" + "/Photo/";

            // CopyAssetsTask clears and rebuilds this list and adds .nomedia to it.
            filePaths.add("PhotoCube/Photo/box1.jpg");
            filePaths.add("PhotoCube/Photo/box2.jpg");
            filePaths.add("PhotoCube/Photo/box3.jpg");
            filePaths.add("PhotoCube/Photo/box4.jpg");
            filePaths.add("PhotoCube/Photo/box5.jpg");
            filePaths.add("PhotoCube/Photo/box6.jpg");

            String box1 = "" + Environment.getExternalStorageDirectory() + "/PhotoCube" + "/Photo/" + "box1.jpg";
            String box2 = "" + Environment.getExternalStorageDirectory() + "/PhotoCube" + "/Photo/" + "box2.jpg";
            String box3 = "" + Environment.getExternalStorageDirectory() + "/PhotoCube" + "/Photo/" + "box3.jpg";
            String box4 = "" + Environment.getExternalStorageDirectory() + "/PhotoCube" + "/Photo/" + "box4.jpg";
            String box5 = "" + Environment.getExternalStorageDirectory() + "/PhotoCube" + "/Photo/" + "box5.jpg";
            String box6 = "" + Environment.getExternalStorageDirectory() + "/PhotoCube" + "/Photo/" + "box6.jpg";

            Log.e("media", "sd path " + Environment.getExternalStorageDirectory());
            File dir_Image = new File(path_Image);
            File dir_Photo = new File(Path_Photo);
            File file_box1 = new File(box1);
            File file_box2 = new File(box2);
            File file_box3 = new File(box3);
            File file_box4 = new File(box4);
            File file_box5 = new File(box5);
            File file_box6 = new File(box6);
            // Any one missing folder or image starts a full copy that rewrites all six images plus
            // .nomedia; e.g. deleting box3.jpg alone causes all seven files to be copied again.
            if (!dir_Image.exists() || !dir_Photo.exists() || !file_box1.exists() || !file_box2.exists() || !file_box3.exists()
                    || !file_box4.exists() || !file_box5.exists() || !file_box6.exists()) {
                assetManager = getAssets();
                CopyAssetsTask task = new CopyAssetsTask(this);
                task.execute();
            }
        }
        setBackgroundText = findViewById(R.id.ttsetBackGround);
        setBackgroundText.setOnClickListener(this);
        setPhotoText = findViewById(R.id.ttsetPhoto);
        setPhotoText.setOnClickListener(this);
        setWallText = findViewById(R.id.ttsetWall);
        setWallText.setOnClickListener(this);

        //create Facebook Native Ad
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        // Same check as HomeActivity.isNetworkAvailable, written inline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            nativeAdLayout.setVisibility(View.VISIBLE);

            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            // Load an ad
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(new MainNativeAdListener(this))
                            .build());
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ttsetBackGround:

                // A count of 3 takes the ad path and a count of 4 or more opens the screen
                // directly.
                if (AdCounterPrefs.getInstance(getApplicationContext()).getInterstitialCount() < 4) {
                    // Attached only to a loaded ad; otherwise the screen opens with no ad.
                    if (interstitialAd != null && interstitialAd.a()) {
                        // The callback is attached just before the ad is shown, so it is in place
                        // when interstitialAd.f() runs.
                        this.interstitialAd.c(new MainAdCallback(this));
                        interstitialAd.f();
                    } else {
                        openSetBackground();
                    }
                } else {
                    openSetBackground();
                }

                break;
            case R.id.ttsetPhoto:

                if (AdCounterPrefs.getInstance(getApplicationContext()).getFbInterstitialCount() < 4) {
                    // A new untitled, non-cancelable loading dialog is shown while a new
                    // interstitial loads; this method never dismisses it.
                    photoDialog = new q(this, 0);
                    photoDialog.c(Window.FEATURE_NO_TITLE);
                    photoDialog.setContentView(R.layout.dialog_ad);
                    photoDialog.setCancelable(false);

                    fbInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial1));

                    // Load an ad
                    fbInterstitialAd.loadAd(
                            fbInterstitialAd.buildLoadAdConfig()
                                    .withAdListener(new MainInterstitialAdListener(this))
                                    .build());

                    photoDialog.show();
                } else {
                    // At 4 or more, SetPhotoActivity opens with no dialog and no ad load.
                    Intent intent = new Intent(MainActivity.this, SetPhotoActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ttsetWall:

                // Fallback chain: a direct preview of this app's wallpaper service, then the
                // system list of live wallpapers, then an app-defined action. Each step runs only
                // if the previous one throws ActivityNotFoundException, and a failure of the last
                // is only printed.
                try {
                    ComponentName componentName = new ComponentName(this, LessonThreeWallpaperService.class);
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException e1) {
                    try {
                        Intent intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                        startActivityForResult(intent, 1);
                    } catch (ActivityNotFoundException e2) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("com.dranevex.multi3dcube.livewallpaper.Wallpaper_Activity");
                            startActivity(intent);
                        } catch (ActivityNotFoundException e3) {
                            e3.printStackTrace();
                        }
                    }
                }

                break;
        }

    }

    /**
     * Shared by the ad and no-ad paths of the background button.
     */
    public final void openSetBackground() {
        Intent intent = new Intent(MainActivity.this, SetBackGround.class);
        startActivity(intent);
    }

    /**
     * Inner class holding both the enclosing instance and an explicit activity field pointing at
     * the same object. onPreExecute shows the progress dialog on the UI thread, doInBackground
     * creates the folders and copies files on a worker thread, and onPostExecute dismisses the
     * dialog on the UI thread; onPreExecute must run first, because dismiss uses the dialog it
     * creates.
     */
    public class CopyAssetsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Reused: first holds absolute folder paths, then asset names.
         */
        public String currentPath;
        public final MainActivity activity;

        public CopyAssetsTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public Void doInBackground(Void... identifier) {
            // Create paths
            MainActivity.this.folderPaths.clear();
            // Parents come before children because mkdir creates one level only; PhotoCube/ must
            // exist before PhotoCube/back/ can be made.
            MainActivity.this.folderPaths.add("PhotoCube/");
            MainActivity.this.folderPaths.add("PhotoCube/back/");
            MainActivity.this.folderPaths.add("PhotoCube/Photo/");

            for (int i = 0; i < MainActivity.this.folderPaths.size(); i++) {
                currentPath = "" + Environment.getExternalStorageDirectory() + "/" + activity.folderPaths.get(i);

                File filed = new File(currentPath);
                if (!filed.exists()) {
                    Log.e("folder", currentPath);
                    // The mkdir result is ignored; a folder that fails to be created shows up
                    // later as a caught exception during the copy.
                    filed.mkdir();
                }
            }

            // Create files in application directory
            MainActivity.this.filePaths.clear();

            MainActivity.this.filePaths.add("PhotoCube/Photo/box1.jpg");
            MainActivity.this.filePaths.add("PhotoCube/Photo/box2.jpg");
            MainActivity.this.filePaths.add("PhotoCube/Photo/box3.jpg");
            MainActivity.this.filePaths.add("PhotoCube/Photo/box4.jpg");
            MainActivity.this.filePaths.add("PhotoCube/Photo/box5.jpg");
            MainActivity.this.filePaths.add("PhotoCube/Photo/box6.jpg");

            // .nomedia is copied from assets too; Android's media scanner skips folders that
            // contain such a file. If the asset is missing, the exception is logged and the loop
            // goes on.
            MainActivity.this.filePaths.add("PhotoCube/Photo/.nomedia");
            for (int j = 0; j < MainActivity.this.filePaths.size(); j++) {
                // The same relative string names the source and the target:
                // "PhotoCube/Photo/box1.jpg" is read from assets and written to the external
                // storage root plus "/PhotoCube/Photo/box1.jpg".
                currentPath = filePaths.get(j);
                String targetPath = "" + Environment.getExternalStorageDirectory() + "/" + activity.filePaths.get(j);

                Log.w(MainActivity.logTag, currentPath + " " + targetPath);
                // try-with-resources closes both streams even on failure, and the catch is per
                // file, so one failed copy does not stop the rest.
                try (InputStream copyInputStream = assetManager.open(currentPath);
                     OutputStream copyOutputStream = new FileOutputStream(targetPath)) {

                    Log.e("Copy", "copy");
                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 at the end; a 3000-byte file is written as 1024, 1024 and
                    // 952 bytes.
                    while ((read = copyInputStream.read(buffer)) > 0) {
                        copyOutputStream.write(buffer, 0, read);
                    }

                    copyOutputStream.flush();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // ---after copying release the dialog---
            activity.progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage("Please Wait \nPreparing Application for First Time...");
            activity.progressDialog.setIndeterminate(false);
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates; this screen does not request permissions itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
