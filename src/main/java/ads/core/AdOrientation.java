/*
 * Orientations an ad may require, read from and written as constant names.
 */
package ads.core;

public enum AdOrientation {
    PORTRAIT, LANDSCAPE, ANY;

    /**
     * Any name that is not an exact constant, including null or another case such as "portrait",
     * falls back to ANY.
     */
    public static AdOrientation parse(String name) {
        try {
            return valueOf(name);
        } catch (Exception e) {
            return ANY;
        }
    }

    public static String serialize(AdOrientation orientation) {
        return orientation == null ? null : orientation.name();
    }
}
