/*
 * Entry animations an ad can use; serialize gives the constant's name and passes null through.
 */
package ads.core;

public enum AdAnimation {
    NONE, RANDOM, FROM_LEFT, FROM_RIGHT, FROM_LEFT_BOUNCE, FROM_RIGHT_BOUNCE;

    public static String serialize(AdAnimation animation) {
        return animation == null ? null : animation.name();
    }
}
