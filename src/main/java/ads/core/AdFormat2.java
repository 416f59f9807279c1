package ads.core;

public enum AdFormat2 {

    BANNER("banner"),
    INTERSTITIAL("interstitial");

    /**
     * Lowercase name of the format, for example "banner".
     */
    public final String formats;

    AdFormat2(String formats) {
        this.formats = formats;
    }
}
