// Stand-in for the ad service's InterstitialAd. loadAd makes an ad ready at once; show() uses it up
// and, as the user closing it, posts the listener's onAdClosed() to the main thread, so the
// listener set at that time is the one called.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This posts the close even when no ad is loaded, unlike the ad SDK, where show() before an ad
     * has loaded shows nothing and calls no listener.
     */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdClosed());
    }
}
