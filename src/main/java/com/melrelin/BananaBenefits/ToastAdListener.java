/*
 * Turns the banner's load results into short toasts on the given context, and a failure's toast
 * ends with the numeric error code that the tests compare.
 */
package com.melrelin.BananaBenefits;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Shows a short toast for each ad event that the banner reports.
 */
public class ToastAdListener extends AdListener {

    /**
     * Every toast uses this context; the tests pass the application context.
     */
    private final Context context;

    public ToastAdListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        Toast.makeText(context, "Ad loaded", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Toast.makeText(context, "Ad failed to load: " + errorCode, Toast.LENGTH_SHORT).show();
    }
}
