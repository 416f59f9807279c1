package ads.core;

/**
 * Marker interface with no members; LoaderHost implements it and InlineAd keeps one as its host.
 */
public interface AdSdk {
}
