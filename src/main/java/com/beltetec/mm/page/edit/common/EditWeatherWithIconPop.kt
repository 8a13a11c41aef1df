/*
 * A top-anchored popup that edits a weather watermark item as three text fields plus a horizontal
 * row of weather icons, with a list of earlier entries to reuse. onCreate wires the field
 * listeners, builds the icon list, fills the fields from the model and builds the history list,
 * then overwrites the fields with GlobalData weather. Each field's text is mirrored into
 * weatherEt1..3 by TextWatchers, and those strings are what Complete reads. The icon choice lives
 * in currentSelectIcon, shared by the popup and WeatherAdapter, and history rows map by position
 * onto model.cacheValues.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.R
import com.beltetec.mm.config.CameraSettings
import com.beltetec.mm.databinding.ItemEditCommonBinding
import com.beltetec.mm.databinding.ItemWeatherWithIconBinding
import com.beltetec.mm.databinding.PopEditWeatherIconBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.WeatherIcons
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.joinConcat
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.model.MarkItemModel
import com.lxj.xpopup.util.XPopupUtils

/**
 *    desc   : 天气配置,极简版天气设置面板
 */
class EditWeatherWithIconPop(var model: MarkItemModel, context: Context) : TopPopupView(context) {

    /**
     * Inflated against topPopupContainer so the root gets that parent's layout params, but not
     * attached; getBindingRoot hands the root over.
     */
    private val mBinding by lazy {
        PopEditWeatherIconBinding.inflate(LayoutInflater.from(context), topPopupContainer, false)
    }
    /**
     * Inner adapter, so it reads and writes the popup's currentSelectIcon directly.
     */
    val mAdapter by lazy { WeatherAdapter() }
    private val mHistoryAdapter by lazy { CommonAdapter() }
    /**
     * Joined display strings of model.cacheValues, in the same order, so a history row position is
     * also an index into cacheValues.
     */
    var mAdapterData: List<String>? = null

    /**
     * Index into WeatherIcons.weatherIconIds. It is written back to CameraSettings only on Complete,
     * so Cancel discards a new pick.
     */
    var currentSelectIcon = CameraSettings.weatherWithIcon //当前选中的图标index

    /**
     * Latest text of each field, updated on every edit and on each setText call through the
     * watchers.
     */
    var weatherEt1 = ""
    var weatherEt2 = ""
    var weatherEt3 = ""

    /**
     * Multiplying by 1f and truncating leaves the full screen height as the cap.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(getContext()) * 1f).toInt()
    }

    override fun getBindingRoot(): View {
        return mBinding.root
    }

    /**
     * Order matters: listeners exist before any setText, so text set by later steps reaches
     * weatherEt1..3, and initPopData runs last, so its text replaces what bindModel put in the
     * fields.
     */
    override fun onCreate() {
        super.onCreate()
        initListener()
        setupIconList()
        setupHistoryList()
        initPopData()
    }

    fun initListener() {
        mBinding.tvCancel.setOnClickListener {
            dismiss()
        }

        // The icon index is saved whatever the model type; the text fields are written to the
        // model only when type is 10.
        mBinding.tvComplete.setOnClickListener {
            CameraSettings.setWeatherWithIcon(this.currentSelectIcon)
            //首先获取天气的三种数据.
            if (model.type == 10) {
                // Empty fields are skipped, so with et1 "25°C", et2 "" and et3 "North wind" the
                // value becomes ["25°C", "North wind"] and the same list is passed to
                // addCacheHistory.
                val useDataList: MutableList<String> = mutableListOf()
                LogUtils.i("点击数据:" + "et1:" + weatherEt1 + "    et2:" +weatherEt2+ "     et3:"+weatherEt3)
                if (weatherEt1.isNotEmpty()) {
                    useDataList.add(weatherEt1)
                }
                if (weatherEt2.isNotEmpty()) {
                    useDataList.add(weatherEt2)
                }
                if (weatherEt3.isNotEmpty()) {
                    useDataList.add(weatherEt3)
                }
                model.value = useDataList
                LogUtils.i("点击确认后的数据:"+ model.value)
                model.addCacheHistory(useDataList)
            }

            dismiss()
        }

        mBinding.tianqiEt1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt1  = s.toString()
            }
        })

        mBinding.tianqiEt2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt2  = s.toString()
            }
        })

        mBinding.tianqiEt3.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt3  = s.toString()
            }
        })

    }

    fun setupIconList() {
        mBinding.rvIcon.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(
                ActivityUtils.getTopActivity(), RecyclerView.HORIZONTAL, false
            )
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                    //右偏移
                    outRect.right = 23.dp2px().toInt()
                }
            })
        }
    }

    /**
     * Fills the fields from the model first, then shows history; the history list and its title
     * are hidden together when there are no entries.
     */
    fun setupHistoryList() {
        bindModel(model)
        mBinding.rvHistory.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mHistoryAdapter
        }
        mAdapterData = model.cacheValues.convertCacheValues()
        mHistoryAdapter.setList(mAdapterData)
        if (mHistoryAdapter.itemCount < 1) {
            mBinding.rvHistory.visibility = android.view.View.GONE
        } else {
            mBinding.rvHistory.visibility = android.view.View.VISIBLE
        }
        mBinding.tvTitleHistory.visibility = mBinding.rvHistory.visibility
        mHistoryAdapter.addChildClickViewIds(R.id.tv_history, R.id.iv_close)
        // Both callbacks receive the row's adapter position and use it directly as an index into
        // model.cacheValues.
        mHistoryAdapter.attachCallback(object : EditWeatherPop.SelectionCallback {
            override fun onSelected(position: Int) {
                // Each cache entry is expected to be a list; an entry of another type makes this
                // cast throw.
                val withValues = this@EditWeatherWithIconPop.model.cacheValues?.get(position) as MutableList<*>
                if (withValues.size > 0) {
                    // Only the first three items are used, and a shorter entry leaves the
                    // remaining fields unchanged, so a two-item entry keeps whatever the third
                    // field held.
                    withValues.forEachIndexed { index, data ->
                        if (index == 0) {
                            weatherEt1 = data.toString()
                            mBinding.tianqiEt1.setText(weatherEt1)
                        }
                        if (index == 1) {
                            weatherEt2 = data.toString()
                            mBinding.tianqiEt2.setText(weatherEt2)
                        }
                        if (index == 2) {
                            weatherEt3 = data.toString()
                            mBinding.tianqiEt3.setText(weatherEt3)
                        }
                    }
                }
            }

            // Removes the entry from the model and rebuilds the rows from it, so row positions and
            // cacheValues indices stay aligned.
            override fun onCleared(position: Int) {
                this@EditWeatherWithIconPop.model.cacheValues?.removeAt(position)
                refreshHistory()
            }
        })
    }

    /**
     * Only type 7 pre-fills the fields; every other type leaves them as they are until
     * initPopData.
     */
    fun bindModel(model: MarkItemModel) {
        when (model.type) {
            7 -> {
                bindWeatherModel(model)
            }
        }
    }

    /**
     * A String value is dropped first, so it too falls back to the GlobalData default list.
     */
    fun bindWeatherModel(model: MarkItemModel) {
        if (model.value!= null && model.value is String) {
            model.value = null
        }
        if (model.value == null || model.value.toString().isEmpty()) {
            model.value = GlobalData.myWatermarkWeather?.defaultData2List
        }
        // A value that is not a list, such as missing GlobalData defaults, is treated as empty.
        val value = model.value as? MutableList<*> ?: mutableListOf<Any?>()
        //填充默认数据
        if (value.size>0){
            // Items map by position to fields 1 to 3; later items are counted but ignored, e.g.
            // ["20°C", "Sunny"] fills fields 1 and 2 only.
            var index = 0
            for (v in value){
                if (index == 0){
                    weatherEt1 = v.toString()
                    mBinding.tianqiEt1.setText(weatherEt1)
                }
                if (index == 1){
                    weatherEt2 = v.toString()
                    mBinding.tianqiEt2.setText(weatherEt2)
                }
                if (index == 2){
                    weatherEt3 = v.toString()
                    mBinding.tianqiEt3.setText(weatherEt3)
                }
                index ++
            }
        }

        // These watchers are added alongside the ones from initListener, so each field now has two
        // watchers writing the same variable.
        mBinding.tianqiEt1.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt1  = s.toString()
            }
        })

        mBinding.tianqiEt2.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt2  = s.toString()
            }
        })

        mBinding.tianqiEt3.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                weatherEt3  = s.toString()
            }
        })
    }

    /**
     * Returns null for a null list; otherwise one display string per entry, made with joinConcat,
     * in the original order, and a non-list entry makes the cast throw.
     */
    fun List<Any>?.convertCacheValues(): List<String>? {
        if (this != null) {
            val cacheValues = mutableListOf<String>()
            this.forEach {
                val it = it as MutableList<*>
                cacheValues.add(it.joinConcat())
            }
            return cacheValues
        }
        return null
    }

    /**
     * Same rebuild and visibility rule as setupHistoryList, run after an entry is removed.
     */
    fun refreshHistory() {
        mAdapterData = model.cacheValues.convertCacheValues()
        mHistoryAdapter.setList(mAdapterData)
        if (mHistoryAdapter.itemCount < 1) {
            mBinding.rvHistory.visibility = android.view.View.GONE
        } else {
            mBinding.rvHistory.visibility = android.view.View.VISIBLE
        }
        mBinding.tvTitleHistory.visibility = mBinding.rvHistory.visibility
    }

    /**
     * A missing weather object gives empty strings, and runCatching drops any exception thrown
     * while setting the text.
     */
    fun initPopData() {
        //编辑天气
        val weather = GlobalData.myWatermarkWeather
        runCatching {
            mBinding.tianqiEt1.setText(weather?.temp ?: "")
            mBinding.tianqiEt2.setText(weather?.weath ?: "")
            mBinding.tianqiEt3.setText(weather?.wind ?: "")
        }
    }

    /**
     * Rows show the joined strings; tapping the text selects that entry and tapping the delete
     * icon removes it.
     */
    class CommonAdapter : BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_edit_common) {
        /**
         * Has to be set through attachCallback before any row is tapped, or reading it throws;
         * setupHistoryList does this right after building the list.
         */
        lateinit var mCallBack: EditWeatherPop.SelectionCallback

        override fun convert(holder: CommonViewHolder, item: String) {
            holder.binding.tvContent.text = item
            holder.binding.tvContent.setOnClickListener {
                // The position is read when the tap happens, so it stays correct after rows above
                // it were removed.
                mCallBack.onSelected(holder.absoluteAdapterPosition)
            }
            holder.binding.ivDelete.setOnClickListener {
                mCallBack.onCleared(holder.absoluteAdapterPosition)
            }

        }

        fun attachCallback(callback: EditWeatherPop.SelectionCallback) {
            this.mCallBack = callback
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {

        /**
         * Bound on first use from the view the base adapter inflated for item_edit_common.
         */
        val binding: ItemEditCommonBinding by lazy {
            ItemEditCommonBinding.bind(itemView)
        }
    }

    /**
     * One cell per id in WeatherIcons, selected when its position equals currentSelectIcon.
     */
    inner class WeatherAdapter : RecyclerView.Adapter<WeatherAdapter.VH>() {

        /**
         * Inflated with no parent, so the item root does not get RecyclerView layout params from
         * the parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return VH(
                ItemWeatherWithIconBinding.inflate(
                    LayoutInflater.from(context)
                )
            )
        }

        override fun getItemCount(): Int {
            return WeatherIcons.getWeatherIconIds().size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val iconId = WeatherIcons.getWeatherIconIds()[position]
            holder.ivWeather.setImageResource(iconId)
            // Highlight and check mark both follow the same test, so exactly one cell shows
            // selected when the stored index is within range and none when it is not.
            if (position == currentSelectIcon) {
                holder.ivBg.isSelected = true
                holder.ivSelect.showView()
            } else {
                holder.ivBg.isSelected = false
                holder.ivSelect.hideView()
            }
            holder.itemView.setOnClickListener {

                // Redrawing every cell is what clears the old highlight; e.g. moving from 2 to 5
                // rebinds both cells with their new state.
                currentSelectIcon = position
                this.notifyDataSetChanged()
            }
        }

        /**
         * Holds the three views each bind updates, so binding does not look them up again.
         */
        inner class VH(binding: ItemWeatherWithIconBinding) : RecyclerView.ViewHolder(binding.root) {
            val ivWeather = binding.ivWeather
            val ivBg = binding.ivBg
            val ivSelect = binding.ivSelect
        }
    }
}
