// Stand-in for the ad SDK's AdView (the SDK is not served here, and ads are not rebuilt): it
// fetches nothing, and a loaded banner is a plain solid bar.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner view. loadAd returns at once; the result reaches the listener later, on the main looper,
 * once the view is not paused.
 */
public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingLoad;
    private boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as the banner once loaded, and no taller: nothing before.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void loadAd(AdRequest request) {
        pendingLoad = () -> {
            pendingLoad = null;
            // A missing unit id or size fails here through the listener with
            // ERROR_CODE_INVALID_REQUEST, while the SDK's loadAd throws IllegalStateException at
            // once.
            if (adUnitId == null || adSize == null) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
                return;
            }
            // The stub paints a solid bar instead of requesting an ad over the network as the SDK
            // does.
            setBackgroundColor(Color.rgb(255, 193, 7));
            setMinimumHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        };
        if (!paused) {
            handler.post(pendingLoad);
        }
    }

    /** Holds back, until resume, a load that has not ended. */
    public void pause() {
        paused = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void resume() {
        if (paused && pendingLoad != null) {
            handler.post(pendingLoad);
        }
        paused = false;
    }

    /** Drops a load that has not ended, and the listener, so neither keeps the view's context. */
    public void destroy() {
        pause();
        pendingLoad = null;
        adListener = null;
    }
}
