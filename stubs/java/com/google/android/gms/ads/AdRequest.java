/*
 * Stand-in for the AdMob SDK (an ad service that cannot be had here): no ad ever loads, so
 * every ad-gated path takes the app's own no-ad branch.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
