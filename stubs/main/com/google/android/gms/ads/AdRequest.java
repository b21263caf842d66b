// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served here): it serves no
// ads; every load reports "no fill". Only the members the app calls.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
