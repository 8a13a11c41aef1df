package com.beltetec.wms.fields.latlng

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.beltetec.mm.App
import com.beltetec.mm.config.CameraSettings
import com.beltetec.server.AppServer
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import network.ApiConfig
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** 解放碑 (Chongqing): where the tests put the phone, and the point the test geocoder names. */
private const val JIEFANGBEI_LAT = 29.557158
private const val JIEFANGBEI_LNG = 106.577004

/** Puts the phone's location device, which the AMap location stand-in reads, at 解放碑 (Chongqing). */
fun placeLocationDeviceAtJiefangbei(app: Application, altitude: Double? = null) {
    val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        latitude = JIEFANGBEI_LAT; longitude = JIEFANGBEI_LNG; time = System.currentTimeMillis()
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

/**
 * The phone's geocoder as the AMap location stand-in asks it (Robolectric's names no place): the
 * point at 解放碑 is 重庆市渝中区民族路, any other point none.
 */
@Implements(Geocoder::class)
class StandInGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        if (Math.abs(latitude - JIEFANGBEI_LAT) > 0.01 || Math.abs(longitude - JIEFANGBEI_LNG) > 0.01) emptyList()
        else listOf(Address(Locale.CHINA).apply {
            countryName = "中国"; adminArea = "重庆市"; locality = "重庆市"; subLocality = "渝中区"
            thoroughfare = "民族路"; featureName = "解放碑"; setAddressLine(0, "重庆市渝中区民族路")
        })

    companion object {
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
