package ads.core;

public class AdParams {
    public String maritalStatus;
    public String format;
    public String adType;
    public String imageUrl;
    public String gender;
    public String title;
    public String occupation;
    public String contentUrl;
    public boolean restricted;
    /**
     * -1 marks a value as not set.
     */
    public int birthYear = -1;
    public int age = -1;

    /**
     * Values outside min..max inclusive give the default; clampToRange(130, 0, 120, -1) gives
     * -1.
     */
    public final int clampToRange(int value, int min, int max, int defaultVal) {
        return (value < min || value > max) ? defaultVal : value;
    }

}
