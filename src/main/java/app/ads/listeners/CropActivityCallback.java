/*
 * Callback tied to a CropActivity: its c override passes a newly built a_2 result to the
 * activity's interstitialAd through b, while C and E do nothing.
 */
package app.ads.listeners;

import c.c.b.a.a.c_2;
import c.c.b.a.a.e.a_2;

import com.dranevex.multi3dcube.livewallpaper.activity.CropActivity;

public class CropActivityCallback extends c_2 {

    public final CropActivity activity;

    public void c() {
        this.activity.interstitialAd.b(new a_2().a());
    }
    @Override
    public void C() {}
    @Override
    public void E() {}

    public CropActivityCallback(CropActivity cropActivity) {
        this.activity = cropActivity;
    }
}
