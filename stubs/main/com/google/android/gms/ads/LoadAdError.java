// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served here): it serves no
// ads; every load reports "no fill". Only the members the app calls.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of every load here. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
