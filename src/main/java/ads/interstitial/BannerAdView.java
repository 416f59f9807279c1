/*
 * A FrameLayout that loads a banner through an InlineAd controller and shows the loaded view
 * inside itself. loadAd builds a BannerAdRequest with appKey as the ad unit id and passes this
 * view as the listener. onLoaded then swaps in the ad view, onFailed empties the layout, and
 * destroy releases the controller.
 */
package ads.interstitial;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ads.core.AdErrorCode;
import ads.core.BannerAdRequest;
import ads.core.BannerController;
import ads.core.DefaultAdRequester;
import ads.core.DefaultLoaderHost;
import ads.core.InlineAd;

public class BannerAdView extends FrameLayout implements InlineAd.Listener {
    public final String appKey;
    public AdSize adSize;
    public InlineAd<BannerAdRequest> controller;

    public enum AdSize {
        SMART_BANNER
    }

    public BannerAdView(Context context, String appKey) {
        super(context);
        this.appKey = appKey;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd() {
        BannerAdRequest request = new BannerAdRequest();
        request.setAdUnitId(appKey);
        // Each call builds a new controller from a fresh loader host and requester.
        controller = new BannerController.Factory(new DefaultLoaderHost(), new DefaultAdRequester()).create();
        controller.loadAd(getContext(), this, request);
    }

    public void destroy() {
        if (controller != null) {
            // The controller is nulled after release, so a second destroy only clears the views.
            controller.release();
            controller = null;
        }
        removeAllViews();
    }

    @Override
    public void onLoaded(View view) {
        // Clearing first keeps at most one ad view in the layout.
        removeAllViews();
        addView(view);
    }

    @Override
    public void onFailed(AdErrorCode code) {
        removeAllViews();
    }

    @Override
    public void onClicked() {
    }

    @Override
    public void onExpanded() {
    }

    @Override
    public void onCollapsed() {
    }
}
