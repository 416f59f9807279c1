/*
 * Holds shared ad settings: text values produced by decrypting fixed strings through AesCipher,
 * plus refresh intervals, a scrim color and timeouts in milliseconds. Other classes read these
 * values directly; BannerController, for example, falls back to fallbackTimeout and
 * defaultRefreshInterval when a request leaves its own value unset.
 */
package ads.core;

import android.graphics.Color;

import java.util.concurrent.TimeUnit;

public class AdConstants {
    /**
     * Calls AesCipher.decrypt on every invocation, and this class keeps no result between calls.
     */
    public static String getPrimaryText() {
        return AesCipher.decrypt("L6AMiu9M3Gzzgb1DcC9zrDR9fhKqyqubFhk/uJfuERU");
    }

    public static String getSecondaryText() {
        return AesCipher.decrypt("1YOY5Rt0XsvTgffyYERBs4OZnMp++K/Jm0S7KmQTqYs");
    }

    public static String getExtendedSecondaryText() {
        return AesCipher.decrypt("1YOY5Rt0XsvTgffyYERBs/9Q8P9JjeY56Zh7AIAZRFWxPR/PBPbq9Y+kQ6cgMGag");
    }

    public static String getFirstShortText() {
        return AesCipher.decrypt("J2+md0qp82FLvsRk4PIP3g");
    }

    public static String getSecondShortText() {
        return AesCipher.decrypt("syvFyRTjmbidu/AgD0s++g");
    }

    public static final long defaultRefreshInterval = TimeUnit.SECONDS.toMillis(10); // 10 secs
    /**
     * Parsed as #AARRGGBB, so this is black with alpha 0xAA, 170 of 255.
     */
    public static final int scrimColor = Color.parseColor("#AA000000");
    public static final long refreshInterval = TimeUnit.MINUTES.toMillis(5);
    /**
     * Stored as an int so it can seed the int timeout in BannerController.applyRequestSettings; 12
     * seconds is 12000 ms.
     */
    public static final int fallbackTimeout = (int) TimeUnit.SECONDS.toMillis(12);

    static {
        // Result is not stored
        TimeUnit.MINUTES.toMillis(5L);
    }

    /**
     * Retry, wait and idle durations in milliseconds, each converted once when the class is
     * initialized.
     */
    public static class Timeouts {
        public static final long bannerRetryDelay = TimeUnit.SECONDS.toMillis(3);
        public static final long bannerMaxWait = TimeUnit.SECONDS.toMillis(30);
        public static final long interstitialRetryDelay = TimeUnit.SECONDS.toMillis(3);
        public static final long interstitialMaxWait = TimeUnit.SECONDS.toMillis(30);
        public static final long nativeLoadTimeout = TimeUnit.SECONDS.toMillis(20);
        public static final long idleTimeout = TimeUnit.MINUTES.toMillis(5);
        public static final long sessionTimeout = TimeUnit.MINUTES.toMillis(1);
        public static final long pollDelay = TimeUnit.SECONDS.toMillis(20);
        public static final long longIdleTimeout = TimeUnit.MINUTES.toMillis(5);
        public static final long longSessionTimeout = TimeUnit.MINUTES.toMillis(1);
        public static final long backgroundTimeout = TimeUnit.MINUTES.toMillis(1);
    }
}
