/*
 * Adapts OkHttp's enqueue callback to a suspending call that returns the Response or throws the
 * IOException.
 */
package com.zenvovel.ads

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Extension method for OkHttp3 [Call] to await the response without blocking the main thread.
 */
internal suspend fun Call.awaitResponse() = suspendCancellableCoroutine<Response> { continuation ->
    val callback = object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // Cancelling the call makes OkHttp report a failure, so resuming is skipped when the
            // coroutine was already cancelled.
            if (continuation.isCancelled) return
            continuation.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            continuation.resume(response)
        }
    }

    enqueue(callback)

    // Cancelling the coroutine cancels the HTTP call, and any exception thrown by cancel is
    // swallowed.
    continuation.invokeOnCancellation {
        try {
            cancel()
        } catch (e: Throwable) {
        }
    }
}
