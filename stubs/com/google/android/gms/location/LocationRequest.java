// Stand-in for Play services' LocationRequest: its interval and smallest displacement reach LocationManager.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_LOW_POWER = 104;
    long interval;
    float smallestDisplacement;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /**
     * Ignored here, like setPriority; Play services uses both.
     */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }
}
