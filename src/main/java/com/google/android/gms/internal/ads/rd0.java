package com.google.android.gms.internal.ads;

import app.viewmodels.AdsViewModel;

import com.google.android.gms.ads.nativead.NativeAd;
import com.ralvovel.walltime.entities.collections.CollectionAdsEntity;

import java.util.List;

/**
 * Places the native ads that the ads view model has loaded into a card list.
 */
public final class rd0 {
    /** Cards shown between two ads. */
    private static final int CARDS_PER_AD = 3;

    private rd0() {
    }

    /**
     * Inserts one loaded native ad after every CARDS_PER_AD cards, as a CollectionAdsEntity of the
     * given view type (TYPE_ADS_MAIN or TYPE_ADS_LIBRARY), while ads last; no ad is put after the
     * last card.
     */
    @SuppressWarnings("unchecked")
    public static <T> void b(AdsViewModel viewModel, List<T> items, int type) {
        // The first ad goes at index 3, after three cards. Each insert shifts the later cards by
        // one, so the step is CARDS_PER_AD + 1.
        int position = CARDS_PER_AD;
        for (Object ad : viewModel.nativeAds) {
            // With 10 cards, ads land at 3, 7 and 11 and the loop stops at 15. An empty list gets
            // no ads.
            if (position >= items.size()) {
                return;
            }
            // The cast to T is unchecked, so items must be able to hold a CollectionAdsEntity.
            items.add(position, (T) new CollectionAdsEntity((NativeAd) ad, type));
            position += CARDS_PER_AD + 1;
        }
    }
}
