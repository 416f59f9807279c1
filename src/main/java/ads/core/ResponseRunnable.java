/*
 * Tells the loader's host that the ad loaded, using the unit id of the request that loadAd stored.
 * config must be a DefaultLoaderHost.
 */
package ads.core;

public class ResponseRunnable implements Runnable {
    public final VideoAdLoader owner;

    @Override
    public void run() {
        ((DefaultLoaderHost) owner.config).onAdLoaded(owner.adObject.adUnitId);
    }

    public ResponseRunnable(VideoAdLoader owner) {
        this.owner = owner;
    }
}
