/*
 * Drives a home-screen widget that shows today's weekday and date, a list of today's entries, and
 * a button whose colour and label follow the last recorded operation. A button tap arrives in
 * onReceive as an AddEntry broadcast. onReceive stores the current time of day in the shared
 * pendingEntryTime and passes every instance through updateWidget. The first of those calls takes
 * the time and writes it through TimeRepository, while the rest render straight away. After a
 * successful write it sends the button_widget extra to InOutWidget and redraws its own instances;
 * InOutWidget sends today_widget back the same way.
 */
package com.mivonia.smalltime.modules.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.mivonia.smalltime.R
import app.data.rx.TimeRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Implementation of App Widget functionality.
 */
class InOutTodayWidget : AppWidgetProvider() {

    companion object {
        /**
         * Collects the subscription of every repository call made by updateWidget and
         * renderWidget, across all broadcasts and instances.
         */
        val disposables = CompositeDisposable()

        /**
         * Nothing in this class assigns it, so each repository call below builds a new
         * TimeRepository through the elvis fallback.
         */
        private var repository: TimeRepository? = null
        /**
         * Seconds since midnight of a tap not yet written, or null when none is waiting.
         */
        private var pendingEntryTime: Long? = null
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * super.onReceive runs first so standard widget broadcasts still reach onUpdate; the two
     * branches then handle the refresh from InOutWidget and the button tap.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        // Sent by InOutWidget after it records an entry; the id array under this key is not read,
        // and all current instances of this provider are looked up and refreshed instead.
        if (intent != null && intent.hasExtra("today_widget")) {

            val provider = ComponentName(context, InOutTodayWidget::class.java)
            val appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            onUpdate(context, appWidgetManager, appWidgetIds)
        } else if (intent != null && intent.action != null && intent.action!!.equals("AddEntry", ignoreCase = true)) {

            val now = Calendar.getInstance()
            // Time of day in seconds, for example 14:05:30 gives 14*3600 + 5*60 + 30 = 50730; the
            // week and day are read later from a fresh Calendar in updateWidget.
            val entryTime = (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND)).toLong()

            // This is stashed so that the first updateWidget records the entry once before
            // redrawing, however many instances are placed.
            pendingEntryTime = entryTime

            val provider = ComponentName(context, InOutTodayWidget::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(provider)

            // Only the first iteration finds pendingEntryTime set; the others draw the entries as
            // they stand before the insert finishes.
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
     * Every instance's button gets this same broadcast back to this provider; with request code 0
     * and an unchanged intent, repeated calls match one PendingIntent.
     */
    private fun createAddEntryPendingIntent(context: Context): PendingIntent {
        val addEntryIntent = Intent(context, InOutTodayWidget::class.java)
        addEntryIntent.action = "AddEntry"
        return PendingIntent.getBroadcast(context, 0, addEntryIntent, 0)
    }

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

        val views = RemoteViews(context.packageName, R.layout.in_out_today_widget)

        val today = Calendar.getInstance()
        // A one-element array so the Rx lambda in renderWidget can replace the colour; it starts
        // as red, the colour paired with the exit label.
        val colors = intArrayOf(R.color.red)

        // With a tap pending, the first instance records it, and every instance is drawn again
        // only if the insert reports success. Otherwise the current entries are rendered right away.
        val entryTime = pendingEntryTime
        if (entryTime != null) {
            pendingEntryTime = null

            // The entry is keyed by week of year and Calendar day of week (1 for Sunday to 7 for
            // Saturday). A failed insert becomes false, so the chain still completes but nothing
            // is redrawn from here.
            disposables.add((repository ?: TimeRepository(context)).addEntry(today.get(Calendar.WEEK_OF_YEAR).toLong(),
                    today.get(Calendar.DAY_OF_WEEK),
                    entryTime)
                    .onErrorReturnItem(false)
                    .flatMap { added ->
                        if (added) {
                            // InOutWidget's onReceive matches the button_widget extra below and
                            // refreshes all of its instances.
                            val intent = Intent(context, InOutWidget::class.java)
                            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE

                            val provider = ComponentName(context.applicationContext, InOutWidget::class.java)
                            val appWidgetsIds = AppWidgetManager.getInstance(context).getAppWidgetIds(provider)

                            intent.putExtra("button_widget", appWidgetsIds)

                            context.sendBroadcast(intent)

                            // Redraws every instance of this provider; pendingEntryTime is already
                            // null, so each one goes through renderWidget.
                            onUpdate(context, appWidgetManager, appWidgetManager.getAppWidgetIds(ComponentName(context, InOutTodayWidget::class.java)))
                        }
                        // observeOn is applied after flatMap, so this block is not moved to the
                        // main thread; only the empty subscriber runs there.
                        Single.just(added)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )
        } else {
            renderWidget(context, appWidgetManager, appWidgetId, today, views, colors)
        }
    }

    /**
     * Reads today's entries and draws the whole widget for one id asynchronously. The Boolean is
     * the result of CompositeDisposable.add, false only when the shared composite is already
     * disposed.
     */
    fun renderWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, today: Calendar, views: RemoteViews, colors: IntArray): Boolean {
        return disposables.add((repository ?: TimeRepository(context))
                .getEntries(today.get(Calendar.WEEK_OF_YEAR),
                        today.get(Calendar.DAY_OF_WEEK))
                .onErrorReturnItem(emptyList())
                .flatMap { results ->

                    var lastOperation: TimeRepository.LastOperation? = null
                    var buttonText = context.getString(R.string.exit_label)
                    // An empty or failed read keeps the red exit button; otherwise the element at
                    // index 2 is read as the last operation, and OUT switches to orange with the
                    // enter label.
                    if (!results.isNullOrEmpty()) {
                        lastOperation = results[2] as TimeRepository.LastOperation
                        if (lastOperation === TimeRepository.LastOperation.OUT) {
                            colors[0] = R.color.main_orange
                            buttonText = context.getString(R.string.enter_label)
                        }
                    }

                    // Points in_out_list at WidgetService, with this widget's id, as the source of
                    // its rows.
                    val intent = Intent(context, WidgetService::class.java)
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    // When intents are compared, the extras are ignored, so we need to embed the extras
                    // into the data so that the extras will not be ignored.
                    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

                    views.setViewVisibility(R.id.empty, View.GONE)
                    views.setViewVisibility(R.id.in_out_list, View.VISIBLE)
                    views.setRemoteAdapter(R.id.in_out_list, intent)

                    // Full weekday name in the default locale with its first letter upper-cased,
                    // so a lower-case name such as "lunes" becomes "Lunes"; the month gets the
                    // same treatment.
                    var widgetLabel: String = SimpleDateFormat("EEEE").format(today.timeInMillis)
                    widgetLabel = widgetLabel.first().uppercaseChar().toString() + widgetLabel.substring(1, widgetLabel.length)

                    val dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
                    var month: String = SimpleDateFormat("MMMM").format(today.time)
                    month = month.first().uppercaseChar().toString() + month.substring(1, month.length)

                    views.setTextViewText(R.id.title, widgetLabel)
                    // Gives, for example, "7, March".
                    views.setTextViewText(R.id.subtitle, dayOfMonth.toString() + ", " + month)
                    views.setInt(R.id.button, "setBackgroundResource", colors[0])
                    views.setTextViewText(R.id.button, buttonText)
                    views.setOnClickPendingIntent(R.id.button, createAddEntryPendingIntent(context))

                    appWidgetManager.updateAppWidget(appWidgetId, views)
                    // Makes the list fetch its rows again so it shows the latest entries.
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.in_out_list)
                    Single.just(results)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }
}
