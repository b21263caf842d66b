/*
 * Forwards each native ad the loader delivers to the static AdsViewModel.addNativeAd, together
 * with the view model given at construction.
 */
package app.viewmodels;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands each loaded native ad to the view model's list.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public NativeAdLoadedListener(@NonNull AdsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd ad) {
        AdsViewModel.addNativeAd(viewModel, ad);
    }

    public final AdsViewModel viewModel;
}
