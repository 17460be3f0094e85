// Stand-in for the ad SDK's AdListener (the SDK is not served here, and ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * Told by AdView, on the main looper, how a load ended.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
