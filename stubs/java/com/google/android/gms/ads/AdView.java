/*
 * Stand-in for the AdMob SDK (an ad service that cannot be had here): no ad ever loads, so
 * every ad-gated path takes the app's own no-ad branch.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
