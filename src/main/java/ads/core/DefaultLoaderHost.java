/*
 * Loader host whose onAdLoaded only logs the ad unit id at debug level.
 */
package ads.core;

public class DefaultLoaderHost extends DefaultAdConfig {
    public void onAdLoaded(String adUnitId) {
        AdLog.debug("Ad loaded for %s", adUnitId);
    }
}
