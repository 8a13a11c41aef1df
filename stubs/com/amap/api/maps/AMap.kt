// Stands in for the AMap 3D map SDK's AMap (com.amap.api:3dmap is native and is left out of the build):
// a renderer, here a plain one that draws nothing but keeps the markers, lines and camera it is given.
package com.amap.api.maps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import kotlin.math.ln
import kotlin.math.max

class UiSettings {
    var isRotateGesturesEnabled = true
}

class AMap internal constructor(private val view: View) {
    interface OnCameraChangeListener {
        fun onCameraChange(position: CameraPosition?)
        fun onCameraChangeFinish(position: CameraPosition?)
    }

    fun interface OnMapClickListener {
        fun onMapClick(latLng: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnMapScreenShotListener {
        fun onMapScreenShot(bitmap: Bitmap?)
        fun onMapScreenShot(bitmap: Bitmap?, status: Int)
    }

    val uiSettings = UiSettings()
    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    var cameraPosition = CameraPosition(LatLng(39.90923, 116.397428), 10f, 0f, 0f)
        private set
    private var cameraListener: OnCameraChangeListener? = null
    var mapClickListener: OnMapClickListener? = null
        private set
    var markerClickListener: OnMarkerClickListener? = null
        private set

    fun setOnCameraChangeListener(listener: OnCameraChangeListener?) { cameraListener = listener }
    fun setOnMapClickListener(listener: OnMapClickListener?) { mapClickListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }

    fun addMarker(options: MarkerOptions) = Marker(options).also { markers.add(it) }
    fun addPolyline(options: PolylineOptions) = Polyline(options).also { polylines.add(it) }

    fun clear() {
        markers.clear()
        polylines.clear()
    }

    fun moveCamera(update: CameraUpdate) {
        val bounds = update.bounds
        val next = if (bounds != null) {
            // Zoom that fits the box into the view: each zoom level halves the degrees a pixel spans.
            val span = max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude)
            val px = max(1, minOf(view.width, view.height) - 2 * update.padding)
            val zoom = if (span <= 0) 19f else (ln(360.0 * px / 256 / span) / ln(2.0)).toFloat().coerceIn(3f, 19f)
            CameraPosition(LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2, (bounds.southwest.longitude + bounds.northeast.longitude) / 2), zoom, 0f, 0f)
        } else {
            CameraPosition(update.target ?: cameraPosition.target, update.zoom ?: cameraPosition.zoom, 0f, 0f)
        }
        val changed = next.target != cameraPosition.target || next.zoom != cameraPosition.zoom
        cameraPosition = next
        // Like the map, a camera that moved tells the listener when it has settled.
        if (changed) cameraListener?.let { it.onCameraChange(next); it.onCameraChangeFinish(next) }
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    /** A picture of the map view, at its size. */
    fun getMapScreenShot(listener: OnMapScreenShotListener) {
        val bitmap = Bitmap.createBitmap(max(1, view.width), max(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        listener.onMapScreenShot(bitmap, 1)
    }
}
