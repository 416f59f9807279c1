/*
 * Wraps an AdLoader built with this loader and its context, passes the store id as the ad unit id,
 * and forwards the listener to it.
 */
package ads.interstitial;

import android.content.Context;

import ads.core.AdLoader;

public final class InterstitialLoader {
    public final Context context;
    public AdLoader adLoader;

    public InterstitialLoader(Context context, String storeId) {
        this.context = context;
        adLoader = new AdLoader(this, context);

        this.adLoader.adUnitId = storeId;
    }

    public void setListener(AdListener listener) {
        this.adLoader.listener = listener;
    }
}
