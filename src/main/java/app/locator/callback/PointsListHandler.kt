package app.locator.callback

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.locator.service.LocatorAction
import com.mivonia.smalltime.modules.locator.service.LocatorService
import io.reactivex.Observable
import io.reactivex.functions.Function

class PointsListHandler(val task: LocatorService.CommandTask.Step) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val listOfPoints = t as List<Location>
        // Fewer than three points, or any action other than START, stops the foreground task.
        if (listOfPoints.size >= 3 && task.intent?.action.equals(LocatorAction.START.name)) {
            val locationManager = task.service.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            LocatorService.setLocationManager(locationManager)
            // The new points replace the old list, and the office location is cleared so only the
            // points apply.
            LocatorService.getPoints().clear()
            LocatorService.getPoints().addAll(listOfPoints)
            LocatorService.setOfficeLocation(null)
            LocatorService.startForegroundTask(task.service)
        } else {
            LocatorService.stopForegroundTask(task.service)
        }
        return Observable.just(listOfPoints)
    }
}
