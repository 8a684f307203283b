/*
 * Stand-in for the AdMob SDK (an ad service that cannot be had here): no ad ever loads, so
 * every ad-gated path takes the app's own no-ad branch.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Never reached while isLoaded is false; a closed ad is what a real show would end with. */
    public void show() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
