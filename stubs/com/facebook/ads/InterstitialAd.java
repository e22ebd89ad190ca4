// Stand-in for the Facebook Audience Network SDK: an interstitial ad. There is no ad service here: every
// load ends in onError with no fill, later, on the main thread, and no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    /** Builds the load's configuration and is that configuration. */
    public class LoadAdConfig {
        public InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }


    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(final LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (config.listener != null) {
                    config.listener.onError(InterstitialAd.this, AdError.noFill());
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad; false, as none is ever loaded. */
    public boolean show() {
        return false;
    }

    /** Releases the ad. */
    public void destroy() {
    }
}
