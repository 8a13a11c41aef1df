package com.beltetec.wms.fields.latlng

import android.graphics.Bitmap
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.blankj.utilcode.util.Utils
import java.io.File

/** 水印小地图：a picture of the map around a point (a marker on it), drawn by the map view and kept as a file. */
object StaticMapImage {
    private const val SIZE = 360

    /** Hands [onReady] the picture's file path once the file is written; made once a point. */
    fun of(latLng: LatLng, onReady: (String) -> Unit) {
        val app = Utils.getApp()
        val file = File(app.cacheDir, "static_map/${latLng.latitude}_${latLng.longitude}.png")
        if (file.exists()) return onReady(file.absolutePath)
        val mapView = TextureMapView(app)
        mapView.onCreate(null)
        mapView.onResume()
        mapView.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY))
        mapView.layout(0, 0, SIZE, SIZE)
        mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))
        mapView.map.addMarker(MarkerOptions().position(latLng))
        file.parentFile?.mkdirs()
        mapView.map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
            override fun onMapScreenShot(bitmap: Bitmap?) {}
            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                bitmap?.let { b -> file.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
                mapView.onDestroy()
                if (file.exists()) onReady(file.absolutePath)
            }
        })
    }
}
