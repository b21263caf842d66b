package com.ralvovel.walltime.entities.collections;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad placed in a card list. Its type is TYPE_ADS_MAIN (small ad row) or
 * TYPE_ADS_LIBRARY (large ad row).
 */
public final class CollectionAdsEntity extends CollectionEntity {
    public final NativeAd nativeAd;
    /**
     * Not checked: any int given here is what getType returns.
     */
    private final int types;

    public CollectionAdsEntity(NativeAd nativeAd, int types) {
        this.nativeAd = nativeAd;
        this.types = types;
    }

    @Override
    public int getType() {
        return this.types;
    }
}
