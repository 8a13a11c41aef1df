/*
 * Edits one weather watermark item inside a top popup: it fills a text field and a list of preset
 * weather strings from the item's model, can fetch current weather for the device's city, and
 * writes the chosen text back on completion. onCreate calls bindModelAndTrends, which seeds the
 * adapter's selected row from model.trendsType, and bindModel then reads model.value,
 * model.defaultValue and model.extra into the views. Fetches run loadWeather or onRefreshClick,
 * then getWeather, then fetchWeather, and their results replace both mAdapterData and
 * model.defaultValue. For the ids in supportsHighLight, a bad-weather editor with title, content
 * and a 1–9 spacing value replaces the plain field while extra's "open" flag is set. Model and
 * extra are changed in place as the user interacts, not only on completion.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.beans.WeatherBeanData
import com.beltetec.mm.beans.WeatherItem
import com.beltetec.mm.databinding.ItemWeahterModeEditCommonBinding
import com.beltetec.mm.databinding.PopEditWeatherBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.wms.fields.latlng.EditTextFilters
import com.beltetec.wms.fields.latlng.LatLngProvider
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.util.XPopupUtils
import com.beltetec.mm.R
import api.ApiUrls
import http.HttpUtil
import callback.HttpCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 天气模式
 */
class EditWeatherPop(
    var model: MarkItemModel,
    var id: Int?,
    context: Context,
) : TopPopupView(context) {
    /**
     * Strings shown as list rows; a row tap indexes into this list by adapter position, so it must
     * be the same list last passed to mAdapter through refreshAdapter.
     */
    var mAdapterData: List<String>? = null
    /**
     * Computed once from the constructor id; true only for these five ids, which get the
     * bad-weather switch and text-spacing controls instead of the model's generic "highlight"
     * feature switch.
     */
    private val supportsHighLight =
        id == 111 || id == 15 || id == 9 || id == 100 || id == 115
    /**
     * Inflated once, without attaching to topPopupContainer; getBindingRoot hands its root to the
     * base popup.
     */
    private val bindingLazy by lazy {
        PopEditWeatherBinding.inflate(LayoutInflater.from(context), topPopupContainer, false)
    }
    private val mAdapter by lazy { CommonAdapter() }

    val binding: PopEditWeatherBinding
        get() = bindingLazy

    /**
     * Plain-mode text, kept in step by setEtText and the tianqiEt1 watcher, and overwritten on
     * completion with "title content" when the bad-weather panel is visible.
     */
    var weatherEt1: String = ""

    /**
     * Guarantees extra exists, because every later write uses extra?.put and would otherwise store
     * nothing.
     */
    init {
        if (model.extra == null) {
            model.extra = JSONObject()
        }
    }

    override fun onCreate() {
        super.onCreate()

        bindModelAndTrends(model)

        // 设置 RecyclerView
        binding.hsRl.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        binding.tvRebuild.visibility = View.VISIBLE
        binding.container.setOnClickListener {
            dismiss()
        }
        mAdapter.addChildClickViewIds(R.id.tv_history, R.id.iv_close)

        // Row taps arrive here after the adapter has already updated selectedPosition.
        mAdapter.setSelectionCallback(object : SelectionCallback {
            override fun onSelected(position: Int) {
                val newSelectedContent = mAdapterData?.get(position)
                setEtText(newSelectedContent)
                // Rebinds every row so only the newly selected one shows its close icon.
                mAdapter.notifyDataSetChanged()
            }

            override fun onCleared(position: Int) {

            }
        })

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // Dismisses first, then writes back only for type 7. Example: panel visible with title
        // "Sunny" and content "25°C" gives value ["Sunny 25°C"]; an empty weatherEt1 gives an
        // empty list. runCatching swallows any failure, which can leave the model partly written.
        binding.tvComplete.setOnClickListener {
            dismiss()
            if (model.type == 7) {
                runCatching {
                    val result = ArrayList<String>()
                    if (binding.highContent.isVisible) {
                        weatherEt1 =
                            "${binding.highLeft.text} ${binding.highRight.text}"
                    }
                    if (weatherEt1.isNotEmpty()) {
                        result.add(weatherEt1)
                    }
                    model.value = result
                    // Stores the last tapped row, or the starting trendsType if none was tapped.
                    model.trendsType = mAdapter.selectedPosition
                    model.extra?.put("title", binding.highLeft.text.toString())
                    model.extra?.put("content", binding.highRight.text.toString())
                    model.extra?.put("front_text_space", binding.textSpace.text.toString())
                }
            }
        }
    }

    private fun setEtText(etText: String?) {
        weatherEt1 = etText.toString()
        binding.tianqiEt1.setText(etText)
        // Moves the cursor to the end; runCatching stops setSelection from throwing when the field
        // holds fewer characters than etText, for example after an input filter shortened it.
        runCatching { binding.tianqiEt1.setSelection(etText?.length ?: 0) }
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        // Allows the popup the full screen height.
        return (XPopupUtils.getScreenHeight(context) * 1.0f).toInt()
    }

    /**
     * Returns text unless it is null or empty, then the default: format(null, "x") gives "x",
     * format("") gives "".
     */
    private fun format(text: String?, default: String = ""): String {
        var weatherText = default
        if (!text.isNullOrEmpty()) {
            weatherText = text
        }
        return weatherText
    }

    /**
     * Builds six options, each the "weath temp" base plus wind and one more field; missing kz or
     * qy fall back to fixed placeholder text, other missing fields to empty, which leaves a
     * trailing space. Example: weath "Sunny", temp "25°C", wind "NE3", sd null makes option 3
     * "Sunny 25°C NE3 ". trendsType stores an index into this list.
     */
    private fun buildWeatherOptions(weather: WeatherItem): List<String> {
        val list = ArrayList<String>()
        list.add("${format(weather.weath)} ${format(weather.temp)}")
        list.add("${format(weather.weath)} ${format(weather.temp)} ${format(weather.wind)}")
        list.add("${format(weather.weath)} ${format(weather.temp)} ${format(weather.wind)} ${format(weather.sd)}")
        list.add("${format(weather.weath)} ${format(weather.temp)} ${format(weather.wind)} ${format(weather.tg, "")}")
        list.add("${format(weather.weath)} ${format(weather.temp)} ${format(weather.wind)} ${format(weather.kz, "空气质量181")}")
        list.add("${format(weather.weath)} ${format(weather.temp)} ${format(weather.wind)} ${format(weather.qy, "气压982百帕")}")
        return list
    }

    private fun refreshAdapter() {
        mAdapter.setList(mAdapterData)
        // Hides the history block whenever there are no rows.
        binding.hesitoryLl.isGone = mAdapter.itemCount < 1
    }

    private fun updateTitleAndContent() {
        val extras = model.extra
        // optString yields "" for a missing key, so absent values clear the editors.
        binding.highLeft.setText(extras?.optString("title") ?: "")
        binding.highRight.setText(extras?.optString("content") ?: "")
        refreshPreviewText()
    }

    /**
     * Shows the selection marker chosen by model.badWeatherMode, then refreshes the preview.
     */
    private fun updateBadModeSelection() {
        if (model.badWeatherMode == 1) {
            binding.highTempSelect.hideView()
            binding.heavyRainSelect.showView()
        } else {
            binding.highTempSelect.showView()
            binding.heavyRainSelect.hideView()
        }
        refreshPreviewText()
    }

    private fun refreshPreviewText() {
        binding.highNormal.text = binding.highLeft.text.toString()
        // The preview prefixes the model's bad-weather title to the content text.
        binding.highContentShow.text =
            "${model.badWeatherTitle} ${binding.highRight.text}"
        binding.weekWeatherTextHighIcon.setBackgroundResource(model.badWeatherIcon)
    }

    /**
     * Shows exactly one of the plain field or the bad-weather panel; ids outside supportsHighLight
     * always get the plain field.
     */
    private fun updateHighLightVisibility() {
        if (!supportsHighLight) {
            binding.normalContent.showView()
            binding.highContent.hideView()
            return
        }
        val enableHighLight: Boolean = model.extra?.optBoolean("open") ?: false
        if (enableHighLight) {
            binding.normalContent.hideView()
            binding.highContent.showView()
            // Example: extra holding only {"open": true} has one key, so a fetch runs to fill
            // title and content.
            if ((model.extra?.length() ?: 0) < 2) {
                loadWeather()
            }
        } else {
            binding.normalContent.showView()
            binding.highContent.hideView()
        }
    }

    /**
     * Order matters: value is normalised before the field is filled, presets are set (possibly
     * starting a fetch) before switches, and panel visibility is decided before the input filter
     * check at the end.
     */
    private fun bindModel(model: MarkItemModel) {
        binding.title.text = model.key
        binding.llTianqi.visibility = View.VISIBLE
        // value 应为字符串列表，字符串类型的值作废
        if (model.value is String) {
            model.value = null
        }
        // An empty list prints as "[]", so only null or an empty string falls back to the global
        // default list.
        if (model.value == null || model.value.toString().isEmpty()) {
            model.value = GlobalData.myWatermarkWeather?.defaultDataList
        }

        // Any value that is not a MutableList, including null, becomes an empty list; only the
        // first element is shown.
        val dataList = runCatching {
            model.value as MutableList<*>
        }.getOrDefault(ArrayList<Any?>())

        if (dataList.size > 0) {
            setEtText(dataList[0].toString())
        }
        updateTitleAndContent()

        val listOri = runCatching {
            model.defaultValue as MutableList<String>
        }.getOrNull()
        // With no stored presets the list briefly holds just the current text, and the fetch then
        // replaces it.
        if (listOri.isNullOrEmpty()) {
            mAdapterData = listOf(weatherEt1)
            loadWeather()
        } else {
            mAdapterData = listOri
        }
        refreshAdapter()

        if (supportsHighLight) {
            binding.highLight.highTitle.text = "坏天气模式"
            binding.highLight.root.showView()
            // The stored state is applied before the listener is attached, so this assignment does
            // not write "open" back.
            binding.highLight.highLightCheck.isChecked = model.extra?.optBoolean("open") ?: false
            binding.highLight.highLightCheck.let { switchView ->
                switchView.setOnCheckedChangeListener { _, checked ->
                    model.extra?.put("open", checked)
                    updateHighLightVisibility()
                }
            }
            binding.textSpaceGroup.showView()
            // Missing or empty spacing shows as "1".
            val frontTextSpace = model.extra?.optString("front_text_space").takeIf { !it.isNullOrEmpty() } ?: "1"
            binding.textSpace.text = frontTextSpace
            binding.textSpaceDelete.setOnClickListener { adjustTextSpace(false) }
            binding.textSpaceAdd.setOnClickListener { adjustTextSpace(true) }
        } else {
            binding.textSpaceGroup.hideView()
            // Other ids use the model's generic "highlight" feature and never show the spacing
            // controls.
            if (!model.isSupportFeature("highlight")) {
                binding.highLight.root.hideView()
            } else {
                binding.highLight.root.showView()
                binding.highLight.highLightCheck.apply {
                    // Only a stored Boolean true checks the switch; any other type leaves it
                    // unchecked.
                    isChecked = model.getFeatureValue("highlight") as? Boolean == true

                    setOnCheckedChangeListener { _, isChecked ->
                        model.setFeatureValue("highlight", isChecked)
                    }
                }
            }
        }
        // Runs after the switch is set up so the panel reflects the stored "open" flag.
        updateHighLightVisibility()
        updateBadModeSelection()

        // Keeps weatherEt1 equal to whatever the user types.
        binding.tianqiEt1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                weatherEt1 = s.toString()
            }
        })
        // Title and content edits update the preview live.
        binding.highLeft.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                refreshPreviewText()
            }
        })
        binding.highRight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                refreshPreviewText()
            }
        })
        // Writes the chosen bad-weather mode into extra, then redraws the selection and preview.
        binding.highTempGroup.setOnClickListener {
            model.extra?.put("bad_mode", 0)
            updateBadModeSelection()
        }
        binding.heavyRainGroup.setOnClickListener {
            model.extra?.put("bad_mode", 1)
            updateBadModeSelection()
        }

        // The filter is attached only if the plain field is visible at bind time; toggling the
        // switch later does not add it.
        if (binding.normalContent.isVisible) {
            EditTextFilters.applyFilter(binding.tianqiEt1)
        }
    }

    private suspend fun fetchWeather(cityName: String?): WeatherItem? {
        // Bridges the callback API into a coroutine: success needs a non-null response with
        // isSucceed, and response.data may still be null; every failure resumes with a
        // RuntimeException that getWeather catches.
        return suspendCancellableCoroutine { cont ->
            HttpUtil.get(
                "${ApiUrls.buildUrl("/weatherApi/getWeather2")}?cityName=$cityName",
                null,
                object : HttpCallback<WeatherBeanData?> {
                    override fun onSucceed(response: WeatherBeanData?) {
                        if (response != null && response.isSucceed) {
                            cont.resume(response.data)
                        } else {
                            cont.resumeWithException(RuntimeException("异常"))
                        }
                    }

                    override fun onError(error: String?) {
                        cont.resumeWithException(RuntimeException("异常"))
                    }
                }
            )
        }
    }

    /**
     * Uses the current location's city, falling back to a fixed city name when there is no
     * location or the city is blank.
     */
    private fun getLocationCity(): String {
        val info = LatLngProvider.currentLocation()
        val city = info?.city
        if (city.isNullOrBlank()) {
            return "重庆"
        }
        return city
    }

    suspend fun getWeather(city: String?): WeatherItem? {
        // The progress HUD stays up during the fetch and is dismissed in finally on every path,
        // including timeout.
        val hud = KProgressHUD.create(context)
            .show()
        try {
            // Returns null after 4000 ms, and any exception from fetchWeather is swallowed below,
            // so callers only ever see a WeatherItem or null. A fetched answer becomes the app's
            // weather (GlobalData), which weather items without a value of their own show.
            return withTimeoutOrNull(4000) {
                fetchWeather(city)
            }?.also { GlobalData.myWatermarkWeather = it }
        } catch (_: Throwable) {

        } finally {
            hud.dismiss()
        }
        return null
    }

    /**
     * On failure the presets are cleared in both the adapter and model.defaultValue.
     */
    private fun loadWeather() {
        MainScope().launch {
            val weather = getWeather(getLocationCity())
            if (weather == null) {
                ToastUtils.showShort("获取天气失败")
                mAdapterData = mutableListOf()
                model.defaultValue = mutableListOf<String>()
                refreshAdapter()
                return@launch
            }
            // Stored title and content are kept; only missing ones are filled from the fetch.
            if (model.extra?.has("title") != true && model.extra?.has("content") != true) {
                model.extra?.put("title", weather.weath)
                model.extra?.put("content", weather.temp)
            }
            mAdapterData = buildWeatherOptions(weather)
            // Saving the presets into defaultValue lets the next bindModel skip the fetch, since
            // it fetches only when defaultValue is empty.
            model.defaultValue = mAdapterData
            updateTitleAndContent()
            refreshAdapter()
        }.invokeOnCompletion {
        }
    }

    /**
     * The button is disabled until the coroutine completes; invokeOnCompletion re-enables it on
     * success, failure or cancellation. Unlike loadWeather, success always overwrites title and
     * content, while failure leaves existing data untouched.
     */
    private fun onRefreshClick(model: MarkItemModel, view: View) {
        view.isClickable = false
        MainScope().launch {
            val weather = getWeather(getLocationCity())
            if (weather == null) {
                ToastUtils.showShort("获取天气失败")
                return@launch
            }
            var selectedIndex = model.trendsType
            val weatherOptions = buildWeatherOptions(weather)
            // trendsType is not changed here, only bounded for lookup: with six options,
            // trendsType 6 or -1 selects option 0.
            if (selectedIndex < 0 || selectedIndex >= weatherOptions.size) {
                selectedIndex = 0
            }
            model.extra?.put("title", weather.weath)
            model.extra?.put("content", weather.temp)
            updateTitleAndContent()
            setEtText(weatherOptions[selectedIndex])
            mAdapterData = weatherOptions
            model.defaultValue = weatherOptions
            refreshAdapter()
            ToastUtils.showShort("获取天气成功")
        }.invokeOnCompletion {
            view.isClickable = true
        }
    }

    /**
     * Steps the spacing by one and clamps it to 1..9, treating unparseable text as 1: 9 plus one
     * stays 9, 1 minus one stays 1.
     */
    private fun adjustTextSpace(increment: Boolean) {
        val currentValue = binding.textSpace.text.toString().toIntOrNull() ?: 1

        // 临时计算新值
        val tempValue = if (increment) currentValue + 1 else currentValue - 1
        val newValue = when {
            // 如果新值在 1 到 9 之间，直接使用
            tempValue in 1..9 -> tempValue
            // 如果新值小于 1，取 1
            tempValue < 1 -> 1
            // 如果新值大于 9，取 9
            tempValue > 9 -> 9
            else -> currentValue
        }

        // 更新文本视图
        binding.textSpace.text = newValue.toString()
    }

    private fun bindModelAndTrends(model: MarkItemModel) {
        // Clamps a negative trendsType in the model itself, so row 0 starts selected and is what
        // completion saves if nothing is tapped.
        if (model.trendsType < 0) {
            model.trendsType = 0
        }
        mAdapter.selectedPosition = model.trendsType
        bindModel(model)

        // The refresh button acts on this same model instance.
        binding.tvRebuild.setOnClickListener {
            onRefreshClick(model, it)
        }
    }

    /**
     * Single-choice list: selectedPosition marks one row, and only that row shows its close icon.
     */
    class CommonAdapter :
        BaseQuickAdapter<String, CommonViewHolder>(R.layout.item_weahter_mode_edit_common) {

        /**
         * -1 means no row selected; bindModelAndTrends sets it from the model before rows are
         * bound.
         */
        var selectedPosition = -1

        /**
         * Must be set before any row is clicked, otherwise the lateinit access throws; onCreate() sets it
         * before items can be tapped.
         */
        lateinit var mCallBack: SelectionCallback

        fun setSelectionCallback(cb: SelectionCallback) {
            mCallBack = cb
        }

        override fun convert(
            holder: CommonViewHolder,
            item: String
        ) {
            holder.itemBinding.tvHistory.text = item
            holder.itemBinding.root.setOnClickListener {
                // Updated before the callback so the callback's full rebind already shows the new
                // selection.
                selectedPosition = holder.absoluteAdapterPosition
                mCallBack.onSelected(holder.absoluteAdapterPosition)
            }
            holder.itemBinding.ivClose.isVisible =
                selectedPosition == holder.absoluteAdapterPosition
        }
    }

    class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * Bound lazily to the existing item view, once per holder.
         */
        val itemBinding by lazy { ItemWeahterModeEditCommonBinding.bind(itemView) }
    }

    /**
     * onSelected receives the tapped row's adapter position.
     */
    interface SelectionCallback {
        fun onSelected(position: Int)
        fun onCleared(position: Int)
    }
}
