/*
 * Gets a one-off device position from the AMap location client and suspends the caller until the
 * first callback arrives. requestLocation builds a new client for each call. Its listener stops
 * and destroys that client, then hands the fix to OneShotLocationListener, which resumes the
 * suspended coroutine with a SimpleLocation or null. updateLocation only calls requestLocation
 * after the privacy agreement and the location permission are in place, and it asks the user
 * through confirmation pops first.
 */
package com.beltetec.mm.page.map

import android.Manifest
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.beltetec.mm.App
import com.beltetec.mm.config.CameraSettings
import com.beltetec.wms.core.VBCenterPop
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.fields.latlng.SimpleLocation
import com.beltetec.wms.pop.CenterConfirmPop
import com.hjq.permissions.XXPermissions
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AmapLocationManager {

    suspend fun requestLocation(): SimpleLocation? {
        return runCatching {
            // An exception thrown while the client is being set up is caught by runCatching, and
            // the caller gets null.
            suspendCoroutine<SimpleLocation?> { continuation ->
                val locationClient = AMapLocationClient(App.context)
                locationClient.setLocationOption(LatLngProvider.locationOption())
                val onceLocationListener = OneShotLocationListener(continuation)
                // The client is stopped and destroyed before the result is delivered, so it is not
                // left running once the coroutine resumes.
                locationClient.setLocationListener { location ->
                    locationClient.stopLocation()
                    locationClient.onDestroy()
                    onceLocationListener.onLocationChanged(location)
                }
                locationClient.stopLocation()
                locationClient.startLocation()
            }

        }.getOrNull()

    }


    /**
     * 只会获取一次定位的定位监听器
     */
    class OneShotLocationListener(private val continuation: Continuation<SimpleLocation?>) :
        AMapLocationListener {

        override fun onLocationChanged(aMapLocation: AMapLocation?) {
            aMapLocation?.let {
                // A non-success error code gives null, the same as a null location, instead of an
                // exception.
                if(it.errorCode == AMapLocation.LOCATION_SUCCESS){
                    val simpleLocation = SimpleLocation.fromAMapLocation(it)
                    continuation.resume(simpleLocation)
                }else{
                    continuation.resume(null)
                }
            } ?: continuation.resume(null)
        }
    }


    suspend fun updateLocation(context: Context): SimpleLocation? {
        // Without the privacy agreement no dialog is shown and no location request is made.
        if(!CameraSettings.isPrivacyAgree()){
            return null
        }
        var simpleLocation:SimpleLocation? = null
        // If the user refuses the first pop, isDenyLocation is recorded and null is returned. A
        // non-null result from requestPermission goes straight to locating; otherwise a second pop
        // offers the system permission page.
        if(!LatLngProvider.hasLocationPermission(context)){
            val isGranted = CenterConfirmPop(context,"权限提示",
                "允许我们访问您的位置信息以便提供位置相关功能，包括水印位置展示",
                denyText = "以后再说", confirmText = "允许使用").showWithResult()
            if(isGranted == true){
                val isSuccess = LatLngProvider.requestPermission(context)
                if(isSuccess != null){
                    return requestLocation()
                }else{
                    val goSettings = CenterConfirmPop(context,"权限提示",
                        "打开定位权限失败，需要您手动操作打开-位置权限",
                        denyText = "以后再说", confirmText = "去打开").showWithResult()
                    if(goSettings == true){
                        // Opening the permission page does not wait for the user, so control falls
                        // through to the final return and this call yields null.
                        XXPermissions.startPermissionActivity(context,Manifest.permission.ACCESS_FINE_LOCATION)
                    }else{
                      return requestLocation()
                    }
                }
            }else{
                CameraSettings.isDenyLocation = true
                return null
            }
        }else{
            return requestLocation()
        }
        return simpleLocation
    }


}
