/*
 * Names the two ad formats, inline and interstitial.
 */
package ads.core;

public enum AdFormat {
    INLINE,
    INTERSTITIAL;

    AdFormat() {}
}
