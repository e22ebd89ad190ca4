// Stand-in for the AdMob SDK's AdRequest: the same request as c.c.b.a.a.e under its public name.
package com.google.android.gms.ads;

import c.c.b.a.a.e;

public class AdRequest extends e {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
