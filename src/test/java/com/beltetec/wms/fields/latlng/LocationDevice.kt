package com.beltetec.wms.fields.latlng

import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.robolectric.Shadows.shadowOf

/** Puts the phone's location device, which the AMap location stand-in reads, at 解放碑 (Chongqing). */
fun placeLocationDeviceAtJiefangbei(app: Application, altitude: Double? = null) {
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 29.557158; longitude = 106.577004; time = System.currentTimeMillis()
        altitude?.let { this.altitude = it }
    })
}
