/*
 * Loads banner ads for the inline ad flow. The nested Factory creates controllers and accepts only
 * BannerAdRequest requests. loadAd stores the listener, builds an InlineAdPresenter and starts a
 * request whose result goes to BannerLoadedCallback and whose failure goes to ErrorCallback. The
 * returned handle and presenter are kept so that release can cancel the pending request and
 * destroy the ad view, and the refresh interval and timeout fall back to AdConstants values when
 * unset.
 */
package ads.core;

import android.content.Context;

public class BannerController extends InlineAd<BannerAdRequest> {

    public InlineAd.Listener callback;
    public InlineAdPresenter bannerView;

    public final AdRequester adRequester;
    public AdRequester.Handle requestHandle;

    public static final class Factory implements InlineAd.ControllerFactory<BannerAdRequest> {
        public final AdSdk sdk;
        public final AdRequester requester;

        public Factory(AdSdk sdk, AdRequester requester) {
            this.sdk = sdk;
            this.requester = requester;
        }

        @Override
        public InlineAd<BannerAdRequest> create() {
            return new BannerController(sdk, requester);
        }

        @Override
        public boolean supports(AdRequestBase request) {
            return request instanceof BannerAdRequest;
        }
    }

    public BannerController(AdSdk sdk, AdRequester adRequester) {
        super(sdk);
        this.adRequester = adRequester;
    }

    @Override
    public void loadAd(Context context, InlineAd.Listener callback, AdRequestBase request) {
        // The cast requires a BannerAdRequest, the type Factory.supports accepts; any other
        // request throws ClassCastException.
        BannerAdRequest aR = (BannerAdRequest) request;
        AdLog.debug("7qjY7245E0dfSy30XptPQ6Kjsb63PLX1qtOqZ64iM50");
        this.callback = callback;
        this.bannerView = new InlineAdPresenter(context);
        // The requester must be a DefaultAdRequester, because it is cast both here and in release.
        requestHandle = ((DefaultAdRequester) adRequester).request(aR,
                new BannerLoadedCallback(this),
                new ErrorCallback(this)
        );
    }

    @Override
    public long getRefreshInterval(AdRequestBase request) {
        BannerAdRequest aR = (BannerAdRequest) request;

        // Zero or negative means unset, e.g. 0 falls back to defaultRefreshInterval, 10000 ms.
        if (aR.refreshInterval > 0) {
            return aR.refreshInterval;
        } else {
            return AdConstants.defaultRefreshInterval;
        }
    }

    @Override
    public void release() {
        AdRequester.Handle localHandle = requestHandle;
        if (localHandle != null) {
            ((DefaultAdRequester) adRequester).cancel(localHandle);
        }
        InlineAdPresenter localBannerView = bannerView;
        if (localBannerView != null && localBannerView.adView != null) {
            localBannerView.adView.destroy();
        }
        // Cleared so that a later release does not destroy the same view again.
        bannerView = null;
    }

    public final void applyRequestSettings(AdSettings request) {
        int timeout = AdConstants.fallbackTimeout;

        // A timeout of 0 or less keeps the 12000 ms fallback, while 5000 would be used as given.
        if (request.timeout > 0) {
            timeout = request.timeout;
        }
        setTimeout(timeout);
    }
}
