/*
 * Tracks whether the GPS provider is on through a receiver for provider-change broadcasts.
 * register creates and registers a new Receiver, and on each PROVIDERS_CHANGED broadcast that
 * receiver asks LocationManager and stores the answer in the shared enabled flag. isEnabled reads
 * that flag. It starts false and changes only when a broadcast arrives, not at registration.
 */
package com.beltetec.mm.config

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager

object GpsReceiver {

    private var receiver: Receiver? = null
    private var enabled = false

    fun isEnabled(): Boolean {
        return enabled
    }

    fun register(context: Context) {
        val filter = IntentFilter()
        // GPS发生改变会发送这个系统广播
        filter.addAction("android.location.PROVIDERS_CHANGED")
        // Each call replaces the held receiver, so unregister removes only the most recently
        // registered one.
        receiver = Receiver()
        context.registerReceiver(receiver, filter)
    }

    fun unregister(context: Context) {
        // Exceptions, such as unregistering a receiver that is not registered, are caught and
        // printed. The field is not cleared afterwards.
        receiver?.let {
            try {
                context.unregisterReceiver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    class Receiver : BroadcastReceiver() {

        fun isGpsEnabled(context: Context): Boolean {
            val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            try {
                // A null action returns early through the elvis, and any other action is ignored.
                if (intent.action ?: return != "android.location.PROVIDERS_CHANGED") {
                    return
                }
                // A null context throws here, and the catch below prints it.
                val enabled = isGpsEnabled(context!!)
                if (enabled != GpsReceiver.isEnabled()) {
                    GpsReceiver.setEnabled(enabled)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
