// Stand-in for the Google Mobile Ads SDK's AdListener, which is not served here: the events an
// ad reports, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
