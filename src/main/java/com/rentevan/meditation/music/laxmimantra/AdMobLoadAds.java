package com.rentevan.meditation.music.laxmimantra;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Runs the interstitial ad step before the player and puts the banner under the list.
 */
public class AdMobLoadAds {

    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";

    private static AdMobLoadAds mInstance;
    private InterstitialAd interstitialAd;

    public interface MyCallback {
        void callbackCall();
    }

    public static synchronized AdMobLoadAds getInstance() {
        if (mInstance == null) {
            mInstance = new AdMobLoadAds();
        }
        return mInstance;
    }

    private void loadInterstitialAd(Context context) {
        InterstitialAd.load(context, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    /**
     * Calls callbackCall once: when the loaded ad is dismissed or fails to show, or at once when
     * no ad is loaded. Each ad is shown once, and the next one is loaded after the step.
     */
    public void showInterstitialAds(Activity activity, final MyCallback myCallback) {
        final Context context = activity.getApplicationContext();
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        if (ad == null) {
            myCallback.callbackCall();
            loadInterstitialAd(context);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                myCallback.callbackCall();
                loadInterstitialAd(context);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                onAdDismissedFullScreenContent();
            }
        });
        ad.show(activity);
    }

    /**
     * Replaces the banner that an earlier call put into adBanner with a new one and loads it.
     */
    public void loadBanner(Activity activity, LinearLayout adBanner) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adBanner.removeAllViews();
        adBanner.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
