// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served here): it serves no
// ads; every load reports "no fill". Only the members the app calls.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    private NativeAdOptions() {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
