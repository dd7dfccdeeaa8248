/*
 * Stand-ins for the bundled ad SDK's internal bases and factories (not shipped with the app): only
 * the members its own files call.
 */
package com.zenvovel.ads

import android.app.PendingIntent
import android.content.Context
import com.zenvovel.ads.consent.ConsentManager
import android.content.ContextWrapper
import android.location.Location
import com.zenvovel.ads.geofencing.models.GeofencePoint
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

internal abstract class LocationSource(context: Context) : ContextWrapper(context) {

    /** Location is only read with the user's consent to data collection. */
    open fun isAvailable() = ConsentManager.canCollectData(this)

    abstract suspend fun requestLocation(): Location?
}

internal abstract class GeofenceProvider(context: Context) : ContextWrapper(context) {

    open val isAvailable: Boolean
        get() = PermissionChecker.hasLocationPermission(this)

    abstract suspend fun addGeofence(intent: PendingIntent, point: GeofencePoint)

    abstract fun removeGeofence(intent: PendingIntent)
}

internal object OkHttpClientFactory {

    fun create(config: OkHttpClient.Builder.() -> Unit): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(UserAgentInterceptor.instance).apply(config).build()
}

internal object RequestFactory {

    fun create(url: String, config: Request.Builder.() -> Unit): Request =
        Request.Builder().url(url).apply(config).build()
}

/** Logs every HTTP exchange through [HttpClientHolder]. */
internal object HttpInterceptor : Interceptor by HttpClientHolder.client

/** Sends the request and closes the response, which the SDK does not read. */
internal suspend fun executeAsync(client: OkHttpClient, request: Request) {
    client.newCall(request).awaitResponse().close()
}
