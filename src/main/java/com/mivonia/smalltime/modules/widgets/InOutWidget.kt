/*
 * Drives a one-button home-screen widget whose icon and background show whether the last recorded
 * operation was OUT, with a spinner while data loads. A tap sends an AddEntry broadcast back here.
 * onReceive stores the time of day in pendingEntryTime and calls updateWidget for every instance,
 * each of which first shows the spinner. The first call takes the time and writes it through
 * TimeRepository, then redraws all instances and, on success, sends today_widget to
 * InOutTodayWidget. The other calls render at once.
 */
package com.mivonia.smalltime.modules.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import com.mivonia.smalltime.R
import app.data.rx.TimeRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * Implementation of App Widget functionality.
 */
open class InOutWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Sent by InOutTodayWidget after it records an entry; the ids under this key are not read,
        // and all current instances are refreshed instead.
        if (intent != null && intent.hasExtra("button_widget")) {

            val provider = ComponentName(context, InOutWidget::class.java)
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else if (intent != null && intent.action != null && intent.action!!.equals("AddEntry", ignoreCase = true)) {

            val now = Calendar.getInstance()
            // Seconds since midnight, for example 09:30:00 gives 9*3600 + 30*60 = 34200.
            val entryTime = (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)).toLong()

            // The first updateWidget takes this and records the time once, however many instances
            // are placed.
            pendingEntryTime = entryTime

            val provider = ComponentName(context, InOutWidget::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(provider)

            // Only the first iteration takes pendingEntryTime; the rest render the state from
            // before the insert.
            for (appWidgetId in appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId)

            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Same broadcast for every instance, so any tap lands in the AddEntry branch of onReceive.
     */
    private fun createAddEntryPendingIntent(context: Context): PendingIntent {
        val addEntryIntent = Intent(context, InOutWidget::class.java)
        addEntryIntent.action = "AddEntry"
        return PendingIntent.getBroadcast(context, 0, addEntryIntent, 0)
    }

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        // Replaces the shared repository on every call, so the elvis fallbacks below find it set.
        repository = TimeRepository(context)

        val today = Calendar.getInstance()

        val views = RemoteViews(context.packageName, R.layout.in_out_button)
        // One-element arrays let renderWidget's lambda switch the drawables; the defaults are the
        // exit shape with ic_out.
        val colors = intArrayOf(R.drawable.circular_exit_shape)
        val images = intArrayOf(R.drawable.ic_out)
        views.setViewVisibility(R.id.loading, View.VISIBLE)
        views.setViewVisibility(R.id.icon, View.GONE)
        // Pushed at once so the spinner shows while the repository call runs; renderWidget hides
        // it again.
        appWidgetManager.updateAppWidget(appWidgetId, views)

        val entryTime = pendingEntryTime
        if (entryTime != null) {
            pendingEntryTime = null

            // Written under the week of year and day of week read now; an error is mapped to false
            // so the chain still reaches the redraw.
            disposables.add((repository ?: TimeRepository(context)).addEntry(today.get(Calendar.WEEK_OF_YEAR).toLong(),
                    today.get(Calendar.DAY_OF_WEEK),
                    entryTime)
                    .onErrorReturnItem(false)
                    .flatMap { added ->
                        // Only a successful insert refreshes the other provider. Every instance of
                        // this widget is redrawn either way, which also replaces the spinner.
                        if (added) {
                            val intent = Intent(context, InOutTodayWidget::class.java)
                            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

                            val provider = ComponentName(context.applicationContext, InOutTodayWidget::class.java)
                            val appWidgetsIds = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)

                            intent.putExtra("today_widget", appWidgetsIds)

                            context.sendBroadcast(intent)
                        }
                        // pendingEntryTime is already null, so each redraw goes through
                        // renderWidget; observeOn sits after flatMap, so this does not run on the
                        // main thread.
                        onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(ComponentName(context, InOutWidget::class.java)))
                        Single.just(added)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        } else {
            renderWidget(context, appWidgetManager, appWidgetId, today,
                    views, colors, images)
        }
    }

    /**
     * Looks up today's entries, picks the icon and background, and replaces the spinner with them
     * for one id; the Boolean comes from CompositeDisposable.add.
     */
    fun renderWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int, calendar: Calendar, views: RemoteViews,
                     colors: IntArray, images: IntArray): Boolean {
        return disposables.add((repository ?: TimeRepository(context))
                .getEntries(calendar.get(Calendar.WEEK_OF_YEAR),
                        calendar.get(Calendar.DAY_OF_WEEK))
                // A failed read draws the widget as for a day without entries.
                .onErrorReturnItem(emptyList())
                .flatMap { results ->
                    var lastOperation: TimeRepository.LastOperation? = null
                    // With no entries, or a last operation other than OUT, the exit look stays;
                    // OUT switches to ic_in on circular_shape.
                    if (!results.isNullOrEmpty()) {
                        lastOperation = results[2] as TimeRepository.LastOperation
                        if (lastOperation === TimeRepository.LastOperation.OUT) {
                            images[0] = R.drawable.ic_in
                            colors[0] = R.drawable.circular_shape
                        }
                    }
                    views.setImageViewResource(R.id.icon, images[0])
                    views.setInt(R.id.root, "setBackgroundResource", colors[0])
                    // Tapping anywhere on the widget root records a new entry.
                    views.setOnClickPendingIntent(R.id.widget_root, createAddEntryPendingIntent(context))
                    views.setViewVisibility(R.id.loading, View.GONE)
                    views.setViewVisibility(R.id.icon, View.VISIBLE)
                    // These RemoteViews replace the spinner layout pushed by updateWidget.
                    manager.updateAppWidget(appWidgetId, views)
                    Single.just(results)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    companion object {

        /**
         * Holds every subscription made by updateWidget and renderWidget, across broadcasts and
         * instances.
         */
        val disposables = CompositeDisposable()

        private var repository: TimeRepository? = null
        /**
         * Time of an unrecorded tap in seconds since midnight, or null when none is waiting;
         * cleared by the first updateWidget that reads it.
         */
        private var pendingEntryTime: Long? = null
    }
}
