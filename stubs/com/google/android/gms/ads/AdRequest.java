// Stand-in for the ad SDK's AdRequest (the SDK is not served here, and ads are not rebuilt).
package com.google.android.gms.ads;

/**
 * A request for an ad, built by AdRequest.Builder.
 */
public final class AdRequest {

    /** The error code of a load that lacked what the request needs. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /**
     * This stub's Builder offers only build, while the SDK's Builder also adds keywords.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
