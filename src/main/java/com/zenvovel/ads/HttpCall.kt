/*
 * Sends GET requests and JSON POST requests through one lazily built OkHttp client that has the
 * interceptor attached and never follows redirects. Each request forces a network fetch, and post
 * serializes its data to a UTF-8 JSON body. If building a request fails, the call is silently
 * skipped; otherwise execute passes it to executeAsync.
 */
package com.zenvovel.ads

import okhttp3.CacheControl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal object HttpCall {

    @get:JvmName("jsonMediaTypeValue")
    private val jsonMediaType by lazy {
        "application/json; charset=utf-8".toMediaTypeOrNull()
    }

    @get:JvmName("clientValue")
    private val client by lazy {
        OkHttpClientFactory.create {
            addInterceptor(HttpInterceptor)
            followSslRedirects(false)
            followRedirects(false)
        }
    }

    //region Internal methods
    private fun createRequestBody(any: Any?) =
        JsonConverter.toJson(any).toRequestBody(getJsonMediaType())

    suspend fun execute(request: Request) {
        executeAsync(getClient(), request)
    }

    /**
     * runCatching also catches exceptions thrown inside config, such as JSON serialization in
     * post, and returns null so that nothing is sent.
     */
    private fun executeRequest(url: String, config: (Request.Builder.() -> Unit)? = null) = runCatching {
        RequestFactory.create(url) {
            cacheControl(CacheControl.FORCE_NETWORK)
            config?.invoke(this)
        }
    }.getOrNull()

    suspend fun get(url: String) {
        executeRequest(url)?.let { execute(it) }
    }

    suspend fun post(url: String, data: Any?) {
        executeRequest(url) { post(createRequestBody(data)) }?.let { execute(it) }
    }
    //endregion

    //region Getters
    private fun getClient() = client

    private fun getJsonMediaType() = jsonMediaType
    //endregion

}
