/*
 * Builds the QR-code and map panel inside a VDHLayout from the current watermark model and keeps
 * it up to date. observe listens to watermark, camera orientation and location updates, and each
 * one calls updateMapView. updateMapView picks the enabled items, uses inflateLayout to choose a
 * layout, wires it up with bindData and passes it to the layout, or passes null to clear the
 * panel. Each subscription is kept in a field and disposed before it is replaced.
 */
package com.beltetec.wms.qrmap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.beltetec.mm.R
import com.beltetec.mm.databinding.QrCode1Binding
import com.beltetec.mm.databinding.QrCode2Binding
import com.beltetec.mm.databinding.QrCodeBinding
import com.beltetec.mm.databinding.QrCodeMapBinding
import com.beltetec.mm.databinding.QrOnlyMapBinding
import com.beltetec.mm.page.CameraManager
import com.beltetec.mm.page.map.MapChooser
import com.beltetec.mm.page.web.WebActivity
import com.beltetec.mm.utils.WatermarkManager
import com.beltetec.mm.utils.loadImage
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.watermark.modelview.toIntValue
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.beltetec.wms.fields.latlng.SimpleLocation
import com.beltetec.wms.fields.latlng.StaticMapImage
import com.beltetec.wms.utils.Subscription
import com.beltetec.wms.utils.LiveDataBinder
import com.beltetec.wms.views.VDHLayout
import network.ApiConfig
import kotlinx.coroutines.launch

class QrCodeMapStore {
    private var waterMarkSubscription: Subscription? = null
    private var pageSubscription: Subscription? = null
    private var locationSubscription: Subscription? = null
    var qrImageSubscription: Subscription? = null

    fun bindData(
        view: View,
        qrCode: MarkItemModel?,
        mapItem: MarkItemModel?,
        model: WaterMarkModel
    ) {
        val mapImage: ImageView? = view.findViewById(R.id.mapImage)
        val qrImage: ImageView? = view.findViewById(R.id.qrImage)
        // The click does nothing unless map editing is on and a map item exists. The view is made
        // unclickable while the chooser runs, so a second tap cannot open another chooser.
        mapImage?.setOnClickListener { v ->
            if (!WatermarkManager.instance.isMapEdit()) return@setOnClickListener
            if (mapItem == null) return@setOnClickListener
            v.isClickable = false
            // launch returns null when the view tree has no lifecycle owner. In that case the
            // check below makes the view clickable again straight away. Otherwise
            // invokeOnCompletion does it once the coroutine finishes or is cancelled.
            val job = v.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val map = MapChooser(v.context, mapItem.latLngValue).showWithResult()
                // A null result leaves the item unchanged and skips the refresh.
                if (map == null) return@launch
                try {
                    mapItem.value = GsonUtils.toJson(map)
                } catch (e: Throwable) {
                    // keep the previous value when serialization fails
                }
                // This refresh also runs when serialization failed, so the old value is shown
                // again.
                WaterMarkManager.refresh()
            }
            job?.invokeOnCompletion {
                v.isClickable = true
            }
            if (job == null) {
                v.isClickable = true
            }
        }
        qrImage?.setDebouncedClickListener {
            WebActivity.start(
                it.context,
                ApiConfig.baseUrl + "/share/",
                "二维码信息"
            )
        }
        // A stored point on the map item takes priority over the current location. If neither
        // exists, no static map image is loaded.
        var latLng = mapItem?.latLngValue
        if (latLng == null) {
            latLng = LatLngProvider.currentLocation()?.let { LatLng(it.lat, it.lng) }
        }
        if (latLng != null && mapImage != null) {
            StaticMapImage.of(latLng) { mapImage.loadImage(it) }
        }
        qrImage?.scaleType = ImageView.ScaleType.FIT_CENTER
        // The QR manager always gets the device's current location, not the map item's stored
        // point.
        QRCodeManager.location = LatLngProvider.currentLocation()?.let { LatLng(it.lat, it.lng) }
        qrImage?.apply {
            qrImageSubscription?.dispose()
            // The view's context must be a ComponentActivity, or this cast throws. The earlier
            // observer is disposed first, so repeated binds don't leave older observers running.
            qrImageSubscription = LiveDataBinder.observe(QRCodeManager.qrBitmapLiveData, view.context as ComponentActivity) { bitmap ->
                setImageBitmap(bitmap)
            }
        }
    }

    fun inflateLayout(
        hasQrCode: Boolean,
        hasMap: Boolean,
        container: ViewGroup,
        qrCode: MarkItemModel?
    ): View? {
        // Both items give the combined layout. QR only chooses a variant from defaultValue. Map
        // only gives the map layout. Neither returns null.
        return if (hasQrCode && hasMap) {
            QrCodeMapBinding.inflate(LayoutInflater.from(container.context), container, false).root
        } else if (hasQrCode) {
            // A failed conversion is caught and becomes null. For example, 1 selects
            // QrCode1Binding, 0 or null selects QrCodeBinding, and 2 or any other number selects
            // QrCode2Binding.
            when (runCatching { qrCode?.defaultValue.toIntValue() }.getOrNull()) {
                1 -> QrCode1Binding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                ).root

                null, 0 -> QrCodeBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                ).root

                else -> QrCode2Binding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                ).root
            }
        } else if (hasMap) {
            QrOnlyMapBinding.inflate(LayoutInflater.from(container.context), container, false).root
        } else {
            null
        }
    }

    fun updateMapView(
        group: VDHLayout,
        model: WaterMarkModel?
    ) {
        if (model == null) {
            group.setMapView(null)
            return
        }
        var qrCode: MarkItemModel? = null
        var mapItem: MarkItemModel? = null
        model.items?.let { items ->
            items.forEach {
                // Only switched-on items count. A later item of the same type overwrites an
                // earlier one, so the last match wins.
                if (it.type == 22 && it.isSwitch) {
                    qrCode = it
                } else if (it.type == 12 && it.isSwitch) {
                    mapItem = it
                }
            }
        }

        if (mapItem == null && qrCode == null) {
            group.setMapView(null)
            return
        }

        // In a non-normal orientation the QR item is ignored. With a QR item but no map item, both
        // flags end up false, inflateLayout returns null and the panel is cleared.
        val hasQr = qrCode != null && CameraManager.isNormalOrientation
        val hasMap = mapItem != null
        val inflateView = inflateLayout(hasQr, hasMap, group, qrCode) ?: run {
            group.setMapView(null)
            return
        }

        bindData(inflateView, qrCode, mapItem, model)
        group.setMapView(inflateView)
    }

    /**
     * Calling observe again replaces the three subscriptions instead of adding more. The
     * orientation and location callbacks ignore the value they receive and read
     * WaterMarkManager.currentModel again.
     */
    fun observe(owner: LifecycleOwner, view: VDHLayout) {
        waterMarkSubscription?.dispose()
        pageSubscription?.dispose()
        locationSubscription?.dispose()
        waterMarkSubscription = LiveDataBinder.observe(WaterMarkManager.getWaterMarkLiveData(), owner) { model ->
            updateMapView(view, model)
        }
        pageSubscription = LiveDataBinder.observe(CameraManager.orientationLive, owner) {
            updateMapView(view, WaterMarkManager.currentModel)
        }
        locationSubscription =
            LiveDataBinder.observe(LatLngProvider.locationLive, owner) { loc: SimpleLocation? ->
                updateMapView(view, WaterMarkManager.currentModel)
            }
    }
}
