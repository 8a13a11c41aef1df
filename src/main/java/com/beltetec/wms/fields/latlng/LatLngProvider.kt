package com.beltetec.wms.fields.latlng

import android.Manifest
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocationClientOption
import com.beltetec.mm.page.map.AmapLocationManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 当前位置（the current location）：the last fix of the AMap location client, kept in [locationLive]
 * for the watermark items (address, lat/lng, map, weather city) that show it.
 */
object LatLngProvider {
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Each new fix; observers redraw the place items. */
    val locationLive = MutableLiveData<SimpleLocation?>()

    /** The last fix, null before the first one. */
    fun currentLocation(): SimpleLocation? = locationLive.value

    /** One fix with its address (逆地理), as the AMap client gives it. */
    fun locationOption() = AMapLocationClientOption().apply {
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        isOnceLocation = true
        isNeedAddress = true
    }

    fun hasLocationPermission(context: Context) = permissions.any { XXPermissions.isGranted(context, it) }

    /** Asks Android for the location permission: true when granted, null when denied. */
    suspend fun requestPermission(context: Context): Boolean? = suspendCoroutine { cont ->
        var done = false
        XXPermissions.with(context).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (!done) { done = true; cont.resume(true) }
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                if (!done) { done = true; cont.resume(null) }
            }
        })
    }

    /**
     * Locates once (asking for the permission with the app's prompt when it is missing) and keeps
     * the fix. Every call locates afresh, so force (the camera's explicit start) changes nothing
     * here; Bluetooth and Wi-Fi scanning help the phone's fix and the client asks for them itself.
     */
    suspend fun requestLocation(
        context: Context,
        force: Boolean = false,
        requestBluetooth: Boolean = true,
        requestWifi: Boolean = true,
    ): SimpleLocation? {
        val loc = AmapLocationManager.updateLocation(context) ?: return null
        locationLive.value = loc
        return loc
    }

    /** The refresh button: locate now; false when no fix came. */
    suspend fun locate(context: Context): Boolean = requestLocation(context, force = true) != null
}
