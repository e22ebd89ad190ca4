// Stand-in for the AdMob SDK's banner view. There is no ad service here: no banner ever fills, and
// the app sets no listener that would hear of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.a.a.e;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Loads a banner. */
    public void a(e request) {
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
