// Stand-in for the Google Mobile Ads SDK (not served by any registry): a banner's callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
