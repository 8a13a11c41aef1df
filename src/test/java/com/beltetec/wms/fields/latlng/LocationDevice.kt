package com.beltetec.wms.fields.latlng

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.beltetec.mm.App
import com.beltetec.mm.config.CameraSettings
import com.beltetec.server.AppServer
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import network.ApiConfig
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

/**
 * The place screens' start under a plain Application: the server replacement running, the app's
 * stores ready, privacy agreed, the location allowed and the device at 解放碑.
 */
fun startServerWithDeviceAtJiefangbei(app: Application): AppServer {
    val server = AppServer().start()
    System.setProperty(ApiConfig.BASE_URL_KEY, server.baseUrl)
    App.context = app
    Utils.init(app)
    MMKV.initialize(app)
    CameraSettings.setPrivacyAgree(true)
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    placeLocationDeviceAtJiefangbei(app)
    return server
}
