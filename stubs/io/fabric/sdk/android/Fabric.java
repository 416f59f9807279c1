// Stand-in for Fabric (crash reporting start-up, service shut down): accepts the call and does nothing else.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
