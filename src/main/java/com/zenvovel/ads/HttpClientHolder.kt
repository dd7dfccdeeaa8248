package com.zenvovel.ads

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

internal object HttpClientHolder {
    /**
     * Interceptor that logs HTTP traffic, bodies included, through [ZenvovelLog].
     */
    val client: Interceptor = HttpLoggingInterceptor { log(it) }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * Every line the interceptor emits, headers and bodies alike, is logged at verbose level.
     */
    private fun log(message: String) = ZenvovelLog.v(message)
}
