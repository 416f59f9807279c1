/*
 * Compares a (week, day index) pair's in/out entries with the rows the widget factory shows. When
 * they differ, it replaces the rows and tells every InOutTodayWidget instance to reload its list.
 * Emissions that are not a Pair change nothing.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import app.data.model.Week
import com.mivonia.smalltime.R
import com.mivonia.smalltime.modules.widgets.InOutTodayWidget
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Timed

/**
 * Updater to refresh data in widget.
 */
class WidgetUpdater(val holder: TimeWidgetViewsFactory.Refresher, val tick: Timed<*>) : Function<Any, Observable<*>> {
    override fun apply(t: Any): Observable<*> {
        if (t is Pair<*, *>) {
            val week = t.first as Week
            val day = week.days[t.second as Int]
            // A different count replaces the rows at once. The index loop therefore runs only when
            // the sizes are equal, which keeps day.inOuts[index] in range.
            if (holder.factory.rows.size != day.inOuts.size) {
                holder.factory.rows = day.inOuts

                val appWidgetManager = AppWidgetManager.getInstance(holder.factory.context)
                val ids = appWidgetManager.getAppWidgetIds(ComponentName(holder.factory.context, InOutTodayWidget::class.java))
                appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.in_out_list)
            } else {
                // Iteration continues over the old list after a replacement, so each differing
                // entry sends its own notification. Two changed rows notify the widget twice.
                holder.factory.rows.forEachIndexed { index, inOut ->
                    if (inOut.iTime != day.inOuts[index].iTime || inOut.oTime != day.inOuts[index].oTime || inOut.total != day.inOuts[index].total) {
                        holder.factory.rows = day.inOuts
                        val appWidgetManager = AppWidgetManager.getInstance(holder.factory.context)
                        val ids = appWidgetManager.getAppWidgetIds(ComponentName(holder.factory.context, InOutTodayWidget::class.java))
                        appWidgetManager.notifyAppWidgetViewDataChanged(ids, R.id.in_out_list)
                    }
                }
            }
        }
        // tick is emitted whether or not anything changed.
        return Observable.just(tick)
    }
}
