/*
 * Loads interstitial ads. loadAd() requests an ad for the configured unit id and passes a
 * successful response to the loader-level loadAd. That method records the request URL through the
 * config and builds a fresh AdLauncher to carry the load. pause and resume act on that launcher.
 * load(...) instead renders supplied markup into an ad view and caches it by id. AdLoaderFactory
 * creates loaders that share its config and accepts AdRequest instances only.
 */
package ads.core;

import android.content.Context;

import ads.interstitial.AdListener;
import ads.interstitial.InterstitialLoader;
import sdk.util.AdUtils;

public class AdLoader extends LoaderBase {
    public AdLauncher launcher;
    public Context context;
    public String adUnitId;
    public AdListener listener;
    public int controllerId;
    public final ControllerRegistry registry = new ControllerRegistry();

    @Override
    public long getTimeoutMillis(AdRequestBase req) {
        int timeout = ((AdRequest) req).timeout;
        // A non-positive request timeout falls back to the shared default: 0 or -5 gives
        // AdConstants.fallbackTimeout, while 3000 gives 3000.
        return timeout <= 0 ? AdConstants.fallbackTimeout : timeout;
    }

    public AdLoader(AdConfig config) {
        super(config);
    }

    public AdLoader(InterstitialLoader owner, Context context) {
        // A DefaultLoaderHost serves as the config for loaders built this way, and the context is
        // kept for loadAd().
        this(new DefaultLoaderHost());
        this.context = context;
    }

    public void loadAd() {
        AdRequest request = new AdRequest();
        request.setAdUnitId(adUnitId);
        // On success the response re-enters the loader through loadAd with no loader listener. Any
        // failure is reported to the public listener as NO_FILL whatever its cause, so listener
        // must be set before a failure arrives.
        new DefaultAdRequester().request(request, response -> loadAd(context, null, response),
                error -> listener.onAdFailed(AdErrorCode.NO_FILL));
    }

    public void load(int id, AdLaunchState state, Context context, String markup, AdEvents.Listener listener,
                     AdRequestData requestData) {
        AdCache.CacheEntry entry = new AdCache.CacheEntry();
        entry.adView = AdUtils.createAdView(context, markup);
        entry.adView.load(AdFormat.INTERSTITIAL, markup, null);
        // The cached view is already loading when it is stored under the caller's id.
        AdCache.cache.put(id, entry);
    }

    public static class EventRelay implements AdEvents.Listener {
        public final AdLoader owner;

        public EventRelay(AdLoader owner) {
            this.owner = owner;
        }
    }

    @Override
    public void pause() {
        // pause and resume do nothing until loadAd has created a launcher.
        if (this.launcher != null) {
            this.launcher.destroy();
        }
    }

    @Override
    public void resume() {
        if (this.launcher != null) {
            this.launcher.launchActivity();
        }
    }

    @Override
    public void loadAd(Context context, LoaderListener listener, AdRequestBase request) {
        AdRequest adRequest = (AdRequest) request;
        ((DefaultAdConfig) this.config).track(adRequest.url);
        // Each load replaces the launcher; the previous launcher is not destroyed here.
        this.launcher = new AdLauncher(context);
        this.launcher.initialize(adRequest, listener, this);
    }

    public static class AdLoaderFactory implements LoaderFactory<AdRequest> {
        public final AdConfig config;

        public AdLoaderFactory(AdConfig config) {
            this.config = config;
        }

        @Override
        public LoaderBase<AdRequest> create() {
            return new AdLoader(this.config);
        }

        @Override
        public boolean supports(AdRequestBase request) {
            // Only AdRequest instances are accepted, which matches the cast in loadAd.
            return request instanceof AdRequest;
        }
    }
}
