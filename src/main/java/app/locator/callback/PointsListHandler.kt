/*
 * Polygon counterpart of the distance step. A START intent with at least three LatLng points
 * replaces LocatorService's office area with those points and starts the foreground task.
 * Otherwise the task is stopped, and the list is emitted unchanged.
 */
package app.locator.callback

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import android.location.LocationManager
import app.locator.service.LocatorAction
import com.mivonia.smalltime.modules.locator.service.LocatorService
import io.reactivex.Observable
import io.reactivex.functions.Function

class PointsListHandler(val task: LocatorService.CommandRunnable.Step) : Function<Any, Observable<*>> {
    override fun apply(t: Any): Observable<*> {
        val listOfPoints = t as List<LatLng>
        // Fewer than three points cannot enclose an area, so for example a two-point list stops
        // tracking.
        if (listOfPoints.size >= 3 && task.intent?.action.equals(LocatorAction.START.name)) {
            val locationManager = task.service.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            LocatorService.setLocationManager(locationManager)
            LocatorService.officeArea.clear()
            LocatorService.officeArea.addAll(listOfPoints)
            // Dropping the circle centre leaves the polygon as the only zone definition.
            LocatorService.officeLocation = null
            LocatorService.startForegroundTask(task.service)
        } else {
            LocatorService.stopForegroundTask(task.service)
        }
        return Observable.just(listOfPoints)
    }
}
