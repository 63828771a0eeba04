// Stand-in for the Google Mobile Ads SDK, which is not served: only the members this app calls.
// Not a class of the real SDK: what its interstitial and app-open ads share here.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    /** Answers a load at once: with the ad, or with no fill while MobileAds.failLoads is set. */
    protected static <T> void answer(AdLoadCallback<T> loadCallback, T ad) {
        if (MobileAds.failLoads) {
            loadCallback.onAdFailedToLoad(new LoadAdError());
        } else {
            loadCallback.onAdLoaded(ad);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Reports the ad dismissed once shown. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
