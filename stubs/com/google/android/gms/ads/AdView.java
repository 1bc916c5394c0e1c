// Stand-in for AdMob's AdView: the ad service cannot be reached here, so the banner is a plain,
// empty View that a layout can inflate, and loadAd serves no ad.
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
}
