/*
 * Fetches the AppService from ServiceLocator once, then returns that same cached instance on every
 * getService call.
 */
package com.zenvovel.ads

@get:JvmName("serviceValue")
private val service by lazy {
    ServiceLocator.get(AppService::class)
}

//region Getters
internal fun getService() = service
//endregion
