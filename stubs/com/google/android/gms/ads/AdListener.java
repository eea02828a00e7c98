// Stand-in for the ad service's listener (the ad service is not served and is not rebuilt here).
package com.google.android.gms.ads;

/**
 * Only onAdLoaded exists here; the library listener has more callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
