// Stand-in for AdMob's MobileAds: the ad service cannot be reached here, so starting it does
// nothing and no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
