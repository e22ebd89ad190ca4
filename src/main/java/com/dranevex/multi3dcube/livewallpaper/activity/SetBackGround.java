/*
 * Shows a grid of twenty background thumbnails and records the one the user taps. onCreate opens
 * the "PhotoFrame" preferences, keeps one editor for the whole screen, loads a banner ad, and
 * registers the activity itself as the click listener of every thumbnail. onClick turns the tapped
 * view's id into a number string under the key "bg", commits it, shows a toast and closes the
 * screen, so one tap makes one write.
 */
package com.dranevex.multi3dcube.livewallpaper.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import b.b.c.h;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.dranevex.multi3dcube.livewallpaper.R;

public class SetBackGround extends h implements View.OnClickListener {
    /**
     * Created once in onCreate from prefs and reused by every onClick; it exists before any
     * thumbnail can be tapped because the listeners are attached after it is set.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Kept as fields only so onCreate can attach the listener; img1 through img20 in the layout
     * map to thumbnail1 through thumbnail20 in order.
     */
    public ImageView thumbnail1;
    public ImageView thumbnail2;
    public ImageView thumbnail3;
    public ImageView thumbnail4;
    public ImageView thumbnail5;
    public ImageView thumbnail6;
    public ImageView thumbnail7;
    public ImageView thumbnail8;
    public ImageView thumbnail9;
    public ImageView thumbnail10;
    public ImageView thumbnail11;
    public ImageView thumbnail12;

    public ImageView thumbnail13;
    public ImageView thumbnail14;
    public ImageView thumbnail15;
    public ImageView thumbnail16;
    public ImageView thumbnail17;
    public ImageView thumbnail18;
    public ImageView thumbnail19;
    public ImageView thumbnail20;
    public SharedPreferences prefs;

    @Override
    public void onClick(View v) {
        // The stored value is the thumbnail's number as a string, not an int: tapping img12 stores
        // "12", so a reader must parse it. Case order does not matter, since each id has exactly
        // one case.
        switch (v.getId()) {
            case R.id.img1:
                this.prefsEditor.putString("bg", "1");
                break;
            case R.id.img10:
                this.prefsEditor.putString("bg", "10");
                break;
            case R.id.img11:
                this.prefsEditor.putString("bg", "11");
                break;
            case R.id.img12:
                this.prefsEditor.putString("bg", "12");
                break;
            case R.id.img13:
                this.prefsEditor.putString("bg", "13");
                break;
            case R.id.img14:
                this.prefsEditor.putString("bg", "14");
                break;
            case R.id.img15:
                this.prefsEditor.putString("bg", "15");
                break;
            case R.id.img16:
                this.prefsEditor.putString("bg", "16");
                break;
            case R.id.img17:
                this.prefsEditor.putString("bg", "17");
                break;
            case R.id.img18:
                this.prefsEditor.putString("bg", "18");
                break;
            case R.id.img19:
                this.prefsEditor.putString("bg", "19");
                break;
            case R.id.img2:
                this.prefsEditor.putString("bg", "2");
                break;
            case R.id.img20:
                this.prefsEditor.putString("bg", "20");
                break;
            case R.id.img3:
                this.prefsEditor.putString("bg", "3");
                break;
            case R.id.img4:
                this.prefsEditor.putString("bg", "4");
                break;
            case R.id.img5:
                this.prefsEditor.putString("bg", "5");
                break;
            case R.id.img6:
                this.prefsEditor.putString("bg", "6");
                break;
            case R.id.img7:
                this.prefsEditor.putString("bg", "7");
                break;
            case R.id.img8:
                this.prefsEditor.putString("bg", "8");
                break;
            case R.id.img9:
                this.prefsEditor.putString("bg", "9");
                break;
            default:
                // Any view id not listed skips the commit, toast and finish, so the screen stays
                // open and nothing is written.
                return;
        }
        // commit writes synchronously, so the chosen value is stored before finish runs.
        this.prefsEditor.commit();
        Toast.makeText(this, "Background is set", Toast.LENGTH_LONG).show();
        // Closes the picker right after one choice; there is no confirm step.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_back_ground);
        // This is the same "PhotoFrame" file that SetPhotoActivity uses.
        this.prefs = getSharedPreferences("PhotoFrame", MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // Each lookup must find an ImageView in activity_set_back_ground; a missing id returns
        // null and the matching setOnClickListener below throws.
        this.thumbnail1 = (ImageView) findViewById(R.id.img1);
        this.thumbnail2 = (ImageView) findViewById(R.id.img2);
        this.thumbnail3 = (ImageView) findViewById(R.id.img3);
        this.thumbnail4 = (ImageView) findViewById(R.id.img4);
        this.thumbnail5 = (ImageView) findViewById(R.id.img5);
        this.thumbnail6 = (ImageView) findViewById(R.id.img6);
        this.thumbnail7 = (ImageView) findViewById(R.id.img7);
        this.thumbnail8 = (ImageView) findViewById(R.id.img8);
        this.thumbnail9 = (ImageView) findViewById(R.id.img9);
        this.thumbnail10 = (ImageView) findViewById(R.id.img10);
        this.thumbnail11 = (ImageView) findViewById(R.id.img11);
        this.thumbnail12 = (ImageView) findViewById(R.id.img12);
        this.thumbnail13 = (ImageView) findViewById(R.id.img13);
        this.thumbnail14 = (ImageView) findViewById(R.id.img14);
        this.thumbnail15 = (ImageView) findViewById(R.id.img15);
        this.thumbnail16 = (ImageView) findViewById(R.id.img16);
        this.thumbnail17 = (ImageView) findViewById(R.id.img17);
        this.thumbnail18 = (ImageView) findViewById(R.id.img18);
        this.thumbnail19 = (ImageView) findViewById(R.id.img19);
        this.thumbnail20 = (ImageView) findViewById(R.id.img20);
        // The activity is the single listener for all twenty, and onClick tells them apart by view
        // id.
        this.thumbnail1.setOnClickListener(this);
        this.thumbnail2.setOnClickListener(this);
        this.thumbnail3.setOnClickListener(this);
        this.thumbnail4.setOnClickListener(this);
        this.thumbnail5.setOnClickListener(this);
        this.thumbnail6.setOnClickListener(this);
        this.thumbnail7.setOnClickListener(this);
        this.thumbnail8.setOnClickListener(this);
        this.thumbnail9.setOnClickListener(this);
        this.thumbnail10.setOnClickListener(this);
        this.thumbnail11.setOnClickListener(this);
        this.thumbnail12.setOnClickListener(this);
        this.thumbnail13.setOnClickListener(this);
        this.thumbnail14.setOnClickListener(this);
        this.thumbnail15.setOnClickListener(this);
        this.thumbnail16.setOnClickListener(this);
        this.thumbnail17.setOnClickListener(this);
        this.thumbnail18.setOnClickListener(this);
        this.thumbnail19.setOnClickListener(this);
        this.thumbnail20.setOnClickListener(this);
    }
}
