/*
 * Reports whether location is on, read differently by platform level. API 23 and up ask
 * LocationManager whether the gps provider is enabled, API 19 to 22 read the secure location_mode
 * setting, and older levels always report false. The receiver built in the constructor calls
 * refreshState on each provider change, which rereads the state and sets the value.
 */
package app.network.monitor;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes whether location is on. It listens for provider changes only between onActive(), which
 * registers the receiver, and onInactive(), which unregisters it.
 */
public final class LocationStateLiveData extends LiveData<Boolean> {
    public final BroadcastReceiver receiver;
    public final Context context;



    /**
     * setValue is the main-thread setter of LiveData, so this must run on the main thread; both
     * callers here, onActive and the receiver's onReceive, run there.
     */
    public final void updateLocationState() {
        boolean isLocationEnabled;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isLocationEnabled = this.context.getSystemService(LocationManager.class).isProviderEnabled("gps");

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                ContentResolver cr = this.context.getContentResolver();
                // Any mode other than LOCATION_MODE_OFF counts as on, including battery-saving and
                // sensors-only modes; a missing setting counts as off.
                int i = Settings.Secure.getInt(cr, "location_mode");
                isLocationEnabled =  i != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException unused) {
                isLocationEnabled = false;
            }
        } else {
            isLocationEnabled = false;
        }
        setValue(isLocationEnabled);
    }


    public LocationStateLiveData(Context context) {
        super();
        if (context != null) {
            this.context = context;
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Null arguments raise the Kotlin null-parameter exception instead of being
                    // ignored.
                    if (context == null) {
                        Intrinsics.checkNotNullParameter(null, "context");
                        throw null;
                    }
                    if (intent != null) {
                        refreshState(LocationStateLiveData.this);
                    } else {
                        Intrinsics.checkNotNullParameter(null, "intent");
                        throw null;
                    }
                }


            };
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

    }

    @Override
    public void onActive() {
        this.context.registerReceiver(this.receiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
        // Reads the state right after registering, so an observer gets a current value without
        // waiting for the next provider change.
        this.updateLocationState();
    }

    @Override
    public void onInactive() {
        // Must pair with an earlier onActive(). Unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        this.context.unregisterReceiver(this.receiver);
    }

    // Lets the provider-change receiver re-read the location state.
    public static final void refreshState(LocationStateLiveData liveData) {
        liveData.updateLocationState();
    }


}
