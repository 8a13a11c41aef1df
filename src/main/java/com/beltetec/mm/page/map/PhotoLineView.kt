package com.beltetec.mm.page.map

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.beltetec.mm.databinding.ActivityPhotoLineMapDetailBinding
import com.beltetec.mm.databinding.PhotoLineMarkerDescLayoutBinding
import com.beltetec.mm.databinding.PhotoLineMarkerLayoutBinding
import com.beltetec.mm.watermark.model.PhotoLineModel

/**
 * 拍照路线：标题行（地点数、距离、张数）和地图上的路线（起点“起”，之后按序号标点，起点旁标出发时间）。
 * The photo route: a title row (points, distance, photo count) over a map with the route line,
 * one numbered marker a point ("起" for the start) and the start time beside the start.
 * On the preview it shows the watermark's route (setPhotoLine, hidden when null); in
 * PhotoLineChooser it edits one (setLineModel … editMode): tapping a marker selects its point,
 * tapping the selected one asks for a new place (setUpdatePoint).
 */
class PhotoLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val binding = ActivityPhotoLineMapDetailBinding.inflate(LayoutInflater.from(context), this, true)

    /** The route being edited (setLineModel); null on the preview. */
    var editMode: PhotoLineModel? = null
        private set

    private var lineModel: PhotoLineModel? = null

    var selectItem = 0
        private set

    private var refreshCallBack: (() -> Unit)? = null
    private var updatePoint: (() -> Unit)? = null

    init {
        binding.mapView.map.setOnMarkerClickListener { marker ->
            val index = marker.`object` as? Int ?: return@setOnMarkerClickListener false
            if (editMode == null) return@setOnMarkerClickListener false
            if (index == selectItem) {
                updatePoint?.invoke()
            } else {
                selectPoint(index)
                refreshCallBack?.invoke()
            }
            true
        }
    }

    fun onHostCreate() = binding.mapView.onCreate(null)

    fun onHostResume() = binding.mapView.onResume()

    fun onHostPause() = binding.mapView.onPause()

    fun onHostDestroy() = binding.mapView.onDestroy()

    /** 预览上的路线，null 时隐藏。 The preview's route; null hides the view. */
    fun setPhotoLine(model: PhotoLineModel?) {
        visibility = if (model == null) GONE else VISIBLE
        lineModel = model
        selectItem = 0
        refreshLine()
    }

    fun setLineModel(model: PhotoLineModel) {
        editMode = model
        lineModel = model
        selectItem = selectItem.coerceIn(0, (pointCount() - 1).coerceAtLeast(0))
        refreshLine()
    }

    fun setRefreshCallBack(callBack: () -> Unit) {
        refreshCallBack = callBack
    }

    fun setUpdatePoint(callBack: () -> Unit) {
        updatePoint = callBack
    }

    fun pointCount(): Int = lineModel?.items?.size ?: 0

    fun addPoint(latLng: LatLng) {
        val model = lineModel ?: return
        val items = model.items ?: mutableListOf<LatLng>().also { model.items = it }
        items.add(latLng)
        selectItem = items.size - 1
        refreshLine()
    }

    /** Puts the selected point at a new place. */
    fun changePoint(latLng: LatLng) {
        val items = lineModel?.items ?: return
        if (selectItem !in items.indices) return
        items[selectItem] = latLng
        refreshLine()
    }

    /** Removes a point; the next one takes its number and stays selected. */
    fun removePoint(index: Int) {
        val items = lineModel?.items ?: return
        if (index !in items.indices) return
        items.removeAt(index)
        selectItem = selectItem.coerceAtMost(items.size - 1).coerceAtLeast(0)
        refreshLine()
    }

    fun selectPoint(index: Int) {
        if (index !in 0 until pointCount()) return
        selectItem = index
        refreshLine()
        lineModel?.items?.get(index)?.let {
            binding.mapView.map.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 16f))
        }
    }

    /** The start time shown beside the start point. */
    fun refreshTime() = refreshLine()

    /** Draws the title row, the line, the markers and the start time again from the model. */
    fun refreshLine() {
        val model = lineModel
        val items = model?.items.orEmpty()
        binding.itemCount.text = items.size.toString()
        binding.itemDistance.text = model?.distance ?: "0"
        binding.itemPhotcCount.text = (model?.count ?: 0).toString()
        val map = binding.mapView.map
        map.clear()
        if (items.isEmpty()) return
        if (items.size > 1) {
            val density = resources.displayMetrics.density
            map.addPolyline(PolylineOptions().addAll(items).width(4 * density).color(Color.parseColor("#1E88E5")))
        }
        val inflater = LayoutInflater.from(context)
        items.forEachIndexed { index, latLng ->
            val marker = PhotoLineMarkerLayoutBinding.inflate(inflater)
            marker.itemPosition.text = if (index == 0) "起" else index.toString()
            marker.root.isSelected = editMode != null && index == selectItem
            map.addMarker(
                MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromView(marker.root))
            ).`object` = index
        }
        val desc = PhotoLineMarkerDescLayoutBinding.inflate(inflater)
        desc.itemPosition.text = android.text.format.DateFormat.format(
            "HH:mm", model?.startTime ?: System.currentTimeMillis()
        )
        map.addMarker(
            MarkerOptions().position(items[0]).anchor(0.5f, 1.6f)
                .icon(BitmapDescriptorFactory.fromView(desc.root))
        )
        if (items.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(items[0], 16f))
        } else {
            val bounds = LatLngBounds.builder().apply { items.forEach { include(it) } }.build()
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (40 * resources.displayMetrics.density).toInt()))
        }
    }
}
