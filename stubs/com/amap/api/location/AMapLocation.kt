// Stands in for the AMap location SDK's AMapLocation and AMapLocationListener (com.amap.api:location reaches AMap's servers and gives no fix here).
package com.amap.api.location

import android.location.Location

/** A fix from the location device, with the address fields the device's geocoder gave (blank without one). */
class AMapLocation(location: Location?) : Location(location?.provider ?: "lbs") {
    var errorCode = LOCATION_SUCCESS
    var errorInfo = "success"
    var country = ""
    var province = ""
    var city = ""
    var district = ""
    var street = ""
    var address = ""
    var description = ""
    var poiName = ""
    var coordType = COORD_TYPE_WGS84

    init {
        if (location != null) set(location)
    }

    companion object {
        const val LOCATION_SUCCESS = 0
        const val ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12
        const val ERROR_CODE_FAILURE_LOCATION = 4
        const val COORD_TYPE_WGS84 = "WGS84"
    }
}

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
