// Stand-in for Google Mobile Ads' listener (an ad service, not rebuilt); no ad ever closes here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
