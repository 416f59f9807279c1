/*
 * Banner ad request that adds a long refresh interval to the inherited request fields.
 */
package ads.core;

public class BannerAdRequest extends AdRequestBase {
    public long refreshInterval;
}
