// Stand-in for Google Mobile Ads' start-up call (MobileAds.initialize): accepts the call and does nothing else.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Empty here; the real call starts the ads SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
