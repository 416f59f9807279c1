/*
 * View model for picking a day of a week and emailing that week's timesheet. Each operation first
 * posts Loading to events and runs its repository chain on the io scheduler, observed on the main
 * thread. A failure posts an unknown-error result. Subscriptions are added to disposables. The
 * export uses the week stored by selectDay.
 */
package app.ui.report.send

import androidx.lifecycle.MutableLiveData
import app.data.model.Day
import app.data.model.Week
import app.data.rx.TimeRepository
import app.location.prefs.TrackingPreferences
import app.login.model.ConnectionError
import app.login.model.Result
import app.network.monitor.BaseViewModel
import app.timesheet.export.TimesheetExporter
import app.ui.report.email.ReportEmailSender
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WeekViewModel(val timeRepository: TimeRepository,
                    val preferencesRepository: TrackingPreferences,
                    val timesheetExporter: TimesheetExporter) : BaseViewModel<ReportEmailSender>() {

    /**
     * Observable data to track the selected day.
     */
    private val selectedDayData = MutableLiveData<Day>()
    /**
     * Stays -1 until selectDay runs; exportToEmail passes it to checkWeek as it is.
     */
    var selectedWeek = -1L

    val selectedDay: MutableLiveData<Day>
        get() = selectedDayData

    fun selectDay(weekNumber: Long, dayNumber: Int) {
        events.postValue(Result.Loading())
        selectedWeek = weekNumber

        // Only a Pair of week and day index updates selectedDay; for example, Pair(week, 2) posts
        // week.days[2]. Other results pass through untouched.
        disposables.add(timeRepository.getDay(weekNumber, dayNumber)
                .flatMap { results ->
                    if (results is Pair<*, *>) {
                        val week = results.first as Week
                        val dayIndex = results.second as Int
                        selectedDay.postValue(week.days[dayIndex])
                    }
                    Observable.just(results)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { events.postValue(Result.Error(ConnectionError.UNKNOWN_ERROR)) }))
    }

    fun exportToEmail() {
        events.postValue(Result.Loading())

        disposables.add(preferencesRepository.getUsername()
                .flatMap<Any> { email ->
                    if (email.isNotEmpty()) {
                        timeRepository
                                .checkWeek(selectedWeek)
                                .flatMap(WeekUserMapper(this@WeekViewModel, email))

                    } else {
                        events.postValue(Result.Error(ConnectionError.UNKNOWN_ERROR))
                        Observable.just(email)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { events.postValue(Result.Error(ConnectionError.UNKNOWN_ERROR)) })
        )
    }
}
