/*
 * Reacts to the boot-completed broadcast and to the app's own restart action by reading the last
 * recorded locator state from ServiceTracker. Only when that state is STARTED does it send a START
 * intent to LocatorService. It picks the start call by platform level, the same way
 * MainActivity.startLocatorService does.
 */
package com.mivonia.smalltime.modules.locator.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import util.tracking.ServiceTracker;

import app.locator.service.LocatorAction;
import app.locator.service.LocatorState;

import com.mivonia.smalltime.modules.locator.service.LocatorService;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the locator service again after a boot or a restart broadcast,
 * if the service was last known to be started.
 */
public final class LocatorBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // If either argument is null, the broadcast is a no-op.
        if (intent != null && context != null) {
            String action = intent.getAction();
            // Intrinsics.areEqual copes with a null action, so an intent without an action matches
            // neither string and is ignored.
            if (Intrinsics.areEqual(action, "android.intent.action.BOOT_COMPLETED") || Intrinsics.areEqual(action, "com.mivonia.smalltime.reboot.service")) {
                LocatorState state = ServiceTracker.getServiceState(context);
                // Any other recorded state, including STOPPED, leaves the service down, so it is
                // not brought back after a reboot.
                if (state == LocatorState.STARTED) {
                    Intent locatorIntent = new Intent(context, LocatorService.class);
                    locatorIntent.setAction(LocatorAction.START.name());
                    // API 26 and later go through startForegroundService. The return keeps the
                    // older startService call from also running.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Log.i("EXIT", "Starting the service in >=26 Mode from a BroadcastReceiver");
                        context.startForegroundService(locatorIntent);
                        return;
                    }
                    Log.i("EXIT", "Starting the service in < 26 Mode from a BroadcastReceiver");
                    context.startService(locatorIntent);
                }
            }
        }
    }
}
