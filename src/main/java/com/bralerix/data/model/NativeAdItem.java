/*
 * Wraps one native ad so it can sit among the other rows of a mixed list.
 */
package com.bralerix.data.model;

import ads.NativeAd;

/**
 * A native-ad row.
 */
public final class NativeAdItem implements Item {
    private final NativeAd ad;

    public NativeAdItem(NativeAd ad) {
        this.ad = ad;
    }

    public NativeAd getAd() {
        return ad;
    }
}
