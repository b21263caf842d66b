package app.viewmodels;

import adsdk.AdEventListener;
import adsdk.AdLoadError;

import androidx.annotation.NonNull;

import logging.TopicManager;

public final class NativeAdListener extends AdEventListener {

    public NativeAdListener(@NonNull AdsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull AdLoadError loadAdError) {
        TopicManager.log.d("Ads Native is not loaded: " + loadAdError.message);
        AdsViewModel.addNativeAd(viewModel, null);
    }

    public final AdsViewModel viewModel;

}
