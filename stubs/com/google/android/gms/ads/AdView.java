// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a banner view that fetches
// nothing and logs each load, pause, resume and destroy under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * No check that size and unit id are set; the SDK throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner " + adSize + " loaded: " + adUnitId + " " + request.keywords);
    }

    public void pause() {
        Log.i("Ads", "banner paused: " + adUnitId);
    }

    public void resume() {
        Log.i("Ads", "banner resumed: " + adUnitId);
    }

    public void destroy() {
        Log.i("Ads", "banner destroyed: " + adUnitId);
    }
}
