/*
 * Shows a full-screen map popup where the user picks a point and returns it as a LatLng when
 * saved. On open, saved favourites load from AddressCollectStore, then the current location is
 * found and centred, and nearby places fill the list. Map clicks, finished camera moves and picks
 * from a MapSearch popup all go through showLocation. showLocation moves the single marker and
 * records selectedLatLng, the value the save button returns. The list shows either searchList or
 * collectList, chosen by currentShow. Both tabs share one adapter, so every change to either list
 * is followed by notifyDataSetChanged.
 */
package com.beltetec.mm.page.map

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import collect.AddressCollectStore
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityPhotoLineSelectAddressMapBinding
import com.beltetec.mm.databinding.ActivityPhotoLineSelectAddressMapItemBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.AddressModel
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.fields.address.AmapHelper
import com.beltetec.wms.fields.latlng.SimpleLocation
import com.beltetec.wms.pop.CenterConfirmPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressSelectChooser(val ctx: Context) :
    VBFullScreenPop<ActivityPhotoLineSelectAddressMapBinding, LatLng>(
        ctx, ActivityPhotoLineSelectAddressMapBinding::inflate
    ) {

    /**
     * Tab selector: 0 lists searchList with a favourite toggle per row; any other value lists
     * collectList with a delete button instead.
     */
    var currentShow = 0
    private var locationMarker: Marker? = null
    val searchList = ArrayList<AddressModel>()
    val collectList = ArrayList<AddressModel>()
    /**
     * Stays null until showLocation runs once, so saving before any location is set returns null.
     */
    private var selectedLatLng: LatLng? = null

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    /**
     * Reads the outer currentShow, collectList and adapter, so each row reflects whichever tab is
     * active when it is bound.
     */
    inner class ItemHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_photo_line_select_address_map_item, parent, false)
    ) {
        var model: AddressModel? = null
        val binding = ActivityPhotoLineSelectAddressMapItemBinding.bind(itemView)

        init {
            binding.root.setOnClickListener {
                // Moves the marker and camera to this place only; unlike map clicks, it does not
                // reload searchList.
                model?.let {
                    val latLng = LatLng(it.lat, it.long)
                    showLocation(latLng)
                }
            }
            binding.itemCollect.setOnClickListener {
                model?.let {
                    // Membership uses AddressModel's equals, so a search result counts as a
                    // favourite only if it equals a stored entry.
                    if (collectList.contains(it)) {
                        deleteItem(it)
                    } else {
                        // New favourites go to the top of the list and are also saved to the
                        // store. The whole list is refreshed so the icon changes.
                        collectList.add(0, it)
                        AddressCollectStore.instance.add(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            binding.itemDelete.setOnClickListener {
                model?.let {
                    deleteItem(it)
                }
            }
        }

        fun bind(model: AddressModel?) {
            this.model = model
            binding.itemTitle.text = model?.title
            binding.itemAddress.text = model?.address
            if (currentShow == 0) {
                binding.itemCollect.visibility = View.VISIBLE
                binding.itemCollect.setImageResource(
                    if (collectList.contains(model)) {
                        R.mipmap.ic_photo_line_collect_enable
                    } else {
                        R.mipmap.ic_photo_line_collect_default
                    }
                )
                binding.itemDelete.visibility = View.GONE
            } else {
                binding.itemDelete.visibility = View.VISIBLE
                binding.itemCollect.visibility = View.GONE
            }
        }
    }

    /**
     * Removal waits for the confirm popup. Only an explicit true result goes on; cancel, false or
     * null leave both the list and the store untouched.
     */
    private fun deleteItem(model: AddressModel) {
        lifecycleScope.launch {
            val confirm = CenterConfirmPop(context, "", "确认删除收藏吗？","取消","删除收藏").showWithResult()
            if (confirm != true) return@launch
            collectList.remove(model)
            AddressCollectStore.instance.remove(model)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Created at construction, before onCreate calls initView, so the row click handlers and
     * initView can use it.
     */
    val adapter = AddressAdapter()

    private fun initMap() {
        val aMap = viewBinding.mapView.map
        aMap.uiSettings.isRotateGesturesEnabled = false
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) = Unit
            // Runs once a pan or zoom settles. The marker follows the new centre, the current zoom
            // is passed on instead of the default 15, and nearby places are reloaded around it.
            override fun onCameraChangeFinish(position: CameraPosition?) {
                position ?: return
                showLocation(position.target, position.zoom)
                loadSearchInPage(position.target)
            }
        })
        aMap.setOnMapClickListener {
            showLocation(it)
            loadSearchInPage(it)
        }
    }

    private fun initView() {
        initMap()
        viewBinding.ivBack.setOnClickListener {
            dismiss()
        }

        viewBinding.addressView.layoutManager = LinearLayoutManager(ctx)
        viewBinding.addressView.adapter = adapter
        viewBinding.rlSearchClick.setOnClickListener { view ->
            view.isClickable = false
            lifecycleScope.launch {
                val selectModel = MapSearch(view.context, null, null).showWithResult()
                selectModel?.let {
                    // A null result means nothing was picked, and the map stays put.
                    showLocation(it)
                }
            }.invokeOnCompletion {
                view.isClickable = true
            }
        }

        viewBinding.itemAddress.setOnClickListener {
            currentShow = 0
            viewBinding.itemTag0.showView()
            viewBinding.itemTag1.hideView()
            adapter.notifyDataSetChanged()
        }
        viewBinding.itemCollect.setOnClickListener {
            currentShow = 1
            viewBinding.itemTag1.showView()
            viewBinding.itemTag0.hideView()
            adapter.notifyDataSetChanged()
        }
        viewBinding.save.setOnClickListener {
            it.isClickable = false
            try {
                // Returns whatever point was last shown; the clickable flag is restored even if
                // finishing throws.
                finishWithResult(selectedLatLng)
            } finally {
                it.isClickable = true
            }
        }
        // MapView needs its lifecycle calls forwarded by hand. It is created and resumed here and
        // destroyed in onDestroy.
        viewBinding.mapView.onCreate(null)
        viewBinding.mapView.onResume()
        // Must run after the adapter is attached, because loadData notifies it once results
        // arrive.
        loadData()
    }

    inner class AddressAdapter : RecyclerView.Adapter<ItemHolder>() {

        private fun getItemAt(position: Int): AddressModel? {
            // An index beyond the active list gives null instead of throwing, and the row then
            // binds empty texts.
            return runCatching {
                if (currentShow == 0) {
                    searchList[position]
                } else {
                    collectList[position]
                }
            }.getOrNull()
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(getItemAt(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ItemHolder(parent)

        override fun getItemCount(): Int {
            return if (currentShow == 0) searchList.size else collectList.size
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.mapView.onDestroy()
    }

    private fun loadData() {
        lifecycleScope.launch {
            // Favourites are loaded before resetLocation so the first search rows already show the
            // right favourite icons.
            collectList.clear()
            val data = withContext(Dispatchers.IO) {
                AddressCollectStore.instance.queryAll()
            }
            if (!data.isNullOrEmpty()) {
                collectList.addAll(data)
            }
            resetLocation()
        }
    }

    private suspend fun loadSearch(latLng: LatLng) {
        // The old results are cleared and shown as empty first, so on a failed request the list
        // stays empty rather than showing results for an earlier point.
        searchList.clear()
        adapter.notifyDataSetChanged()
        val result = runCatching {
            withContext(Dispatchers.IO) {
                AmapHelper.requestPoiList(
                    ctx,
                    SimpleLocation(
                        latLng.latitude, latLng.longitude, 0.0, 0f, 0f,
                        "", "", "", "", "", "", "", "", "gcj02"
                    ),
                    5000,
                    20
                )
            }
        }
            .onFailure {
                Log.e("LatLng", "exception in throw", it)
            }
            .getOrNull() ?: return
        // Each POI becomes an AddressModel: its title and snippet are the row texts, and its point
        // becomes lat and long.
        val dataLis = result.map {
            AddressModel().apply {
                title = it.title
                address = it.snippet
                lat = it.latLonPoint.latitude
                long = it.latLonPoint.longitude
            }
        }
        searchList.clear()
        searchList.addAll(dataLis)
        adapter.notifyDataSetChanged()
    }

    private fun loadSearchInPage(latLng: LatLng) {
        lifecycleScope.launch {
            loadSearch(latLng)
        }
    }

    // Centers the map on the current location and loads nearby places; any failure is ignored.
    private suspend fun resetLocation() {
        runCatching {
            val latLon = AmapLocationManager.updateLocation(context)
            // A null location shows a toast and leaves the map and search list as they were.
            if (latLon == null) {
                Toast.makeText(ctx, "定位失敗", Toast.LENGTH_LONG).show()
                return
            }
            // The default zoom of 15 is used here, and nearby places then load around the same
            // point.
            showLocation(LatLng(latLon.lat, latLon.lng))
            val latLng = LatLng(latLon.lat, latLon.lng)
            loadSearch(latLng)
        }
    }

    private fun showLocation(latLng: LatLng, zoom: Float = 15f) {
        // Every path that moves the marker records the point here, so save always returns the last
        // shown location.
        this.selectedLatLng = latLng
        // The marker is created lazily on the first call. Later calls only move it.
        if (locationMarker == null) {
            val markerOptions = MarkerOptions()
                .position(latLng)
                .zIndex(3f)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(
                            resources,
                            R.mipmap.icon_location
                        )
                    )
                )
            if (locationMarker == null) {
                locationMarker = viewBinding.mapView.map.addMarker(markerOptions)
            } else {
                locationMarker?.setMarkerOptions(markerOptions)
            }
        }
        locationMarker?.position = latLng
        // The camera animates to the point at the given zoom: 15 for clicks, searches and the
        // startup location, and the kept zoom after a camera move.
        viewBinding.mapView.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

}
