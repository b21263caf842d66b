/*
 * Logs native ad load failures and reports them to AdsViewModel.addNativeAd as a null ad, which
 * reloads at most once in a row.
 */
package app.viewmodels;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import androidx.annotation.NonNull;

import timber.log.Timber;

public final class NativeAdListener extends AdListener {

    public NativeAdListener(@NonNull AdsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        Timber.d("Ads Native is not loaded: " + loadAdError.getMessage());
        AdsViewModel.addNativeAd(viewModel, null);
    }

    public final AdsViewModel viewModel;

}
