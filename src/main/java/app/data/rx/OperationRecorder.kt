/*
 * Records a check-in or check-out for one day, taking the week, day index and last operation
 * packed by TimeRepository.OperationPacker. It edits that day's entries in place, then saves the
 * whole week through the repository. Any other input gives false without saving.
 */
package app.data.rx

import app.data.model.InOut
import app.data.model.Week
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Calendar

internal class OperationRecorder(timeRepository: TimeRepository, timeStamp: Long) : Function<Any, Single<Boolean>> {

    private val repository = timeRepository

    private val oTimeStamp = timeStamp

    override fun apply(t: Any): Single<Boolean> {
        if (t is MutableList<*>) {
            val weekPack = t as List<*>
            val pWeek = weekPack[0] as Week
            val pDayIndex = weekPack[1] as Int
            val pLastOperation = weekPack[2] as TimeRepository.LastOperation
            val pDay = pWeek.days[pDayIndex]

            // A day is stamped with the current time the first time an operation is recorded on
            // it.
            if (pDay.time == 0L) {
                pDay.time = Calendar.getInstance().timeInMillis
            }

            if (pLastOperation == TimeRepository.LastOperation.IN) {
                // Close the open entry and keep a running total for the day
                pDay.inOuts.last().oTime = oTimeStamp
                // Running total: this entry's out minus in, plus the previous entry's total. For
                // example, with 3000 before, in at 1000 and out at 2500, the result is 1500 + 3000
                // = 4500.
                var total: Long = pDay.inOuts.last().oTime - pDay.inOuts.last().iTime
                if (pDay.inOuts.size > 1) {
                    total += pDay.inOuts[pDay.inOuts.size - 2].total
                }
                pDay.inOuts.last().total = total
            } else if (pLastOperation == TimeRepository.LastOperation.OUT) {
                // Checking in again shortly after the last check-out reopens that entry
                if (pDay.inOuts.size != 0 && pDay.inOuts.last().oTime + 5*60 >= oTimeStamp) {
                    pDay.inOuts.last().oTime = 0
                    pDay.inOuts.last().total = 0
                } else {
                    pDay.inOuts.add(InOut(0L, oTimeStamp, 0L, 0L))
                }
            }

            return repository.saveWeek(pWeek).singleOrError().flatMap(TrueSingleMapper)
        } else {
            return Single.just(false)
        }
    }
}
