/*
 * A full-screen map popup that returns one chosen point: a map tap or a search result closes it
 * with that point, and cancel closes it with none. It keeps one marker for the shown point, which
 * the search gets as its position, and it drives the MapView's lifecycle itself.
 */
package com.beltetec.mm.page.map

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.beltetec.mm.databinding.ActivityMapBinding
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.fields.latlng.LatLngProvider
import kotlinx.coroutines.launch

/**
 * 地图选点（the map item's point, item type 12）: opens on the given point, or the current fix;
 * tapping the map or picking a search result chooses the point, the locate icon goes back to the
 * current fix.
 */
class MapChooser(context: Context, private val latLng: LatLng?) :
    VBFullScreenPop<ActivityMapBinding, LatLng>(context, ActivityMapBinding::inflateWithParent) {

    private var marker: Marker? = null

    override fun onCreate() {
        super.onCreate()
        // The map view is created and resumed together here, and destroyed in onDestroy.
        viewBinding.mapView.onCreate(null)
        viewBinding.mapView.onResume()
        val map = viewBinding.mapView.map
        (latLng ?: LatLngProvider.currentLocation()?.let { LatLng(it.lat, it.lng) })?.let(::showPoint)
        map.setOnMapClickListener { finishWithResult(it) }
        viewBinding.cancelText.setOnClickListener { dismiss() }
        viewBinding.resetLocateIcon.setOnClickListener {
            lifecycleScope.launch {
                LatLngProvider.requestLocation(context, force = true)?.let { showPoint(LatLng(it.lat, it.lng)) }
            }
        }
        viewBinding.searchClickArea.setOnClickListener {
            lifecycleScope.launch {
                val city = LatLngProvider.currentLocation()?.city
                MapSearch(context, marker?.position, city).showWithResult()?.let { finishWithResult(it) }
            }
        }
    }

    private fun showPoint(point: LatLng) {
        val map = viewBinding.mapView.map
        // The marker is added only once; later calls move it and re-centre the camera at zoom 16.
        marker = marker ?: map.addMarker(MarkerOptions().position(point))
        marker?.position = point
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f))
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
    }
}
