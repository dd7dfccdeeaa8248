/*
 * Registers circular geofences with the Play Services GeofencingClient, one request per point,
 * with the given PendingIntent as the target of the transition callbacks. Removal is keyed by that
 * same PendingIntent. Each point is checked before the Geofence builder sees it, so bad input
 * fails here with IllegalArgumentException.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.os.SystemClock
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.zenvovel.ads.geofencing.models.GeofencePoint

internal class PlayServicesGeofenceManager(context: Context) : GeofenceProvider(context) {

    /**
     * Created on first use with the provider itself as the Context. If executeBlocking yields
     * null, adding and removing geofences silently do nothing.
     */
    private val client: GeofencingClient? by lazy {
        SafeExecutor.executeBlocking { GeofencingClient(this) }
    }

    @SuppressLint("MissingPermission")
    override suspend fun addGeofence(intent: PendingIntent, point: GeofencePoint) {
        val geofence = buildGeofence(point)
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()

        client?.addGeofences(request, intent)
    }

    override fun removeGeofence(intent: PendingIntent) {
        client?.removeGeofences(intent)
    }

    private fun buildGeofence(point: GeofencePoint): Geofence {
        val latitude = point.latitude
        val longitude = point.longitude
        val radius = point.radius.toFloat()
        // A null duration falls back to the default. The duration itself, not expiration, is what
        // reaches setExpirationDuration.
        val inputExpirationDuration = point.duration ?: TimeProvider.defaultDuration()
        val expiration = when {
            // A negative duration maps to a fixed value instead of an elapsed-realtime deadline.
            // Expiration feeds only the check below.
            inputExpirationDuration < 0L -> 0xFFFFFFFFFFFFFFFFUL.toLong()
            else -> SystemClock.elapsedRealtime() + inputExpirationDuration
        }
        val identifier = point.id
        // For example, a null transition gives 3, and 3 and GEOFENCE_TRANSITION_DWELL (4) is 0, so
        // the dwell check passes.
        val transitionType = point.transition?.value ?: 3

        // Same checks as Geofence.Builder.build()
        require(identifier != null) { "Request ID not set." }
        require(transitionType != 0) { "Transitions types not set." }
        if ((transitionType and Geofence.GEOFENCE_TRANSITION_DWELL) != 0) {
            // No loitering delay is ever set, so any transition value that contains the dwell bit
            // always fails here.
            require(false) { "Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELLING." }
        }
        require(expiration != Long.MIN_VALUE) { "Expiration not set." }

        return Geofence.Builder()
            .setRequestId(identifier)
            .setTransitionTypes(transitionType)
            .setCircularRegion(latitude, longitude, radius)
            .setExpirationDuration(inputExpirationDuration)
            .build()
    }

    override val isAvailable: Boolean
        get() = super.isAvailable && PlayServicesUtils.isAvailable(this)

    companion object

}
