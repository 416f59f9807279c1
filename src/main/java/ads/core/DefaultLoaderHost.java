package ads.core;

public class DefaultLoaderHost extends LoaderHost {
    public void onAdLoaded(String adUnitId) {
        AdLog.debug("Ad loaded for %s", adUnitId);
    }

    public void track(String url) {
        RequestQueue.getInstance().add(new CacheableRequest<>(new PingRequest(url, r -> {}, e -> {})));
    }
}
