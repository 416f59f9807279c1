/*
 * Handles a distance chosen for a picked location. It stores that location on the presenter. A
 * positive distance is published and followed by the stored period. Any other distance marks the
 * screen as location selected and emits the distance unchanged.
 */
package app.location.distance

import android.location.Location
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Handles the distance chosen for a selected location.
 */
class DistanceSelectHandler(val owner: MapsPresenter.LocationSelection, val location: Any?) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val distance = t as Int
        val presenter = owner.presenter

        presenter.setLocation(location as Location)

        // Zero or a negative value counts as no distance.
        if (distance > 0) {
            presenter.distanceLiveData.postValue(distance)
            return presenter.preferencesRepository.period
                    .flatMap(DistanceSelectedHandler<Any, Any>(this))
        } else {
            presenter.stateLiveData.postValue(MapsPresenter.ScreenState.LOCATION_SELECTED)
            return Observable.just(distance)
        }
    }
}
