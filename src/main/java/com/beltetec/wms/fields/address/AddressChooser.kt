/*
 * Lets the user pick an address in a full-screen pop. The address box starts with current. Saving
 * stores the box's text as the last chosen address and returns that same text through
 * finishWithResult. Three tabs show nearby places, favourites and search history in their own
 * RecyclerViews. showPlaces rebuilds all three adapters from nearby, the favourite store and the
 * search history, so every change (a location fix, a search pick, a star toggle) is followed by a
 * call to it.
 */
package com.beltetec.wms.fields.address

import android.content.Context
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import collect.AddressCollectStore
import com.beltetec.mm.databinding.WmsActivityAddressChooserBinding
import com.beltetec.mm.page.map.MapSearch
import com.beltetec.mm.watermark.model.AddressModel
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.fields.address.store.AddressStore
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch
import poi.PoiHistoryItem

/**
 * 地址选择（地址项，类型 3）：附近的地点、关键词搜索、收藏和搜索记录；保存时交回输入框里的地址。
 * The address item's chooser: a row puts its place in the address box, its star (un)favourites it.
 */
class AddressChooser(context: Context, private val current: String) :
    VBFullScreenPop<WmsActivityAddressChooserBinding, String>(context, WmsActivityAddressChooserBinding::inflate) {

    /**
     * Places near the current fix; empty until the location lookup in onCreate returns, and left
     * empty if no point is found.
     */
    private var nearby = listOf<AddressModel>()

    override fun onCreate() {
        super.onCreate()
        viewBinding.address.setText(current)
        viewBinding.ivClose.setOnClickListener { dismiss() }
        // The store and the result both read the box when Save is clicked, so they hold the same
        // text.
        viewBinding.tvSave.setOnClickListener {
            // 也记作上次选的地址（没有定位时显示它）
            AddressStore.instance.setCurrentAddress(viewBinding.address.text.toString())
            finishWithResult(viewBinding.address.text.toString())
        }
        viewBinding.searchEntry.setOnClickListener {
            lifecycleScope.launch {
                // A search closed without a pick gives null and leaves the box as it was. A pick
                // fills the box and is added to the search history, and the lists are rebuilt so
                // the history tab shows it.
                val picked = AddressSearch(context).showWithResult() ?: return@launch
                viewBinding.address.setText(picked.title)
                MapSearch.addHistory(picked)
                showPlaces()
            }
        }
        // 附近 / 收藏 / 历史：each tab shows its own list
        val groups = listOf(viewBinding.fjGroup, viewBinding.collectFL, viewBinding.historyFl)
        listOf("附近", "收藏", "历史").forEach { viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(it)) }
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only the group whose index equals the tab position is shown, so groups must stay in
            // the same order as the tab titles added above.
            override fun onTabSelected(tab: TabLayout.Tab) = groups.forEachIndexed { i, it -> it.isVisible = i == tab.position }
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The tabs were added before the listener, so the first tab's initial selection reached no
        // listener; this sets the matching visibility by hand.
        groups.forEachIndexed { i, it -> it.isVisible = i == 0 }
        showPlaces()
        lifecycleScope.launch {
            // A cached location is used first, then a fresh request; if neither gives a point the
            // coroutine ends and nearby stays empty.
            val loc = LatLngProvider.currentLocation() ?: LatLngProvider.requestLocation(context) ?: return@launch
            nearby = AmapHelper.requestPoiList(context, loc).orEmpty().map {
                AddressModel(it.title, it.snippet, it.latLonPoint.latitude, it.latLonPoint.longitude)
            }
            showPlaces()
        }
    }

    private fun showPlaces() {
        val favourites = AddressCollectStore.instance.queryAll()
        // History is shown in the reverse of the order searchHistory returns. An entry without a
        // point gets 0.0, 0.0 as its coordinates.
        val history = MapSearch.searchHistory().reversed().map {
            AddressModel(it.title, it.data?.snippet, it.data?.latLonPoint?.latitude ?: 0.0, it.data?.latLonPoint?.longitude ?: 0.0)
        }
        viewBinding.fjRv.showPlaces(nearby, favourites)
        viewBinding.collectRv.showPlaces(favourites, favourites)
        viewBinding.historyRv.showPlaces(history, favourites)
    }

    /**
     * A row is starred when favourites contains its place. A star click takes the first place with
     * the row's title, removes it if starred or adds it if not, then rebuilds every tab so the
     * stars agree across lists. A row click only puts the place's title in the box; nothing is
     * saved until Save.
     */
    private fun RecyclerView.showPlaces(places: List<AddressModel>, favourites: List<AddressModel>) {
        adapter = CollectAdapter(places.map { PoiHistoryItem(it.title.orEmpty(), it in favourites) }.toMutableList()) { row ->
            val place = places.first { it.title == row.title }
            if (row.isSelected) AddressCollectStore.instance.remove(place) else AddressCollectStore.instance.add(place)
            showPlaces()
        }.apply {
            setOnItemClickListener { _, _, position -> viewBinding.address.setText(places[position].title) }
        }
    }

    companion object {
        /** 地址文字原样显示；fontIndex 只选字体，不改文字 */
        fun formatAddress(address: String, fontIndex: String?): String = address
    }
}
