// Stand-in for Google Mobile Ads' start-up singleton (MobileAds.initialize): accepts the call and does nothing else.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzxc {
    private static final zzxc INSTANCE = new zzxc();

    public static zzxc b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object settings) {
    }
}
