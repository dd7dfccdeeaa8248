/*
 * Reads the host application's manifest meta-data once and exposes the UTM source string stored
 * under a fixed key. The companion keeps a single instance built from the application context.
 * Each value resolves lazily, so the package manager is queried only when getUtmSource is first
 * called, and the result is cached after that.
 */
package com.zenvovel.ads

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

internal class AppMetadata private constructor(application: Application) {

    //region Internal methods
    private fun readMetaData(application: Application) = runCatching {
        val packageName = application.packageName
        // runCatching turns a failed package lookup into null, so both metaData and the UTM source
        // come back null rather than throwing.
        application.packageManager
            .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData
    }.getOrNull()
    //endregion

    //region Getters
    private val metaData by lazy { readMetaData(application) }

    /**
     * This is a fixed string rather than the host application's package name, so the meta-data key
     * is the same in every app.
     */
    private val packageName by lazy { "com.zenvovel.ads" }

    /**
     * The key is ".utm" followed by the package name, giving ".utmcom.zenvovel.ads".
     */
    @get:JvmName("utmSourceValue")
    private val utmSource by lazy { metaData?.getString(".utm${packageName}") }

    fun getUtmSource() = utmSource
    //endregion

    //region Provider
    internal companion object {
        private var instance: AppMetadata? = null
    
        fun get(context: Context): AppMetadata {
            return instance ?: AppMetadata(context).also { instance = it }
        }
    }

    constructor(context: Context) : this(context.applicationContext as Application)
    //endregion

}
