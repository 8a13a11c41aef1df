/*
 * Shows a full-screen place search popup that turns a typed keyword or an earlier choice into a
 * map point. Each change to the input starts a keyword search on the IO dispatcher, using an
 * optional starting location. The results fill one list, and an empty input shows the saved
 * history list instead. Picking a result records it in the history, which is stored as JSON in
 * CameraSettings, and ends the popup with that item's latitude and longitude. The history list is
 * read once per popup, and both the display and the result click handler use it.
 */
package com.beltetec.mm.page.map

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ActivityMapSearchBinding
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.wms.core.VBFullScreenPop
import com.beltetec.wms.fields.address.AmapHelper
import com.beltetec.wms.fields.address.SearchPoiItem
import com.beltetec.mm.utils.AppUtil
import com.beltetec.wms.fields.latlng.SimpleLocation
import com.beltetec.wms.fields.latlng.requestInputFocus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The popup's result type is LatLng. The city is read only when simpleLoc is first built, so later
 * changes to it do not reach searches.
 */
class MapSearch(
    context: Context,
    val loc: LatLng?,
    var city: String?,
) : VBFullScreenPop<ActivityMapSearchBinding, LatLng>(context, ActivityMapSearchBinding::inflateWithParent) {

    private lateinit var searchAdapter: SearchAdapter
    private lateinit var searchHistoryAdapter: SearchHistoryAdapter
    /**
     * Holds the search started for the latest keyword, so the next text change can cancel it
     * before starting another.
     */
    private var searchJob: Job? = null
    /**
     * Loaded from storage on first access and kept for the popup's lifetime. addHistory edits this
     * same list when a search result is picked.
     */
    private val searchHistoryLoc by lazy { searchHistory() }

    /**
     * Null when no location was given, and the search then runs without one. Only latitude,
     * longitude, city and the "gcj02" coordinate tag are filled in.
     */
    val simpleLoc by lazy {
        loc?.let {
            SimpleLocation(
                it.latitude,
                it.longitude,
                0.0,
                0f,
                0f,
                "",
                "",
                city ?: "",
                "",
                "",
                "",
                "",
                "",
                "gcj02"
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // 初始化RecyclerViews
        setupRecyclerViews()

        // 设置清除按钮点击事件
        viewBinding.clearIcon.setOnClickListener {
            // Clearing the text also fires afterTextChanged with an empty keyword. That handler
            // already empties the results, and the calls below repeat the visibility reset.
            viewBinding.searchInput.text.clear()
            viewBinding.searchResults.hideView()
            viewBinding.historyText.showView()
            viewBinding.searchHistory.showView()
        }

        // 设置取消按钮点击事件
        viewBinding.cancelText.setOnClickListener {
            dismiss()
        }

        viewBinding.searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Keeps the clear icon visible only while the input holds text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (it.isEmpty()) {
                        viewBinding.clearIcon.hideView()
                    } else {
                        viewBinding.clearIcon.showView()
                    }
                }
            }
            override fun afterTextChanged(editable: Editable?) {
                editable?.toString()?.let { keyword ->
                    if (keyword.isNotEmpty()) {
                        viewBinding.searchResults.showView()
                        viewBinding.historyText.hideView()
                        viewBinding.searchHistory.hideView()
                        // Cancelling the previous job means a reply for an older keyword is not
                        // applied once a newer keyword has started. The IO block's result is then
                        // dropped when withContext returns.
                        searchJob?.cancel()
                        searchJob = lifecycleScope.launch {
                            // Any exception from the search becomes null, so a failed request
                            // shows an empty list instead of crashing the popup.
                            val result: List<SearchPoiItem>? = withContext(Dispatchers.IO) {
                                runCatching {
                                    AmapHelper.searchKeyPoi(context, keyword, simpleLoc)
                                }.getOrNull()
                            }
                            // BaseQuickAdapter treats a null list as empty, so a failed search
                            // clears any earlier results.
                            searchAdapter.setNewInstance(result?.toMutableList())
                        }
                    } else {
                        viewBinding.searchHistory.showView()
                        viewBinding.historyText.showView()
                        viewBinding.searchResults.hideView()
                        // Drops stale results so they don't flash when the user types again.
                        searchAdapter.setNewInstance(mutableListOf())
                    }
                }
            }

        })

        // With no saved history, all three lists stay hidden until the user types.
        if (searchHistoryLoc.size == 0) {
            viewBinding.historyText.hideView()
            viewBinding.searchHistory.hideView()
            viewBinding.searchResults.hideView()
        } else {
            viewBinding.historyText.showView()
            viewBinding.searchResults.hideView()
            viewBinding.searchHistory.showView()
            // 最近的搜索记录排在前面
            searchHistoryAdapter.setList(searchHistoryLoc.reversed())
        }

        viewBinding.searchInput.requestInputFocus()
    }

    // 位置为空时返回空字符串，逆地理编码失败时默认返回北京
    private suspend fun decodeCity(): String {
        if (loc == null) return ""
        val latlng = loc ?: return "北京"
        return withContext(Dispatchers.IO) {
            runCatching {
                AmapHelper.requestPoiOwn(simpleLoc ?: return@runCatching null)?.firstOrNull()?.cityName
            }.getOrNull() ?: "北京"
        }
    }

    private fun setupRecyclerViews() {

        // 设置搜索结果RecyclerView
        viewBinding.searchResults.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            searchAdapter = SearchAdapter(loc)
            // Items without a point are ignored. Only a result that has coordinates is recorded in
            // history and returned.
            searchAdapter.setOnItemClickListener { adapter, view, position ->
                adapter.getItemOrNull(position)?.let { item ->
                    if (item is SearchPoiItem) {
                        item.data?.latLonPoint?.let {
                            addHistory(item, searchHistoryLoc)
                            finishWithResult(LatLng(it.latitude, it.longitude))
                        }
                    }
                }
            }
            adapter = searchAdapter
        }

        // 设置搜索历史RecyclerView
        viewBinding.searchHistory.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            searchHistoryAdapter = SearchHistoryAdapter(loc)
            // A history entry returns its point directly and is not passed through addHistory.
            searchHistoryAdapter.setOnItemClickListener { adapter, view, position ->
                adapter.getItemOrNull(position)?.let { item ->
                    if (item is SearchPoiItem) {
                        item.data?.latLonPoint?.let {
                            finishWithResult(LatLng(it.latitude, it.longitude))
                        }
                    }
                }
            }
            adapter = searchHistoryAdapter
        }
    }

    override fun dismiss() {
        // The keyboard is hidden before the base dismiss so it is closed while the input view is
        // still attached.
        AppUtil.hideKeyboard(context, viewBinding.searchInput)
        super.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Used by SearchHistoryAdapter.getItemCount. Because the list is shown reversed, the
         * newest entries are the ones kept.
         */
        private const val MAX_VISIBLE_ITEMS = 8 // 历史记录最多显示条数

        /** 搜索记录（CameraSettings.searchHistory），地址选择（AddressChooser）也读写 */
        fun searchHistory(): MutableList<SearchPoiItem> = CameraSettings.searchHistory?.let {
            // A missing stored value yields a new empty list. The result is mutable so addHistory
            // can edit it in place.
            GsonUtils.fromJson<MutableList<SearchPoiItem>>(it, GsonUtils.getListType(SearchPoiItem::class.java))
        } ?: mutableListOf()

        fun addHistory(selectedPoi: SearchPoiItem, history: MutableList<SearchPoiItem> = searchHistory()) {
            // Entries with the same title are removed before appending, so choosing a place again
            // moves it to the newest position instead of duplicating it. The newest entry goes at
            // the end and the whole list is saved again as JSON. The display reverses it so the
            // newest appears first.
            history.removeAll { it.title == selectedPoi.title }
            history.add(selectedPoi)
            CameraSettings.searchHistory = GsonUtils.toJson(history)
        }
    }

    class SearchHistoryAdapter(val currentLoc: LatLng?) :
        BaseQuickAdapter<SearchPoiItem, BaseViewHolder>(R.layout.item_map_search) {

        override fun convert(
            holder: BaseViewHolder,
            item: SearchPoiItem,
        ) {
            val tvPlace = holder.getView<TextView>(R.id.tv_place)
            val tvPlaceDetail = holder.getView<TextView>(R.id.tv_place_detail)
            tvPlace.text = item.title
            tvPlaceDetail.text = item.data?.snippet
            holder.itemView.setBackgroundColor(Color.WHITE)
        }

        override fun getItemCount(): Int {
            // Caps the rows shown. For example, 12 saved entries show 8 rows and 5 show all 5. The
            // list passed in is newest-first, so the oldest entries are left out.
            return if (data.size < MAX_VISIBLE_ITEMS) data.size else MAX_VISIBLE_ITEMS
        }
    }

    class SearchAdapter(val currentLoc: LatLng?) :
        BaseQuickAdapter<SearchPoiItem, BaseViewHolder>(R.layout.item_map_search) {
        override fun convert(
            holder: BaseViewHolder,
            item: SearchPoiItem,
        ) {
            // Mirrors the history row binding, except that a null title is shown as an empty
            // string.
            holder.itemView.setBackgroundColor(Color.WHITE)
            (holder.getView<TextView>(R.id.tv_place)).text = item.title ?: ""
            (holder.getView<TextView>(R.id.tv_place_detail)).text = item.data?.snippet
        }

    }
}
