// Stand-in for the Facebook Audience Network SDK: a native ad's "AdChoices" icon.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdOptionsView extends View {

    public final NativeAd nativeAd;
    public int iconColor;

    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
    }

    public void setIconColor(int iconColor) {
        this.iconColor = iconColor;
    }
}
