/*
 * Fetches a single current location from the fused location provider for coroutine callers.
 * isAvailable adds a location-permission check to the base availability test. requestLocation
 * suspends until the task finishes: success resumes with the location, which may itself be null,
 * and failure resumes with null.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

@SuppressLint("MissingPermission")
internal class GmsLocationProvider(context: Context) : LocationSource(context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val fusedClient: FusedLocationProviderClient by lazy { FusedLocationProviderClient(context) }

    //region Overrides
    override fun isAvailable() =
        super.isAvailable() && PermissionChecker.hasLocationPermission(this)

    /**
     * The request uses balanced-power priority. The fresh cancellation token is never cancelled,
     * so cancelling the coroutine does not stop the underlying request.
     */
    override suspend fun requestLocation(): Location? = suspendCancellableCoroutine { continuation ->
        fusedClient.getCurrentLocation(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
            .addOnFailureListener { continuation.resume(null) }
            .addOnSuccessListener { continuation.resume(it) }
    }
    //endregion

}
