/*
 * Process-wide Application that stores itself in a static field in onCreate, starts the Google
 * Mobile Ads SDK and creates one shared AppOpenManager, to which the two show methods delegate. It
 * also creates a single Volley RequestQueue lazily and tags requests so they can be cancelled as a
 * group, and offers a connectivity check. getInstance returns null until onCreate has run.
 */
package com.rentevan.meditation.music.laxmimantra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;

public class MyApplication extends Application  {

    public static final String TAG = MyApplication.class
            .getSimpleName();
    public static boolean isAdsSplash = true, isAdsLastShow;
    public static boolean isShowingAppOpen = true;
    private static MyApplication mInstance;
    private static AppOpenManager appOpenManager;
    private RequestQueue mRequestQueue;

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either falls back to TAG.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);

        getRequestQueue().add(req);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex in attachBaseContext, before onCreate, lets classes in secondary dex
        // files load on Android versions without built-in multidex support.
        MultiDex.install(this);
    }

    public void cancelPendingRequests(Object tag) {
        // When no queue exists yet there is nothing to cancel, and the check avoids creating a
        // queue just to cancel it.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the application context so the queue does not keep an activity alive.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager connectivityManager = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        boolean isAvailable = false;

        try {
            // On API 23 and above, a network counts only if its capabilities report VALIDATED
            // internet access; older versions accept connected or connecting, and any exception
            // leaves the result false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                isAvailable = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            } else {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                isAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAvailable;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Created after MobileAds.initialize starts and kept in a static field that both show
        // methods use.
        appOpenManager = new AppOpenManager(this);

    }

    /**
     * Splash-screen entry point; it calls a different AppOpenManager method from
     * showAdIfHomeAvailable below.
     */
    public void showAdIfAvailable(@NonNull final Activity activity,
                                  @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenManager.showAdIfSplashAvailable(activity, onShowAdCompleteListener);
    }

    public void showAdIfHomeAvailable(@NonNull final Activity activity,
                                      @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }
}
