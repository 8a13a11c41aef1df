// Stands in for the AMap location SDK's AMapLocationClient (com.amap.api:location 6.5.1 runs on the JVM but
// calls AMap's hosts and gives no fix here): a plain location device. The position is Android's
// LocationManager's (a test sets it through Robolectric's ShadowLocationManager), the address the one
// android.location.Geocoder gives for it (ShadowGeocoder); nothing is made up.
package com.amap.api.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class AMapLocationClient(context: Context) {
    private val context = context.applicationContext ?: context
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val handler = Handler(Looper.getMainLooper())
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    private var updates: LocationListener? = null

    fun setLocationOption(option: AMapLocationClientOption) { this.option = option }

    fun setLocationListener(listener: AMapLocationListener) { this.listener = listener }

    fun startLocation() {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            deliver(AMapLocation(null).apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION; errorInfo = "缺少定位权限" })
            return
        }
        val providers = manager.getProviders(true)
        val last = providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        if (last != null) {
            deliver(fix(last))
            if (option.isOnceLocation) return
        }
        if (providers.isEmpty()) {
            deliver(AMapLocation(null).apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_LOCATION; errorInfo = "定位失败" })
            return
        }
        val l = LocationListener { location ->
            deliver(fix(location))
            if (option.isOnceLocation) stopLocation()
        }
        updates = l
        providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, l, Looper.getMainLooper()) }
    }

    fun stopLocation() {
        updates?.let { manager.removeUpdates(it) }
        updates = null
    }

    fun onDestroy() = stopLocation()

    private fun fix(location: Location) = AMapLocation(location).apply {
        // The address fields come from Android's Geocoder here. The AMap SDK resolves addresses
        // through AMap's own service. A geocoder failure is swallowed and leaves the fields blank.
        if (!option.isNeedAddress || !Geocoder.isPresent()) return@apply
        runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull() }.getOrNull()?.let {
            country = it.countryName.orEmpty()
            province = it.adminArea.orEmpty()
            city = (it.locality ?: it.subAdminArea).orEmpty()
            district = it.subLocality.orEmpty()
            street = it.thoroughfare.orEmpty()
            address = it.getAddressLine(0).orEmpty()
            poiName = it.featureName.orEmpty()
        }
    }

    private fun deliver(location: AMapLocation) {
        handler.post { listener?.onLocationChanged(location) }
    }

}
