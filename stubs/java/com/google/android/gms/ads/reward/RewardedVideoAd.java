/*
 * Stand-in for the AdMob SDK (an ad service that cannot be had here): no ad ever loads, so
 * every ad-gated path takes the app's own no-ad branch.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Never reached while isLoaded is false; a closed ad is what a real show would end with. */
    public void show() {
        if (listener != null) {
            listener.onRewardedVideoAdClosed();
        }
    }

    /** Releases the ad and the context it was given; the stand-in holds neither. */
    public void destroy(Context context) {
    }
}
