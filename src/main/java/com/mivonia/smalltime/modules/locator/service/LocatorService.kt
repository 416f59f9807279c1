/*
 * Runs a foreground service that decides from location fixes whether the device is at the office,
 * and records changes between in and out. onLocationUpdate turns each fix into either a
 * great-circle distance from officeLocation or a point-in-polygon test against officeArea. It then
 * posts an OfficeStatusRunnable to the main thread, which updates the away and at-office counters
 * and compares them with the day's last recorded operation. When they disagree, the runnable calls
 * updateOfficeStatus, which stores the change through TimeRepository, refreshes both in/out
 * widgets and rewrites the notification. Connectivity and GPS observers add status text to that
 * same notification (id 1), and stopTracking removes the wake lock, location callback and
 * observers before stopping the service.
 */
package com.mivonia.smalltime.modules.locator.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.maps.android.PolyUtil
import com.mivonia.smalltime.R
import app.network.monitor.ConnectivityLiveData
import app.network.monitor.LocationStateLiveData
import app.state.ConnectionModel
import app.data.rx.OperationRecorder
import app.data.rx.TimeRepository
import app.data.rx.TimeRepository.LastOperation
import app.location.prefs.TrackingPreferences
import app.map.prefs.CornerPrefs
import app.locator.service.LocatorState
import app.locator.callback.DistanceHandler
import app.locator.callback.LocatorPeriodMapper
import app.locator.callback.PointsListHandler
import app.locator.callback.ServiceStarter
import com.mivonia.smalltime.modules.locator.receiver.LocatorBroadcastReceiver
import com.mivonia.smalltime.modules.main.ui.MainActivity
import com.mivonia.smalltime.modules.widgets.InOutTodayWidget
import com.mivonia.smalltime.modules.widgets.InOutWidget
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import util.tracking.ServiceTracker
import java.util.Calendar

class LocatorService : Service() {

    companion object {
        /**
         * Mean Earth radius in meters, so distances from onLocationUpdate come out in meters and
         * can be compared directly with geofenceRadius.
         */
        private const val AVERAGE_RADIUS_OF_EARTH = 6371009.0

        /**
         * Threshold in meters for the distance check in OfficeStatusRunnable; a distance strictly
         * greater than it counts as away, and a distance equal to it counts as at the office.
         */
        var geofenceRadius = 0
        /**
         * Shared by every service instance; setLocationManager must run before isLocationEnabled,
         * or reading this lateinit property throws UninitializedPropertyAccessException.
         */
        private lateinit var locationManager: LocationManager

        /**
         * Set officeLocation or officeArea, but not both, to choose between the distance check
         * and the polygon check.
         */
        var officeLocation: Location? = null
        /**
         * Polygon vertices used by PolyUtil.containsLocation in onLocationUpdate; the polygon
         * check runs only while this list is non-empty and officeLocation is null.
         */
        val officeArea = mutableListOf<LatLng>()
        fun getLastAccuracy() = 0.0
        var interval = 60000L

        /**
         * Does nothing when foregroundStarted is already true; otherwise it hands a ServiceStarter
         * for this service to the main looper, so the start runs on the main thread whatever
         * thread calls this.
         */
        fun startForegroundTask(service : LocatorService){
            if(!service.foregroundStarted) {
                Log.d("START SERVICE", "Starting the foreground service task")
                Handler(android.os.Looper.getMainLooper())
                    .post(ServiceStarter(service))
            }
        }

        fun setLocationManager(locationManager: LocationManager){
            this.locationManager = locationManager
        }
        /**
         * Posts stopTracking to the main looper, so the observers and notification are torn down
         * on the same thread that registered them.
         */
        fun stopForegroundTask(service: LocatorService) {
            Handler(android.os.Looper.getMainLooper()).post { service.stopTracking() }
        }

        @JvmStatic
        fun updateInterval(intervalMillis: Long) {
            interval = intervalMillis
        }
    }

    /**
     * Released in stopTracking only if it is non-null and still held.
     */
    internal var wakeLock : PowerManager.WakeLock? = null
    /**
     * Guards startForegroundTask against a second start; stopTracking clears it, whether or not
     * the teardown threw.
     */
    internal var foregroundStarted : Boolean = false
    /**
     * Passed to removeLocationUpdates in stopTracking when non-null.
     */
    internal var locationCallback: LocationCallback? = null
    /**
     * Consecutive readings classed as away; every at-office reading resets it to 0, and
     * OfficeStatusRunnable reads and writes it on the main thread.
     */
    private var awayCount = 0
    /**
     * Consecutive readings classed as at the office; every away reading resets it to 0.
     */
    private var atOfficeCount = 0

    /**
     * Text from connectionObserver that updateNotification appends to the message; it stays empty
     * while Wi-Fi is connected.
     */
    private var connectionStatus: String = ""
    private var gpsStatus: String = ""
    /**
     * Last non-empty status given to updateNotification; it is reused whenever the method is
     * called with an empty string.
     */
    private var trackingMessage: String = ""
    internal lateinit var connectionLiveData: ConnectivityLiveData
    internal lateinit var locationLiveData: LocationStateLiveData

    /**
     * Sets gpsStatus to "No GPS" when GPS is inactive and clears it otherwise; passing "" to
     * updateNotification keeps the current tracking message and only refreshes the status suffix.
     */
    internal val gpsActiveObserver = object : Observer<Boolean> {
        override fun onChanged(gpsActive: Boolean) {
            gpsStatus = if (gpsActive) "" else "No GPS"
            updateNotification("")
        }
    }

    internal val connectionObserver = object : Observer<ConnectionModel> {
        override fun onChanged(connection: ConnectionModel) {
            connectionStatus = if (connection.connected) {
                // Any connected type other than TYPE_WIFI shows the no_wifi message, and TYPE_WIFI shows
                // nothing.
                if (connection.type != ConnectivityManager.TYPE_WIFI) getString(R.string.no_wifi) else ""
            } else {
                getString(R.string.no_connection)
            }
            updateNotification("")
        }
    }

    /**
     * Returns null, so clients cannot bind; the service is driven only through start intents and
     * the companion helpers.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist from API 26 on; the channel id created here must match the
        // id passed to Notification.Builder here and in updateNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan = NotificationChannel(
                "ENDLESS SERVICE CHANNEL", "Endless Service notifications channel", NotificationManager.IMPORTANCE_HIGH
            )
            chan.description = "Endless Service channel"
            chan.enableLights(true)
            chan.lightColor = Color.RED
            chan.enableVibration(true)
            chan.vibrationPattern = longArrayOf(100L)
            val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(chan)

        }

        val notificationIntent = Intent(this, MainActivity::class.java)
        // Request code 0 and flags 0 give a PendingIntent that reopens MainActivity when the
        // notification is tapped.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent, 0
        )

        val builder: Notification.Builder
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder(
                this,
                "ENDLESS SERVICE CHANNEL"
            )
        } else {
            Notification.Builder(this)
        }

        // Seeds the stored message, so an early updateNotification("") from an observer shows the
        // tracking text instead of an empty string.
        trackingMessage = getString(R.string.tracking_msg)

        val notification = builder
            .setContentTitle(getString(R.string.office_tracker_title))
            .setContentText(getString(R.string.tracking_msg))
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker("Ticker text")
            .setPriority(
                Notification.PRIORITY_HIGH
            ) // for under android 26 compatibility
            .build()

        // Both live data objects are created here but observers are not attached here;
        // stopTracking removes connectionObserver and gpsActiveObserver from them.
        connectionLiveData = ConnectivityLiveData(this)
        locationLiveData = LocationStateLiveData(this)


        // Id 1 is the same id that updateNotification passes to notify, so later updates replace
        // this notification instead of adding a new one.
        startForeground(1, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        super.onStartCommand(intent, flags, startId)

        // A null intent is skipped; with START_STICKY, Android may restart the service after a
        // kill and pass a null intent.
        if(intent != null) {
            Handler(android.os.Looper.getMainLooper())
                .post(
                    CommandRunnable(
                        intent,
                        this
                    )
                )
        }

        return START_STICKY
    }

    /**
     * Reads the tracking preferences and runs the handler chain on the io scheduler, delivering
     * results on the main thread.
     */
    class CommandRunnable(private val intent: Intent, private val service: LocatorService) : Runnable {
        /**
         * Base for the first flatMap step; it exposes the command's intent and service to the
         * handlers that receive it, such as PointsListHandler and DistanceHandler.
         */
        abstract inner class Step : Function<Any, Observable<*>> {
            val intent: Intent? = this@CommandRunnable.intent
            val service = this@CommandRunnable.service
        }

        override fun run() {
            // The preferences object gets a CornerPrefs backed by the service before any of its
            // observables are read.
            val trackingPrefs = TrackingPreferences().apply {
                preferences = CornerPrefs(service)
            }
            // Without stored coordinates the polygon points are used, otherwise the distance from them
            trackingPrefs.location
                .flatMap(object : Step() {
                    override fun apply(coordinates: Any): Observable<*> {
                        // A Unit emission selects the area list, and any other value is passed as
                        // coordinates to DistanceHandler together with the stored distance.
                        return if (coordinates is Unit)
                            trackingPrefs.area.flatMap(PointsListHandler(this))
                        else
                            trackingPrefs.distance.flatMap(DistanceHandler(this, coordinates))
                    }
                })
                .flatMap(ResultMapper(trackingPrefs))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }

        /**
         * Ignores the value from the previous step and switches to the period observable, mapped
         * through LocatorPeriodMapper.INSTANCE.
         */
        class ResultMapper(private val trackingPrefs: TrackingPreferences) : Function<Any, Observable<*>> {
            override fun apply(from: Any): Observable<*> {
                return trackingPrefs.period.flatMap(LocatorPeriodMapper.INSTANCE)
            }
        }
    }

    /**
     * Records an in/out operation for today and refreshes the UI; inOffice only picks the
     * notification text, while the record itself comes from OperationRecorder with the current
     * time.
     */
    fun updateOfficeStatus(inOffice : Boolean) {

        val calendar = Calendar.getInstance()

        val hours = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)
        val seconds = calendar.get(Calendar.SECOND)

        // Seconds since local midnight; for example 14:05:30 gives 14*3600 + 5*60 + 30 = 50730.
        val timestamp = (hours * 3600 + minutes * 60 + seconds).toLong()

        val record = TimeRepository(this)

        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // The last operation for this week and weekday is passed to OperationRecorder, which
        // yields whether a new entry was added; the notification is updated in either case.
        record.getLastOperation(currentWeek, currentDayOfWeek)
            .flatMap(OperationRecorder(record, timestamp))
            .flatMap(Function<Boolean, Single<Boolean>> { added ->
                updateNotification(if(inOffice) getString(R.string.in_office) else getString(R.string.out_office))
                
                // The widgets are refreshed only when an entry was actually added, to avoid
                // needless redraws.
                if(added) {
                    //Notifies the widget to realod data
                    val widgetIntent = Intent(this@LocatorService, InOutWidget::class.java)
                    widgetIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    // Every placed instance of InOutWidget is listed, so one explicit
                    // ACTION_APPWIDGET_UPDATE broadcast reaches all of them.
                    val ids = AppWidgetManager.getInstance(this@LocatorService)
                        .getAppWidgetIds(ComponentName(
                            this@LocatorService.application,
                            InOutWidget::class.java
                        ))
                    widgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                    sendBroadcast(widgetIntent)

                    // The same update is sent to every placed instance of InOutTodayWidget.
                    val dayInOutIntent = Intent(this@LocatorService, InOutTodayWidget::class.java)
                    dayInOutIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                    val dayInOutIds = AppWidgetManager.getInstance(this@LocatorService)
                        .getAppWidgetIds(ComponentName(
                            this@LocatorService.application,
                            InOutTodayWidget::class.java
                        ))
                    dayInOutIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, dayInOutIds)
                    sendBroadcast(dayInOutIntent)
                }

                Single.just(added)
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * Built by onLocationUpdate and run on the main looper; it turns one reading into counter
     * changes and, if needed, an in/out record.
     */
    class OfficeStatusRunnable(
        private val useDistance: Boolean,
        private val distance: Double,
        private val insideArea: Boolean,
        private val service: LocatorService,
        private val ignoreSuppression: Boolean) : Runnable {

        /**
         * Example: the last operation is IN, both counts are 0, and a reading lies outside the
         * radius. awayCount becomes 1 and atOfficeCount 0, so the IN branch below records out and
         * resets both counts. A reading inside the radius with the same last operation only raises
         * atOfficeCount.
         */
        override fun run() {
            var awayScore: Int
            var atOfficeScore: Int

            if (useDistance) {
                // A distance above geofenceRadius adds to awayCount and clears atOfficeCount, and
                // anything else does the opposite. With the default radius 0 and the default
                // distance 0.0, this takes the else branch.
                if (distance >  geofenceRadius) {
                    awayScore =
                        service.awayCount + 1
                    atOfficeScore = 0
                    service.atOfficeCount = atOfficeScore
                    service.awayCount = awayScore
                }
                else {
                    awayScore = 0
                    atOfficeScore =
                        service.atOfficeCount + 1
                    service.awayCount = awayScore
                    service.atOfficeCount = atOfficeScore
                }

            }
            else if (!insideArea) {
                awayScore = service.awayCount + 1
                atOfficeScore = 0
                service.atOfficeCount = atOfficeScore
                service.awayCount = awayScore
            }
            else {
                awayScore = 0
                atOfficeScore =
                    service.atOfficeCount + 1
                service.awayCount = awayScore
                service.atOfficeCount = atOfficeScore
            }

            // Setting both counts to 1 meets the threshold of whichever branch the last operation
            // selects, so this reading forces a record whatever came before.
            if (ignoreSuppression) {
                service.atOfficeCount =
                    1
                service.awayCount =
                    1
            }
            val calendar = Calendar.getInstance()

            val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
            val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

            TimeRepository(service).getLastOperation(currentWeek, currentDayOfWeek)
                // The counts are read and reset on the main thread, where they are also written.
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Function<Any, Single<Any>> { results ->
                    val pastEntryCheck = ServiceTracker.hasPastEntries(results)
                    if(pastEntryCheck) {
                        // The results are treated as a list whose element at index 2 holds the
                        // last operation.
                        val lastOperation = (results as List<*>)[2] as LastOperation
                        when {
                            // After IN, a single away reading records out; after OUT, a single
                            // at-office reading records in. Both branches then reset both
                            // counters, and any other last operation changes nothing.
                            lastOperation == LastOperation.IN ->
                                if (service.awayCount >= 1) {
                                    service.updateOfficeStatus(false)
                                    service.awayCount = 0
                                    service.atOfficeCount = 0
                                }
                            lastOperation == LastOperation.OUT ->
                                if (service.atOfficeCount >= 1) {
                                    service.updateOfficeStatus(true)
                                    service.awayCount = 0
                                    service.atOfficeCount = 0
                                }
                        }
                    }
                    Single.just(results)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    /**
     * A null location is ignored, and nothing is posted.
     */
    fun onLocationUpdate(location: Location?, ignoreSuppression: Boolean = false) {
        if (location != null) {
            // Example for the distance below: two points 0.001 degrees of latitude apart give a
            // half-angle of about 8.727e-6 rad and a ≈ 7.62e-11. That gives
            // asin(sqrt(a))*2*6371009 ≈ 111.2 m.
            val latLng = LatLng(location.latitude, location.longitude)

            var distanceMeters = 0.0
            var useDistance = true
            var insideArea = false

            // The distance check runs only when officeLocation is set and officeArea is empty,
            // and the polygon check only in the opposite case. In any other case the defaults
            // below go out unchanged: distance 0.0, useDistance true and insideArea false.
            if(officeLocation != null && officeArea.isEmpty()) {
                // Copying the mutable companion property into a local allows the smart-cast null
                // check.
                val office = officeLocation
                if(office != null) {
                    val officeLatLng = LatLng(office.latitude, office.longitude)

                    val sphericalCentralLat = Math.toRadians(latLng.latitude)
                    val sphericalCentralLong = Math.toRadians(latLng.longitude)
                    val sphericalLastLat = Math.toRadians(officeLatLng.latitude)

                    val dLon = (sphericalCentralLong - Math.toRadians(officeLatLng.longitude))

                    val sinLat = Math.sin((sphericalCentralLat - sphericalLastLat) * 0.5)
                    val sinLon = Math.sin(dLon * 0.5)

                    // Haversine distance between the two points
                    val a = Math.cos(sphericalLastLat) * (Math.cos(sphericalCentralLat) * (sinLon * sinLon)) + sinLat * sinLat

                    distanceMeters = Math.asin(Math.sqrt(a)) * 2.0 * AVERAGE_RADIUS_OF_EARTH
                }
            } else if(officeArea.isNotEmpty() && officeLocation == null) {

                // The third argument false makes PolyUtil.containsLocation join the vertices with
                // straight rhumb-line edges instead of geodesic edges.
                val currentLocation = LatLng(location.latitude, location.longitude)
                // The containment result goes out as insideArea, with useDistance forced to false, so
                // OfficeStatusRunnable takes one of its two non-distance branches.
                insideArea = PolyUtil.containsLocation(currentLocation, officeArea, false)
                useDistance = false
            }

            // Posting to the main looper keeps all counter updates on one thread, whatever thread
            // delivered the location.
            Handler(android.os.Looper.getMainLooper()).post(
                OfficeStatusRunnable(
                    useDistance,
                    distanceMeters,
                    insideArea,
                    this,
                    ignoreSuppression
                )
            )
        }
    }

    /**
     * An empty status keeps the last tracking message, and a non-empty one replaces it. For
     * example, an in-office message with gpsStatus "No GPS" and a connection status C yields
     * "message - (C - No GPS)"; with both statuses empty, only the message is shown.
     */
    fun updateNotification(status: String) {
        var innerStatus = status

        innerStatus =
            if(innerStatus.isEmpty()) {
                trackingMessage
            } else{
                trackingMessage = innerStatus
                innerStatus
            }

        // The two status parts are joined with " - " only when both are present; otherwise the one
        // that is set is used alone.
        val newStatus =
            if(connectionStatus.isNotEmpty() && gpsStatus.isNotEmpty())
                "$connectionStatus - $gpsStatus"
            else
                connectionStatus + gpsStatus

        val notificationIntent = Intent(this, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0, notificationIntent, 0
        )

        val builder: Notification.Builder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder(
                    this,
                    "ENDLESS SERVICE CHANNEL"
                )
            } else {
                Notification.Builder(this)
            }

        val notification = builder
            .setContentTitle(getString(R.string.office_tracker_title))
            .setContentText(if(newStatus.isEmpty()) innerStatus else "$innerStatus - ($newStatus)")
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setTicker("Ticker text")
            .setPriority(
                Notification.PRIORITY_HIGH
            ) // for under android 26 compatibility
            .build()

        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Reusing id 1 replaces the foreground notification posted in onCreate.
        notificationManager.notify(
            1,
            notification
        )
    }

    /**
     * Returns true only when both the GPS and the network providers are enabled.
     */
    fun isLocationEnabled(): Boolean {
        return locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        ) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * Tears down in a fixed order: wake lock, location updates, both observers, then the
     * foreground notification and the service itself.
     */
    fun stopTracking() {

        Log.d("STOP SERVICE", "Stopping the foreground service")

        // Any exception from the teardown is logged and swallowed, so the flag reset and state
        // update below always run.
        try {

            if (wakeLock != null && wakeLock!!.isHeld) {
                wakeLock?.release()
            }

            locationCallback?.let { LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(it) }
            connectionLiveData.removeObserver(connectionObserver)
            locationLiveData.removeObserver(gpsActiveObserver)
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            Log.d("STOP SERVICE","Service stopped without being started: ${e.message}")
        }

        foregroundStarted = false

        // The tracker's state is set to STOPPED even if the teardown threw partway.
        ServiceTracker.setServiceState(this, LocatorState.STOPPED)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("EXIT", "ondestroy!")
        // An explicit broadcast with this action goes out on every destruction, including after
        // stopTracking.
        val broadcastIntent = Intent(this, LocatorBroadcastReceiver::class.java)
        // The receiver is addressed by class and the intent carries this action, so only
        // LocatorBroadcastReceiver in this app gets it.
        broadcastIntent.action = "com.mivonia.smalltime.reboot.service"
        sendBroadcast(broadcastIntent)
    }
}
