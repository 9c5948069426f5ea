// Stand-in for Google Mobile Ads' full-screen ad (an ad service, not rebuilt). No ad server is
// here, so no ad is ever filled: isLoaded() answers false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * The listener is dropped, so onAdClosed and the other callbacks never run, unlike the real
     * class, which calls them as an ad loads, fails or closes.
     */
    public void setAdListener(AdListener listener) {
    }
}
