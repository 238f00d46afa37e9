// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an interstitial that
// fetches nothing. A load completes later on the main thread, a shown ad closes later on it, and
// each load, show and close is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private Runnable pendingLoad;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * No unit id check; the SDK throws IllegalStateException when it is unset.
     */
    public void loadAd(final AdRequest request) {
        mainThread.removeCallbacks(pendingLoad);
        pendingLoad = new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i("Ads", "interstitial loaded: " + adUnitId + " " + request.keywords);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        };
        mainThread.post(pendingLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        Log.i("Ads", "interstitial shown: " + adUnitId);
        // Closes itself on the next main-thread turn; in the SDK only the user closes it.
        mainThread.post(new Runnable() {
            @Override
            public void run() {
                loaded = false;
                Log.i("Ads", "interstitial closed: " + adUnitId);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
