// Stand-in for the Google Mobile Ads SDK, which no registry here serves: hears an ad's events and
// does nothing unless a method is overridden.
package com.google.android.gms.ads;

/**
 * The SDK's listener also has failure and opened callbacks.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
