/*
 * Turns a distance emitted in the locator command chain into a start or a stop of foreground
 * tracking. Only a positive radius, a non-Unit coordinate and a START intent together set up a
 * circular office zone in LocatorService's static fields. Anything else stops the task, and the
 * distance is passed on either way.
 */
package app.locator.callback

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.locator.service.LocatorAction
import com.mivonia.smalltime.modules.locator.service.LocatorService
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Distance listener.
 */
class DistanceHandler(val task: LocatorService.CommandRunnable.Step, val coordinates: Any?) : Function<Any, Observable<*>> {
    override fun apply(t: Any): Observable<*> {
        val distance = t as Int
        // A null intent or action makes the equals test false, so it stops the task just as a zero
        // distance or any other action does.
        if (distance > 0 && coordinates !is Unit && task.intent?.action.equals(LocatorAction.START.name)) {
            val locationManager = task.service.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            LocatorService.setLocationManager(locationManager)
            LocatorService.officeLocation = Location("Office")
            LocatorService.officeLocation?.latitude = (coordinates as Location).latitude
            LocatorService.officeLocation?.longitude = (coordinates as Location).longitude
            // Clearing the polygon points leaves the circle as the zone; PointsListHandler does
            // the opposite by nulling officeLocation.
            LocatorService.officeArea.clear()
            LocatorService.geofenceRadius = distance
            LocatorService.startForegroundTask(task.service)
        } else {
            LocatorService.stopForegroundTask(task.service)
        }
        return Observable.just(distance)
    }
}
