// Stand-in for the Facebook Audience Network SDK: a banner view. There is no ad service here: no banner
// ever fills, and the app sets no listener that would hear of it.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
