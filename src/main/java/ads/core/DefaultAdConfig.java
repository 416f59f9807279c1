/*
 * track sends a request to a URL through the shared queue and ignores both its result and its
 * error.
 */
package ads.core;

public class DefaultAdConfig extends LoaderHost {
    public void track(String url) {
        RequestQueue.getInstance().add(new CacheableRequest<>(new PingRequest(url, r -> {}, e -> {})));
    }
}
