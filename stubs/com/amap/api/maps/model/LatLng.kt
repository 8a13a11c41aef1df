// Stands in for the AMap 3D map SDK's LatLng, LatLngBounds and CameraPosition (com.amap.api:3dmap is native and is left out of the build).
package com.amap.api.maps.model

/** A point: latitude and longitude in degrees (Gson reads and writes these two fields). */
data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

/** The smallest box holding the included points. */
class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    class Builder {
        private val points = mutableListOf<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }
        fun build() = LatLngBounds(
            LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
            LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
        )
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** Where the camera looks: target and zoom level. */
class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float, @JvmField val tilt: Float, @JvmField val bearing: Float)
