package ads.core;

public class AdParams {
    public String adUnitId;
    public String description;
    public String clickUrl;
    public String imageUrl;
    public String placement;
    public String title;
    public String format;
    public String trackingUrl;
    public boolean enabled;
    /**
     * -1 marks a size as not set.
     */
    public int width = -1;
    public int height = -1;

    /**
     * Values outside min..max inclusive give the default; clampToRange(500, 50, 320, 320) gives
     * 320.
     */
    public final int clampToRange(int sizePx, int min, int max, int defaultVal) {
        return (sizePx < min || sizePx > max) ? defaultVal : sizePx;
    }

}
