/*
 * Backs a week view. loadWeek swaps which DAO week feeds weekData and posts Loading and then
 * Successful events. ensureWeek and saveTime run repository work on the io scheduler and deliver
 * results on the main thread. The remaining methods turn one day's in/out records into display
 * text and bar heights. Times are seconds since midnight throughout, and scale, set by setScale,
 * decides how many bar units one full day spans. timeRepository must be assigned before loadWeek,
 * ensureWeek or saveTime, or an uninitialized-property exception is thrown.
 */
package app.week.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.data.dao.WeekDao;
import app.data.model.Day;
import app.data.model.InOut;
import app.data.model.Week;
import app.data.rx.TimeRepository;
import app.login.model.Result;
import app.network.monitor.BaseViewModel;
import app.state.StateObserver;
import app.week.di.WeekViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public final class WeekPresenter extends BaseViewModel<WeekViewModel> {
    public LiveData<Week> weekSource;
    public MediatorLiveData<Week> weekData = new MediatorLiveData<>();
    /**
     * Bar heights are fractions of a day multiplied by this value, so with 1.0 a full day maps to
     * a height of 1.
     */
    public float scale = 1.0f;
    public TimeRepository timeRepository;

    public final void loadWeek(long weekOfYear) {
        getEvents().postValue(new Result.Loading());
        LiveData<Week> liveData = this.weekSource;
        if (liveData != null) {
            // detach the previous week's source before observing the new one
            this.weekData.removeSource(liveData);
        }
        TimeRepository timeRepository = this.timeRepository;
        if (timeRepository != null) {
            // Each call gets a fresh LiveData for the requested week; weekData republishes
            // whatever it emits.
            this.weekSource = ((WeekDao) timeRepository.getWeekDao()).observeWeek(weekOfYear);
            LiveData<Week> liveData2 = this.weekSource;
            if (liveData2 != null) {
                this.weekData.addSource(liveData2, new Observer<Object>() {
                    public void onChanged(Object obj) {
                        Week week = (Week) obj;
                        // Every emission from the DAO, including later database changes, posts the
                        // week and then a success event that follows the Loading posted at the
                        // start.
                        WeekPresenter.this.getWeekData().postValue(week);
                        WeekPresenter.this.getEvents().postValue(new Result.Successful(Unit.INSTANCE));
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("weekSource");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timeRepository");
        throw null;
    }

    /**
     * Returns the position of the last day whose dayDate equals i, or -1 if none matches. The loop
     * never stops early, so duplicates resolve to the later one: dates [3, 5, 5] with i = 5 give
     * 2.
     */
    public final int indexOfDay(Week week, int i) {
        if (week != null) {
            int j = -1;
            int position = 0;
            Iterator<Day> iterator = week.days.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().dayDate == i) {
                    j = position;
                }
                position++;
            }
            return j;
        }
        Intrinsics.checkParameterIsNotNull(week, "week");
        throw null;
    }

    public final void setScale(int i) {
        this.scale = i;
    }

    public final boolean ensureWeek(long weekNumber) {
        CompositeDisposable disposables = getDisposables();
        TimeRepository timeRepository = this.timeRepository;
        if (timeRepository != null) {
            // Subscribed with no callbacks, so the check's emissions are discarded; only the
            // disposable is kept.
            return disposables.add(timeRepository.checkWeek(weekNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
        }
        Intrinsics.throwUninitializedPropertyAccessException("timeRepository");
        throw null;
    }

    public final void saveTime(int hour, int minute, int second, int dayOfWeek, long weekOfYear) {
        getEvents().postValue(new Result.Loading());
        // Converts the picked clock time to seconds since midnight; for example, 9:30:15 gives
        // 34215.
        long secondOfDay = (minute * 60) + (hour * 3600) + second;
        CompositeDisposable disposables = getDisposables();
        TimeRepository timeRepository = this.timeRepository;
        if (timeRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRepository");
            throw null;
        }
        // The recorded result is rewrapped by WeekAddedMapper and reaches the StateObserver, which
        // reports to events.
        Observable observable = timeRepository.recordOperation(weekOfYear, dayOfWeek, secondOfDay).flatMap(WeekAddedMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        StateObserver observer = new StateObserver<Object>(getEvents()) {
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Returns the first record's in time and the last record's out time as hours:minutes text, or
     * two empty strings for an empty list.
     */
    public final Pair<String, String> formatRange(List<InOut> list) {
        if (list != null) {
            if (!list.isEmpty()) {
                Calendar instance = Calendar.getInstance();
                int i = instance.get(Calendar.HOUR_OF_DAY);
                int i2 = instance.get(Calendar.MINUTE);
                int i3 = instance.get(Calendar.SECOND);
                // Any out time that formats to "00:00" (0 to 59 seconds) counts as open. For
                // example, oTime 30 is replaced by the current time, while 3600 is kept as
                // "01:00".
                long oTime = list.get(list.size() - 1).oTime;
                // a record that is still open ends at the current time
                String end = formatTime(Intrinsics.areEqual(formatTime(oTime), "00:00") ? (i2 * 60) + (i * 3600) + i3 : oTime);
                return new Pair<>(formatTime(list.get(0).iTime), end);
            }
            return new Pair<>("", "");
        }
        Intrinsics.checkParameterIsNotNull(list, "inOuts");
        throw null;
    }

    /**
     * Builds the segment heights for one day's bar, in units of 86400/scale seconds. The first
     * entry is the gap from midnight to the first in time. Each record then adds its worked span,
     * preceded after the first record by the gap since the previous out. With scale 1 and records
     * 8:00–12:00 and 13:00–17:00, the result is about [0.333, 0.167, 0.042, 0.167]. The list must
     * be non-empty, because the final check reads its last element.
     */
    public final List<Float> computeBarHeights(List<InOut> list) {
        if (list != null) {
            ArrayList<Float> arrayList = new ArrayList<>();
            float f2;
            float f3 = 0.0f;
            int i = 0;
            for (InOut inOut : list) {
                if (i == 0) {
                    long iTime = inOut.iTime;
                    // A first in time of 0 or less leaves the leading gap at 0.
                    if (iTime > 0) {
                        f3 = ((float) iTime) / (86400.0f / this.scale);
                    }
                    arrayList.add(Float.valueOf(f3));
                }
                if (i > 0) {
                    arrayList.add(Float.valueOf((inOut.iTime - list.get(i - 1).oTime) / (86400.0f / this.scale)));
                }
                if (inOut.oTime != 0) {
                    f2 = (float) (inOut.oTime - inOut.iTime);
                } else {
                    Calendar instance = Calendar.getInstance();
                    int i2 = instance.get(Calendar.HOUR_OF_DAY);
                    f2 = (float) ((instance.get(Calendar.MINUTE) * 60) + (i2 * 3600) + instance.get(Calendar.SECOND) - inOut.iTime);
                }
                arrayList.add(Float.valueOf(f2 / (86400.0f / this.scale)));
                i++;
            }
            // If the last record's total, in the same units, is below 0.8×scale, the leading gap
            // becomes 0.1×scale and every entry is multiplied by 0.8×scale divided by their sum.
            // The list then sums to exactly 0.8×scale; for example, entries summing to 0.5 at
            // scale 1 are each multiplied by 1.6.
            if (((float) list.get(list.size() - 1).total) / (86400.0f / this.scale) < this.scale * 0.8f) {
                arrayList.set(0, Float.valueOf(0.1f * this.scale));
                Iterator<Float> it = arrayList.iterator();
                float f4 = 0.0f;
                while (it.hasNext()) {
                    f4 += it.next().floatValue();
                }
                float f5 = (this.scale * 0.8f) / f4;
                int i4 = 0;
                for (Object next : arrayList) {
                    arrayList.set(i4, Float.valueOf(arrayList.get(i4).floatValue() * f5));
                    i4++;
                }
            }
            return arrayList;
        }
        Intrinsics.checkParameterIsNotNull(list, "inOuts");
        throw null;
    }

    /**
     * Formats seconds as zero-padded hours:minutes and drops the seconds: 34215 gives "09:30".
     * Hours are not wrapped, so 90000 gives "25:00".
     */
    public final String formatTime(long j2) {
        long j3 = j2 / 3600;
        long j4 = (j2 - (3600 * j3)) / 60;
        StringBuilder sb = new StringBuilder();
        String str = "0";
        sb.append(j3 < 10 ? str : "");
        sb.append(String.valueOf(j3));
        sb.append(':');
        StringBuilder sb2 = new StringBuilder();
        // The same str supplies the minute padding and is cleared only when the minutes already
        // have two digits.
        if (j4 >= 10) {
            str = "";
        }
        sb2.append(str);
        sb2.append(String.valueOf(j4));
        sb.append(sb2.toString());
        return sb.toString();
    }

    public final MediatorLiveData<Week> getWeekData() {
        return this.weekData;
    }
}
