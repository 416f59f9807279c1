/*
 * Reaches its presenter through the owner's parent. It stores the picked location, then publishes
 * a positive distance and continues with the stored period. Zero or less instead clears the stored
 * area and goes on through ReloadPeriodStep.
 */
package app.location.distance

import android.location.Location
import io.reactivex.functions.Function

class DistanceSelectMapper(@JvmField val owner: CoordinateCheckStep<*, *>, val location: Any?) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val distance = t as Int
        val presenter = owner.`$parent`.`getPresenter$app_corner_release`()

        presenter.setLocation(location as Location)

        if (distance > 0) {
            presenter.distanceLiveData.postValue(distance)
            return presenter.preferencesRepository.period
                    .flatMap(PeriodSelectStep<Any, Any>(this))
        } else {
            // Unlike the positive branch, no distance is posted here.
            return presenter.preferencesRepository.clearArea()
                    .flatMap(ReloadPeriodStep<Any, Any>(this))
        }
    }
}
