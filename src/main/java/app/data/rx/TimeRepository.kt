/*
 * Loads, creates and saves weeks of check-in and check-out entries through the week Dao, as RxJava
 * chains. checkWeek fetches or inserts the week, and DayIndexFinder turns it into a week and
 * day-index pair. OperationPacker then adds whether the day's last entry is still open, and
 * recordOperation edits that day and writes the week back with saveWeek. Each step emits one
 * value, with Unit standing for a day that was not found. The Dao calls sit inside fromCallable,
 * so no database work happens until a caller subscribes.
 */
package app.data.rx

import android.content.Context
import app.data.dao.Dao
import app.data.model.Day
import app.data.model.InOut
import app.data.model.Week
import com.mivonia.smalltime.domain.time.repository.local.WeekDatabase
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.Calendar
import java.util.concurrent.Callable

class TimeRepository(context: Context) {
    /**
     * IN means the day's last entry has no check-out yet (oTime of 0 or less). OUT covers every
     * other case, including a day with no entries.
     */
    enum class LastOperation {
        IN, OUT
    }

    /**
     * Taken from the database singleton when the repository is built, and used by every read and
     * write below.
     */
    val weekDao: Dao = WeekDatabase.getInstance(context).weekDao()

    // Packs the week, the day index and the day's last operation into a list
    internal object OperationPacker : Function<Any, Observable<Any>> {
        override fun apply(t: Any): Observable<Any> {
            return when {
                t is Pair<*, *> -> {
                    val week = t.first as Week
                    val dayIndex: Int = t.second as Int
                    val day = week.days[dayIndex]
                    // Only the last entry is inspected: an empty day gives OUT, and a last entry
                    // whose oTime is 0 gives IN.
                    val lastOperation: LastOperation = if (day.inOuts.size > 0 && day.inOuts.last().oTime <= 0) LastOperation.IN
                                                        else LastOperation.OUT
                    val finalList = ArrayList<Any>()
                    finalList.add(week)
                    finalList.add(dayIndex)
                    finalList.add(lastOperation)
                    Observable.just(finalList)
                }
                else -> {
                    // Anything other than a pair, such as the Unit from a missing day, is
                    // forwarded as Unit so later steps can tell the cases apart by type.
                    Observable.just(Unit)
                }
            }
        }
    }

    internal class DayIndexFinder<T, R>(private val dayNumber: Int) : Function<Any, Observable<Any>> {
        override fun apply(t: Any): Observable<Any> {
            val week: Week = t as Week
            var dayIndex: Int = -1
            // The loop does not stop at a match, so if several days match dayNumber the last one
            // wins.
            week.days.forEachIndexed { dIndex, day ->
                if (day.getDayDate() == dayNumber) {
                    dayIndex = dIndex
                }
            }
            return when (dayIndex) {
                -1 -> Observable.just(Unit)
                else -> Observable.just(Pair<Week, Int>(week, dayIndex))
            }
        }
    }

    private fun createWeek(weekNumber: Long): Week {
        val days: ArrayList<Day> = arrayListOf(
                Day(0L, 2, 0L, "Monday", ArrayList<InOut>()),
                Day(0L, 3, 0L, "Tuesday", ArrayList<InOut>()),
                Day(0L, 4, 0L, "Wednesday", ArrayList<InOut>()),
                Day(0L, 5, 0L, "Thursday", ArrayList<InOut>()),
                Day(0L, 6, 0L, "Friday", ArrayList<InOut>()),
                Day(0L, 7, 0L, "Saturday", ArrayList<InOut>()),
                Day(0L, 1, 0L, "Sunday", ArrayList<InOut>())
        )
        // The week id starts at 0, and checkWeek replaces it with the value returned by insert.
        return Week(0L, weekNumber, days)
    }

    fun checkWeek(weekNumber: Long): Observable<Week> {
        return Observable.fromCallable(Callable {
            var existingWeek = weekDao.getWeek(weekNumber)
            // A missing week is created with seven empty days and inserted before it is emitted.
            if (existingWeek == null) {
                existingWeek = createWeek(weekNumber)
                existingWeek.id = weekDao.insert(existingWeek)
            }
            return@Callable existingWeek
        })
    }

    fun getDay(weekNumber: Long, dayNumber: Int): Observable<Any> {
        return checkWeek(weekNumber).flatMap(DayIndexFinder<Any, Any>(dayNumber))
    }

    private fun getDayInfo(weekNumber: Long, dayNumber: Int): Observable<Any> {
        return getDay(weekNumber, dayNumber).flatMap(OperationPacker)
    }

    /**
     * Emits the packed list or Unit. singleOrError fits because every step upstream emits one
     * value.
     */
    fun getLastOperation(weekNumber: Int, dayNumber: Int): Single<Any> = getDayInfo(weekNumber.toLong(), dayNumber).singleOrError()

    // A day that is not found gives an empty list
    fun getEntries(weekNumber: Int, dayNumber: Int): Single<List<Any>> =
            getDayInfo(weekNumber.toLong(), dayNumber).map { it as? List<Any> ?: emptyList() }.singleOrError()

    fun addEntry(weekNumber: Long, dayNumber: Int, timeStamp: Long): Single<Boolean> =
            recordOperation(weekNumber, dayNumber, timeStamp).singleOrError()

    /**
     * The update runs only when the returned Observable is subscribed.
     */
    internal fun saveWeek(week: Week): Observable<Unit> {
        return Observable.fromCallable(Callable {
            weekDao.update(week)
        })
    }

    /**
     * Unlike OperationRecorder, a check-in here always appends a new entry, with no window for
     * reopening the last check-out.
     */
    fun recordOperation (weekNumber: Long, dayNumber: Int, timeStamp: Long): Observable<Boolean> {
        return getDayInfo(weekNumber, dayNumber).flatMap(object : Function<Any, Observable<Boolean>> {
            override fun apply(t: Any): Observable<Boolean> {
                // A missing day arrives here as Unit and yields false with nothing saved.
                if (t is MutableList<*>) {
                    val weekPack = t as List<*>
                    val pWeek = weekPack[0] as Week
                    val pDayIndex = weekPack[1] as Int
                    val pLastOperation = weekPack[2] as LastOperation
                    val pDay = pWeek.days[pDayIndex]

                    if (pDay.time == 0L) {
                        pDay.time = Calendar.getInstance().timeInMillis
                    }

                    if (pLastOperation == LastOperation.IN) {
                        // Close the open entry and keep a running total for the day
                        pDay.inOuts.last().oTime = timeStamp
                        // The new total is this entry's span plus the previous entry's total, so
                        // the closed last entry carries the day's sum. For example, 3000 before,
                        // in at 1000 and out at 2500 gives 4500.
                        var total: Long = pDay.inOuts.last().oTime - pDay.inOuts.last().iTime
                        if (pDay.inOuts.size > 1) {
                            total += pDay.inOuts[pDay.inOuts.size - 2].total
                        }
                        pDay.inOuts.last().total = total
                    } else {
                        pDay.inOuts.add(InOut(0L, timeStamp, 0L, 0L))
                    }

                    return saveWeek(pWeek).flatMap(TrueMapper)
                } else {
                    return Observable.just(false)
                }
            }
        })
    }
}
