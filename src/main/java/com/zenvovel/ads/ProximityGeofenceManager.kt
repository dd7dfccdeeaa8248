/*
 * Implements geofencing with the platform LocationManager's proximity alerts instead of Play
 * Services. Both adding and removing an alert are keyed by the PendingIntent.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.location.LocationManager
import com.zenvovel.ads.geofencing.models.GeofencePoint

@SuppressLint("MissingPermission")
internal class ProximityGeofenceManager(context: Context) : GeofenceProvider(context)  {

    /**
     * Null when the location service is absent or is not a LocationManager. In that case adding
     * and removing do nothing and isAvailable is false.
     */
    private val locationManager: LocationManager? by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    override suspend fun addGeofence(intent: PendingIntent, point: GeofencePoint) {
        val locationManager = this.locationManager ?: return
        val latitude = point.latitude
        val longitude = point.longitude
        val radius = point.radius.toFloat()
        // The duration goes to addProximityAlert as its expiration in milliseconds. A null point
        // duration uses the default.
        val duration = point.duration ?: TimeProvider.defaultDuration()
        locationManager.addProximityAlert(latitude, longitude, radius, duration, intent)
    }

    override fun removeGeofence(intent: PendingIntent) {
        locationManager?.removeProximityAlert(intent)
    }

    override val isAvailable: Boolean
        get() = super.isAvailable && locationManager != null

}
