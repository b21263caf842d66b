// Stand-in for the Google Mobile Ads SDK (play-services-ads 20+, not served here): it serves no
// ads; every load reports "no fill". Only the members the app calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    /** Nothing is ever served: the callback hears "no fill" on the main thread. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public abstract void show(Activity activity);
}
