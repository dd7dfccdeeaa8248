/*
 * Supplies a location without starting new updates by returning the last fix cached by the
 * platform LocationManager. It picks the best enabled provider that meets a medium-power
 * criterion, then reads that provider's last known location. A missing location service, no
 * enabled provider or no cached fix each yield null.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

@SuppressLint("MissingPermission")
internal class LastKnownLocationSource(context: Context) : LocationSource(context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    @get:JvmName("locationManagerValue")
    private val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }

    //region Internal methods
    private fun createCriteria() = Criteria().apply {
        powerRequirement = Criteria.POWER_MEDIUM
    }
    //endregion

    //region Getters
    private fun getLocationManager() = locationManager

    private fun getBestProvider() =
        getLocationManager()?.getBestProvider(createCriteria(), true)
    //endregion

    //region Overrides
    override suspend fun requestLocation(): Location? = getBestProvider()?.let { getLocationManager()?.getLastKnownLocation(it) }
    //endregion

}
