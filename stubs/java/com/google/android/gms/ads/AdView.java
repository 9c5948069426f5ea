// Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt): a plain empty view
// with the one member the app calls. No ad server is here, so no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View here, while the real AdView is a ViewGroup that reads its ad size and unit ID from
 * these attributes; here attrs only reach View.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
