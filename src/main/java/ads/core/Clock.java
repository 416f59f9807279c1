/*
 * Current wall-clock milliseconds, which can jump when the device clock is changed.
 */
package ads.core;

public class Clock {
    public static long now() {
        return System.currentTimeMillis();
    }
}
