// Stand-in for Google Mobile Ads, which is not rebuilt here: an interstitial whose load succeeds
// on the main thread and whose show closes at once; it goes over no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.a();
                }
            }
        });
    }

    /** Whether the ad has loaded. */
    public boolean a() {
        return loaded;
    }

    /** Shows the ad; the stand-in closes it at once. */
    public void b() {
        // b() posts c() even before any load completes, while the real interstitial shows nothing
        // until loaded.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.c();
                }
            }
        });
    }
}
