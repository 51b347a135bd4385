// Stand-in for Google Mobile Ads, which is not rebuilt here: a banner size in dp.
package com.google.android.gms.ads;

public final class AdSize {

    /** The smart banner: full width, 50 dp high. */
    public static final AdSize g = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
