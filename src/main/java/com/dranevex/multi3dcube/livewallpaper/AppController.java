/*
 * Application subclass that starts the Audience Network SDK once per process and holds static
 * state that activities share without passing intents: the chosen bitmap, a selection flag and two
 * integer modes.
 */
package com.dranevex.multi3dcube.livewallpaper;

import android.app.Application;
import android.graphics.Bitmap;

import com.facebook.ads.AudienceNetworkAds;

// app facebook initialization
public class AppController extends Application
{
    /**
     * CropActivity reads this as the image to crop and writes the cropped result back before
     * opening SetPhotoActivity.
     */
    public static Bitmap selectedBitmap;

    public static boolean photoSelected = false;

    public static int layoutMode = 1;

    public static int sourceType = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);
    }

}
