/*
 * Runs when the locator's foreground task starts. It marks the service as started, takes a partial
 * wake lock, and then checks location availability. If location is off or fine-location permission
 * is missing, it stops tracking. Otherwise it registers the service's connection and GPS observers
 * and feeds fixes to service.onLocationUpdate from two sources: the last known location and
 * periodic fused updates. The update callback is kept on the service.
 */
package app.locator.callback

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.util.Log
import androidx.core.content.ContextCompat
import app.locator.service.LocatorState
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mivonia.smalltime.modules.locator.service.LocatorService
import util.tracking.ServiceTracker.setServiceState

class ServiceStarter(val service: LocatorService) : Runnable {
    override fun run() {
        // The flag and state are set before the location checks, so they are in place even when
        // the checks stop tracking.
        service.foregroundStarted = true
        setServiceState(service, LocatorState.STARTED)

        // Keep cpu awake
        val powerManager = service.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "EndlessService::lock").apply {
            // The timeout makes the lock lapse after 600000 ms even without an explicit release.
            acquire(10 * 60 * 1000L /*10 minutes*/)
        }

        service.wakeLock = wakeLock

        // Check if location is still enabled and permitted
        if (!service.isLocationEnabled() || ContextCompat.checkSelfPermission(service, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            // Both checks run before any observer or location request is registered, so this
            // branch registers nothing.
            service.stopTracking()
        else {
            // Listen to connection and location state
            service.connectionLiveData.observeForever(service.connectionObserver)
            // observeForever has no lifecycle owner, so these observers stay attached until they
            // are removed explicitly.
            service.locationLiveData.observeForever(service.gpsActiveObserver)

            // Get last known location
            val locationProviderClient = LocationServices.getFusedLocationProviderClient(service)
            locationProviderClient.lastLocation.addOnCompleteListener(object : OnCompleteListener<Location> {
                override fun onComplete(task: Task<Location>) {
                    // A failed task has no result to read; the periodic updates follow anyway.
                    if (task.isSuccessful) service.onLocationUpdate(task.result)
                }
            })

            // Listen at location changes
            Handler(Looper.getMainLooper()).post({
                // The request is posted to the main looper; passing a null looper below then
                // delivers callbacks on that thread.
                val locationRequest = LocationRequest()
                // Updates every check period (60 s default), at most every 5 s, low-power priority.
                locationRequest.setInterval((LocatorService.interval))
                locationRequest.setFastestInterval((5000L))
                locationRequest.setPriority(LocationRequest.PRIORITY_LOW_POWER)
                // Zero displacement keeps updates coming even when the device does not move.
                locationRequest.setSmallestDisplacement(0f)

                LocationServices.getFusedLocationProviderClient(service).requestLocationUpdates(locationRequest, object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult?) {
                        super.onLocationResult(result)

                        if (result != null) {
                            // lastLocation is the newest fix in the delivered batch.
                            val location = result.lastLocation
                            val accuracy = location.accuracy


                            Log.d("Maps Iteration", "Location changed with accuracy of $accuracy")

                            // The first clause already includes accuracy < 100, so the test
                            // reduces to that alone. A fix of 80 m is passed on and one of 150 m
                            // is dropped, whatever the last accuracy was.
                            if ((LocatorService.getLastAccuracy() > 0.0 && accuracy < LocatorService.getLastAccuracy() * 2 && accuracy < 100)
                                    || accuracy < 100
                            )
                                service.onLocationUpdate(result.lastLocation)
                        }
                    }
                }.also { service.locationCallback = it }, null)
            })
        }
    }
}
