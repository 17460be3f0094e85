// Stand-in for the ad SDK's AdSize (the SDK is not served here, and ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * The size of a banner: the full width of its container, at a height in dp.
 */
public final class AdSize {

    /**
     * The height is fixed at 50 dp here, while the SDK's smart banner height varies with the
     * screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
