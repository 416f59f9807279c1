/*
 * Hosts a full-screen ad inside an Activity. The constructor picks up the shared Tracker and
 * AdCache, and other code fills in the ad id, request options, view and close control. The view
 * listener turns ad events into finishing the activity or into calls on the listener of the
 * relay's owner. Both close and failure end the activity.
 */
package ads.core;

import android.app.Activity;
import android.view.View;

public final class ActivityAdHost {
    public final Activity activity;
    public AdLoader loader;
    public int retries;

    public int adId;
    public AdRequestData options;
    public AdView adView;
    public AdEvents.AdEventCallback listener;

    public final Tracker settings;
    public final AdCache cache;

    public CloseableAdView closeButton;

    public AdView.Listener adViewListener = new AdView.Listener() {
        @Override
        public void onClose() {
            activity.finish();
        }

        @Override
        public void onClick() {
            // listener must be an AdLoader.EventRelay, because the click is delivered to the
            // listener of the relay's owner and not to listener itself.
            if (listener != null) {
                ((AdLoader.EventRelay) listener).owner.listener.onAdClicked();
            }
        }

        @Override
        public void onExpand() { }

        @Override
        public void onFailure() {
            // The failure is reported as INTERNAL_ERROR before the activity is finished.
            if (listener != null) {
                ((AdLoader.EventRelay) listener).owner.listener.onAdFailed(AdErrorCode.INTERNAL_ERROR);
            }
            activity.finish();
        }

        @Override
        public void onCloseStateChanged(boolean enabled) {
            // The flag is applied inverted: true turns the close control off and false turns it
            // on. closeButton must be set before the view reports this.
            if (enabled) {
                closeButton.setCloseEnabled(false);
            } else {
                closeButton.setCloseEnabled(true);
            }
        }

        @Override
        public void onLoaded(View adView) {

        }
    };

    public ActivityAdHost(Activity activity) {
        // The Tracker comes from the AdComponents instance for this activity, and the cache is the
        // shared AdCache.INSTANCE.
        Tracker adContainer = AdComponents.getInstance(activity).getTracker();
        AdCache cache = AdCache.INSTANCE;

        this.activity = activity;
        this.settings = adContainer;
        this.cache = cache;
    }
}
