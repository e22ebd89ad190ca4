/*
 * Binds MainActivity's Facebook native ad into its nativeAdLayout once the ad loads, in the same
 * steps as the home screen's native listener. The work happens only when the loaded ad is the one
 * held in activity.nativeAd. The ad's texts fill the inflated ad_unit views, an AdOptionsView with
 * a white icon goes into the activity's choices container, and the title and button become the
 * clickable views. Errors, clicks, impressions and media downloads are ignored.
 */
package app.ads.listeners;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.dranevex.multi3dcube.livewallpaper.R;
import com.dranevex.multi3dcube.livewallpaper.activity.MainActivity;

import java.util.ArrayList;

public class MainNativeAdListener implements NativeAdListener {

    public final MainActivity activity;

    public void onAdClicked(Ad ad) { }

    public void onAdLoaded(Ad ad) {
        // A late callback from a replaced ad doesn't match nativeAd and is dropped.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            // Views from an earlier registration are released so the ad is bound only to the new
            // layout.
            activity.nativeAd.unregisterView();
            // The view is inflated without attaching so it gets nativeAdLayout's layout params;
            // the next line adds it.
            View inflate = LayoutInflater.from(activity).inflate(R.layout.ad_unit, activity.nativeAdLayout, false);
            activity.nativeAdLayout.addView(inflate);
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#ffffff"));
            LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.ad_choices_container);
            // The container is cleared before the options view is put at index 0, so it never
            // holds two of them.
            linearLayout.removeAllViews();
            linearLayout.addView(adOptionsView, 0);
            MediaView mediaView = (MediaView) inflate.findViewById(R.id.native_ad_icon);
            TextView textView = (TextView) inflate.findViewById(R.id.native_ad_title);
            MediaView mediaView2 = (MediaView) inflate.findViewById(R.id.native_ad_media);
            TextView textView2 = (TextView) inflate.findViewById(R.id.native_ad_social_context);
            TextView textView3 = (TextView) inflate.findViewById(R.id.native_ad_body);
            TextView textView4 = (TextView) inflate.findViewById(R.id.native_ad_sponsored_label);
            Button button = (Button) inflate.findViewById(R.id.native_ad_call_to_action);
            textView.setText(activity.nativeAd.getAdvertiserName());
            textView3.setText(activity.nativeAd.getAdBodyText());
            textView2.setText(activity.nativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space when the ad has no call to action.
            button.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            button.setText(activity.nativeAd.getAdCallToAction());
            textView4.setText(activity.nativeAd.getSponsoredTranslation());
            // Only the title and the call-to-action button are passed as clickable views.
            ArrayList arrayList = new ArrayList();
            arrayList.add(textView);
            arrayList.add(button);
            activity.nativeAd.registerViewForInteraction(inflate, mediaView2, mediaView, arrayList);
            // The slot becomes visible only after binding is complete.
            activity.nativeAdLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onError(Ad ad, AdError adError) { }

    public void onLoggingImpression(Ad ad) { }

    public void onMediaDownloaded(Ad ad) { }

    public MainNativeAdListener(MainActivity activity) { this.activity = activity;
    }
}
