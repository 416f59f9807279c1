/*
 * Runs when a banner ad arrives. It applies the response's settings to the owning
 * BannerController, reports the ad unit as loaded to the owner's host, then shows the ad in the
 * owner's banner view.
 */
package ads.core;

public class BannerLoadedCallback implements ResultCallback<AdResponse> {
    public final BannerController owner;

    @Override
    public void onResult(AdResponse result) {
        AdResponse ad = result;

        owner.applyRequestSettings(ad);
        ((DefaultLoaderHost) owner.host).onAdLoaded(ad.adUnitId);

        owner.bannerView.show(ad, owner.callback);
        AdLog.debug("hxsTS1PgJe7SvMvbIVXAleqYGWt1TgQOogRt9pTwP9Y");
    }

    public BannerLoadedCallback(BannerController owner) {
        this.owner = owner;
    }
}
