/*
 * Holds at most one loaded app-open ad and hands it out for a single show. The constructor starts
 * the first load; a show takes the ad out of the field before showing it; a dismissal or a failed
 * show reports completion and starts the next load. While a show is under way, isShowingAd makes
 * any further request complete at once without showing anything.
 */
package com.rentevan.meditation.music.laxmimantra;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad when created and shows it on request, then loads the next one.
 */
public class AppOpenManager {

    public static final String APP_OPEN_AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";

    /**
     * Loads use the application as their context rather than the activity passed to a show.
     */
    private final MyApplication myApplication;
    private AppOpenAd appOpenAd;
    /**
     * True from just before show until the dismissed or failed callback runs.
     */
    private boolean isShowingAd;

    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        // The first load starts here, so an ad can be ready by the first show request.
        loadAd();
    }

    private void loadAd() {
        AppOpenAd.load(myApplication, APP_OPEN_AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // With no ad, the next show request completes at once and then tries another load.
                appOpenAd = null;
            }
        });
    }

    public void showAdIfSplashAvailable(@NonNull Activity activity,
                                        @NonNull MyApplication.OnShowAdCompleteListener onShowAdCompleteListener) {
        showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /**
     * Calls onShowAdComplete once: when the loaded ad is dismissed or fails to show, or at once
     * when no ad is loaded or one is already showing.
     */
    public void showAdIfAvailable(@NonNull Activity activity,
                                  @NonNull final MyApplication.OnShowAdCompleteListener onShowAdCompleteListener) {
        if (isShowingAd) {
            onShowAdCompleteListener.onShowAdComplete();
            return;
        }
        // Taking the ad out of the field before showing it means each loaded ad is handed to show
        // at most once.
        AppOpenAd ad = appOpenAd;
        appOpenAd = null;
        if (ad == null) {
            onShowAdCompleteListener.onShowAdComplete();
            loadAd();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Cleared before the listener runs, so a show requested from inside
                // onShowAdComplete is not refused as overlapping.
                isShowingAd = false;
                onShowAdCompleteListener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                onAdDismissedFullScreenContent();
            }
        });
        // Set before show because show may report the dismissal before it returns; setting it
        // afterwards would then leave the flag stuck at true.
        isShowingAd = true;
        ad.show(activity);
    }
}
