/*
 * Runs a foreground service that takes GPS fixes and stores each one, through the location
 * updater, for every ride id in rideIds. Ride ids come from the start intent in onStartCommand,
 * which replaces the set and refreshes the notification. onCreate attaches two observers to the
 * current ride LiveData and starts location updates, and onDestroy undoes both. The notification
 * shows how many rides are being tracked and opens MapActivity when tapped.
 */
package by.solrivo.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.Observer
import androidx.core.app.NotificationCompat
import by.solrivo.domain.models.LocationModel
import by.solrivo.domain.models.RideModel
import by.solrivo.ui.screens.map.MapActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber as Logger2
import app.mapping.CurrentRideObserver
import observers.DispatchingObserver
import app.mapping.LocationUpdater
import org.koin.android.ext.android.inject
import ua.com.bikenow.R

class LocationTrackerService : Service() {

    private var locationManager: LocationManager? = null
    private val binder = LocalBinder()
    private val locationListener: LocationUpdateListener by lazy { LocationUpdateListener() }
    /**
     * Minimum time between fixes: 10 * 1000 = 10000 ms, converted to Long when passed to
     * requestLocationUpdates.
     */
    private val minTimeMs = 10 * 1000
    /**
     * Distance in metres passed with minTimeMs as the second threshold of the location request.
     */
    private val minDistanceM = 2f

    /**
     * The same id is given to startForeground and to notify, so updateNotification replaces the
     * foreground notification instead of posting a second one.
     */
    private val notificationId = 12345678

    private val trackingRepository: LocationUpdater by inject()

    private val rideState: CurrentRideObserver by inject()

    /**
     * Read by onLocationChanged for each fix and counted in the notification text. While the set
     * is empty, fixes are only logged and not stored.
     */
    var rideIds: HashSet<Int> = HashSet()

    /**
     * Ignores the emitted ride and rebuilds the notification on every change of the current ride.
     */
    private val rideObserver = Observer<RideModel> { it ->
        updateNotification()
    }

    // Keeps rideIds in step with the current ride and stops the service once no tracked ride is
    // left (DispatchingObserver 0).
    private val rideStateObserver = DispatchingObserver(this, 0)

    inner class LocationUpdateListener : LocationListener {

        override fun onLocationChanged(location: Location) {
            // The writes run in a coroutine, so the callback returns without waiting for
            // updateLocation. Because the try wraps the whole forEach, one throwing id ends the
            // loop for the remaining ids of that fix.
            GlobalScope.launch {
                try {
                    rideIds.forEach { rideId ->
                        trackingRepository.updateLocation(
                            rideId,
                            LocationModel(location.latitude, location.longitude)
                        )
                    }
                } catch (e: Throwable) {
                    Logger2.e(e)
                }
            }

            Logger2.d("LocationChanged:  ${location.latitude}  ${location.longitude}")
        }

        override fun onProviderDisabled(provider: String) {
            Logger2.d("onProviderDisabled: $provider")
        }

        override fun onProviderEnabled(provider: String) {
            Logger2.d("onProviderEnabled: $provider")
        }

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
            Logger2.d("onStatusChanged: $status")
        }
    }

    fun createNotification(): Notification {

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26 (O). Creating an existing channel again
        // with the same values has no effect, so each rebuild can call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "channel_tracking",
                    "Tracking channel",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            notificationManager.createNotificationChannel(channel)
        }
        val intent = Intent(applicationContext, MapActivity::class.java)
        // Request code 0 and FLAG_UPDATE_CURRENT make every rebuild reuse the same PendingIntent
        // to MapActivity.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        return NotificationCompat.Builder(applicationContext, "channel_tracking").apply {
            setSmallIcon(R.drawable.ic_notification)
            // The count fills the format pattern. For example, rideIds {4, 9} formats the pattern
            // with 2.
            setContentText(
                getString(R.string.notification_location_service_pattern, rideIds.size)
            )
            setAutoCancel(true)
            setContentIntent(pendingIntent)
        }.build()
    }

    override fun onCreate() {
        // onCreate runs before onStartCommand, so the first notification shows a count of 0 until
        // the intent's ride ids arrive.
        startForeground(notificationId, createNotification())
        rideState.currentRide.observeForever(rideObserver)
        rideState.currentRide.observeForever(rideStateObserver)
        if (locationManager == null) {
            locationManager = applicationContext.getSystemService(
                LOCATION_SERVICE
            ) as LocationManager
        }

        // missing permission or GPS provider: keep running without updates
        try {
            // Accessing locationListener here creates the lazy instance. onDestroy removes this
            // same instance.
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                minTimeMs.toLong(),
                minDistanceM,
                locationListener
            )
        } catch (e: SecurityException) {

        } catch (e: IllegalArgumentException) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers added with observeForever are not tied to a lifecycle, so they must be removed
        // here, or the LiveData keeps calling into the destroyed service.
        rideState.currentRide.removeObserver(rideObserver)
        rideState.currentRide.removeObserver(rideStateObserver)
        locationManager?.let {
            try {
                it.removeUpdates(locationListener)
            } catch (e: Exception) {
                Logger2.d("fail to remove location listners, ignore")
            }
        }
    }

    fun updateNotification() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationId, createNotification())
    }

    inner class LocalBinder : Binder()
    override fun onBind(intent: Intent): IBinder = binder

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A missing extra keeps the previous set. A present list replaces it and duplicates
        // collapse, so [3, 3, 7] becomes {3, 7} and the notification count becomes 2.
        val rides = intent.getIntegerArrayListExtra("RIDE_TO_TRACKING")
        if (rides != null)
            rideIds = rides.toHashSet()
        updateNotification()

        // With START_NOT_STICKY the system does not recreate the service after killing it, so the
        // tracked ride ids are not restored.
        return Service.START_NOT_STICKY
    }
}
