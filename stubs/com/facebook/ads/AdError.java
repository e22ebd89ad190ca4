// Stand-in for the Facebook Audience Network SDK: why an ad failed.
package com.facebook.ads;

public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;

    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /** There is no ad service here, so every load ends with no fill. */
    static AdError noFill() {
        return new AdError(NO_FILL_ERROR_CODE, "No fill");
    }
}
