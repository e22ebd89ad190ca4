/*
 * Drives the home screen. onCreate wires the start, exit, rate and privacy buttons to listener
 * objects that receive this activity, requests a banner and an interstitial, and loads a native ad
 * into its container only when a network is up. Back must be pressed twice within two seconds to
 * exit. showInterstitialAd shows a blocking loading dialog while a fresh interstitial loads with
 * HomeInterstitialAdListener. checkStoragePermissions asks for any missing external storage read
 * or write permission under request code 2000, and onRequestPermissionsResult handles that code by
 * asking again through a dialog or pointing the user to settings.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import b.b.c.h;
import b.b.c.q;

import c.c.b.a.a.k;

import app.ads.listeners.HomeExitClickListener;
import app.ads.listeners.HomeInterstitialAdListener;
import app.ads.listeners.HomeNativeAdListener;
import app.ads.listeners.HomeStartClickListener;
import app.ads.listeners.InternetCheckClickListener;
import app.ads.listeners.RateAppClickListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdView;
import com.dranevex.multi3dcube.livewallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeActivity extends h {

    /**
     * Value 0, the same as PackageManager.PERMISSION_GRANTED; it seeds both storage entries in
     * onRequestPermissionsResult before the real results overwrite them.
     */
    public static final int defaultState = 0;

    public ImageView startButton, rateButton, privacyButton, exitButton;

    /**
     * Rebuilt on each showInterstitialAd call.
     */
    public q loadingDialog;
    public k interstitialAd; // AdMob

    /**
     * Destroyed and replaced on each showInterstitialAd call, and destroyed again in onDestroy.
     */
    public InterstitialAd fbInterstitialAd; // FB

    public NativeAd nativeAd;

    public NativeAdLayout nativeAdLayout;

    /**
     * True only during the two seconds after a first back press.
     */
    public boolean exitPressed = false;

    @Override
    public void onBackPressed() {

        // A second press inside the window exits; otherwise the window opens.
        if (exitPressed) {
            HomeNativeAdListener.exitApp();
        } else {
            exitPressed = true;

            Toast.makeText(getApplicationContext(), "click BACK again to exit!", Toast.LENGTH_SHORT).show();

            // new Handler() binds to the main thread's looper here, so the reset runs on the UI
            // thread after 2000 ms. Presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s just
            // show the toast twice.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    exitPressed = false;
                }
            };
            handler.postDelayed(runnable, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Fullscreen is set on the window after the layout, hiding the status bar for this screen
        // only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startButton = findViewById(R.id.llstart);
        startButton.setOnClickListener(new HomeStartClickListener(this));

        exitButton = findViewById(R.id.llalbum);
        exitButton.setOnClickListener(new HomeExitClickListener(this));

        rateButton = findViewById(R.id.rate1);
        privacyButton = findViewById(R.id.prv1);

        rateButton.setOnClickListener(new RateAppClickListener(this));
        privacyButton.setOnClickListener(new InternetCheckClickListener(this));

        // ad view
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Banner request; built the same way as the interstitial request below.
        c.c.b.a.a.e adRequest = new c.c.b.a.a.e.a_2().a();
        mAdView.a(adRequest);

        // create AdMob interstitial ad
        k ad = new k(this);
        ad.d(getString(R.string.AdMob_InterstitialAd));
        this.interstitialAd = ad;
        c.c.b.a.a.e adRequest1 = new c.c.b.a.a.e.a_2().a();
        ad.b(adRequest1);

        //create Facebook Native Ad
        nativeAdLayout = (NativeAdLayout) findViewById(R.id.native_ad_container);
        // Offline, the native ad container is hidden with GONE so it takes no layout space and no
        // native ad is created.
        if (isNetworkAvailable()) {
            nativeAdLayout.setVisibility(View.VISIBLE);

            nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            // Load an ad
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(new HomeNativeAdListener(this))
                            .build());
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Both ads are released before super.onDestroy(); either may still be null if it was never
        // created.
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Returns true when the active network is connected or connecting; with no active network,
     * such as in airplane mode, the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * The dialog has no title and cannot be closed with back or an outside touch; this method
     * shows it but never dismisses it.
     */
    public final void showInterstitialAd() {

        loadingDialog = new q(this, 0);
        loadingDialog.c(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.dialog_ad);
        loadingDialog.setCancelable(false);

        // Destroying the previous instance keeps only one interstitial alive across repeated
        // calls.
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        fbInterstitialAd = new InterstitialAd(HomeActivity.this, getResources().getString(R.string.fb_interstitial1));

        // Load an ad
        fbInterstitialAd.loadAd(
                fbInterstitialAd.buildLoadAdConfig()
                        .withAdListener(new HomeInterstitialAdListener(this))
                        .build());

        loadingDialog.show();
    }

    /**
     * Static helper that takes the activity as a parameter, so code that holds a HomeActivity can
     * open MainActivity.
     */
    public static void openMainActivity(HomeActivity context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns true only when both storage permissions are already granted. Otherwise it starts a
     * request for just the missing ones and returns false, so the caller must wait for
     * onRequestPermissionsResult. Example: if only read is missing, the array is
     * [READ_EXTERNAL_STORAGE].
     */
    public static boolean checkStoragePermissions(HomeActivity context) {
        int storagePermissionState = b.h.c.a_2.a(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermissionState = b.h.c.a_2.a(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (storagePermissionState != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermissionState != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (!listPermissionsNeeded.isEmpty()) {
            String[] permissionArray = new String[listPermissionsNeeded.size()];
            permissionArray = listPermissionsNeeded.toArray(permissionArray);
            // Request the missing permissions with request code 2000
            if (Build.VERSION.SDK_INT >= 23) {
                // From API 23 the framework runtime request is used; below that, a runnable built
                // from the same array and code is posted to the main looper.
                context.n(2000);
                context.requestPermissions(permissionArray, 2000);
            } else {
                new Handler(Looper.getMainLooper()).post(new b.h.b.a_2(permissionArray, context, 2000));
            }
            return false;
        } else
            return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both keys are seeded, so the unboxing get() calls below never see null even when the
        // results leave one permission out.
        Map<String, Integer> perms = new HashMap<>();
        perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, defaultState);
        perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, defaultState);
        // An empty result, as when the request is interrupted, is ignored, as is any request code
        // other than 2000.
        if (grantResults.length > 0) {
            if (requestCode == 2000) {
                // The framework gives permissions and grantResults the same length, with matching
                // entries at each index.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // All permissions granted, nothing more to do
                } else {

                    // The rationale flag is true after a plain denial and false after the user
                    // asked not to be asked again; with both false, only the settings toast is
                    // shown.
                    boolean showRationale;
                    if (Build.VERSION.SDK_INT >= 23) {
                        showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        showRationale = false;
                    }
                    boolean showRationale2;
                    if (Build.VERSION.SDK_INT >= 23) {
                        showRationale2 = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);
                    } else {
                        showRationale2 = false;
                    }
                    if (!showRationale && !showRationale2) {
                        Toast.makeText(HomeActivity.this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                    } else {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        // OK calls checkStoragePermissions again, which requests
                                        // with code 2000 and brings control back to this method;
                                        // Cancel does nothing.
                                        checkStoragePermissions(HomeActivity.this);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        break;
                                }
                            }
                        };
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Permission required for this app").setPositiveButton("OK", listener).setNegativeButton("Cancel", listener).create().show();
                    }
                }
            }
        }
    }
}
