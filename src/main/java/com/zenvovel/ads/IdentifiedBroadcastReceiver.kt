/*
 * Pairs in-process broadcasts with a single request. Senders tag each Intent with a Long
 * "identifier" extra, and a subclass bound to a request id reacts only to intents that carry a
 * matching tag and an action. Registering, unregistering and sending all go through the
 * application context's LocalBroadcastManager.
 */
package com.zenvovel.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal abstract class IdentifiedBroadcastReceiver(
    private val requestId: Long
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        val extras = intent.extras
        // A missing tag reads as -1, so only a receiver built with request id -1 would accept
        // untagged intents.
        val identifier = intent.getLongExtra("identifier", -1)
        if (action != null && identifier == requestId) {
            onBroadcast(context, action, extras)
        }
    }

    fun register(context: Context) = Companion[context].registerReceiver(this, filter)

    fun unregister(context: Context) =
        SafeExecutor.executeBlocking { Companion[context].unregisterReceiver(this) } != null

    abstract fun onBroadcast(context: Context, action: String, extras: Bundle?)

    abstract val filter: IntentFilter
    
    companion object {

        private operator fun get(context: Context): LocalBroadcastManager =
            LocalBroadcastManager.getInstance(context.applicationContext)

        fun sendBroadcast(context: Context, requestId: Long, action: String, data: Bundle?) {
            Intent(action).apply {
                if (data != null) putExtras(data)
                // This is put after the extras, so an "identifier" already inside data is
                // overwritten by requestId.
                putExtra("identifier", requestId)
            }.let { get(context).sendBroadcast(it) }
        }
    }
}
