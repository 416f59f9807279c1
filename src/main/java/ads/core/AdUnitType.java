package ads.core;

/**
 * Supported ad formats; value holds each one's string form, while name() gives the uppercase
 * constant.
 */
public enum AdUnitType {

    BANNER("banner"),
    INTERSTITIAL("interstitial");

    /**
     * Lowercase name of the format, for example "banner".
     */
    public final String value;

    AdUnitType(String value) {
        this.value = value;
    }
}
