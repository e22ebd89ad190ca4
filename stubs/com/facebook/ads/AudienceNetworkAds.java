// Stand-in for the Facebook Audience Network SDK: its start. There is no ad service here to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
