// Stands in for the AMap 3D map SDK's markers, lines and icons (com.amap.api:3dmap is native and is left out of the build).
package com.amap.api.maps.model

import android.graphics.Bitmap
import android.view.View

/** A marker icon: the bitmap it is drawn from, or the view it was made from. */
class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val view: View?)

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(bitmap: Bitmap?) = BitmapDescriptor(bitmap, null)

    @JvmStatic
    fun fromView(view: View) = BitmapDescriptor(null, view)
}

class MarkerOptions {
    var position: LatLng? = null
    var zIndex = 0f
    var icon: BitmapDescriptor? = null
    var anchorU = 0.5f
    var anchorV = 1f

    fun position(latLng: LatLng) = apply { position = latLng }
    fun zIndex(z: Float) = apply { zIndex = z }
    fun icon(descriptor: BitmapDescriptor?) = apply { icon = descriptor }
    fun anchor(u: Float, v: Float) = apply { anchorU = u; anchorV = v }
}

/** A marker on the map; object is the caller's tag. */
class Marker(var options: MarkerOptions) {
    var position: LatLng? = options.position
    var `object`: Any? = null

    fun setMarkerOptions(markerOptions: MarkerOptions) {
        options = markerOptions
        position = markerOptions.position
    }
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 10f
    var color = 0

    fun addAll(latLngs: Iterable<LatLng>) = apply { points.addAll(latLngs) }
    fun width(w: Float) = apply { width = w }
    fun color(c: Int) = apply { color = c }
}

class Polyline(val options: PolylineOptions)
