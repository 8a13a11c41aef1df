/*
 * A top popup for editing a latitude/longitude value, with a list of display formats, two separate
 * lat and lng inputs or one free-text custom input, an optional dynamic mode with an interval and
 * a count, and an optional highlight checkbox. onCreate decides which of the two stage containers
 * to show, using initCustom, initData, isUserSet and isTrends, and then wires every listener. The
 * mutable `format` and `initData` are shared state: fillFields uses the first three entries of
 * initData when present, and otherwise formats currentLatLng with `format`. The complete button
 * builds a LatLngResult from the visible inputs and passes it to finishWithResult.
 */
package com.beltetec.wms.fields.latlng

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.WmsEditLatlngPopBinding
import com.beltetec.mm.page.edit.EditUtil
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.wms.core.VBTopPopup
import com.beltetec.wms.utils.JwdFormatter
import com.lxj.xpopup.util.KeyboardUtils
import kotlinx.coroutines.launch

/**
 * initData, when it has at least three entries, supplies the lat text, lng text and combined text
 * in that order. The trends time and count values of -1 are turned into the defaults 2 and 3 by
 * clampValue.
 */
class EditLatLngPopup(
    context: Context,
    initFormat: String? = null,
    /**
     * 传null就是不显示此模块
     */
    private val highLight: Boolean? = null,
    private val supportCustom: Boolean = false,
    private val initCustom: Boolean = false,
    private val isUserSet: Boolean = false,
    private val jwdTrendsTime: Int = -1,
    private val jwdTrendsCount: Int = -1,
    private val isTrends: Boolean = false,
    private var initData: MutableList<String> = mutableListOf()
) : VBTopPopup<WmsEditLatlngPopBinding, LatLngResult>(
    context,
    WmsEditLatlngPopBinding::inflate
) {
    // 当前定位
    private var currentLatLng: LatLng = LatLngProvider.currentLocation()?.let { LatLng(it.lat, it.lng)
    } ?: LatLng(EditUtil.mywatermarkLatitude, EditUtil.mywatermarkLongitude)

    /**
     * Holds the latitude pattern and the longitude pattern joined by a comma. fillFields and
     * isUserChanged split it and read index 1, so the value must contain a comma.
     */
    private var format: String = initFormat ?: "d,d"

    /**
     * The isCurrentFormat lambda reads `format` each time it is called, so the adapter's selected
     * item follows later changes. Clicking an item switches the format and refills the inputs, and
     * fillFields also pushes the location back to the adapter.
     */
    private val adapter: CommonAdapter by lazy {
        CommonAdapter(currentLatLng, isCurrentFormat = { it == format }).apply {
            setList(JwdFormatter.formats())
            setOnItemClickListener { adapter, _, i ->
                val item = adapter.getItem(i) as String
                format = item
                fillFields()
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        // All view setup and listener wiring run inside this coroutine, so the listeners exist
        // only after it has run.
        launch {
            viewBinding.formatRv.adapter = adapter
            // 自定义时 单一textView 其余两个EditText
            applyMode(initCustom)
            // The stage with the inputs opens directly when the popup starts in custom mode or
            // when user-set saved values exist. Otherwise it opens only for dynamic mode; in every
            // other case the first stage is shown and saved values are dropped.
            if (initCustom || (initData.isNotEmpty() && isUserSet)) {
                showStepOne()
                viewBinding.trendsSwitch.isChecked = isTrends
                setTrendsValues(jwdTrendsTime, jwdTrendsCount)
                // showStepOne has just hidden allEt and shown the normal inputs, so custom mode
                // must show allEt again here.
                if (initCustom) {
                    // 初始自定义 里面的单一值可编辑 且自定义生效
                    viewBinding.allEt.showView()
                    viewBinding.normalLatLng.hideView()
                    viewBinding.allEt.selectRange()
                } else {
                    // 判断初始化开关
                    if (isTrends) {
                        viewBinding.trendsGroup.showView()
                    }
                }
            } else {
                if (isTrends) {
                    // 初始动态 动态场景需要的已经设置过 选定位置的输入框显示
                    showStepOne()
                    viewBinding.trendsSwitch.isChecked = isTrends
                    setTrendsValues(jwdTrendsTime, jwdTrendsCount)
                    viewBinding.trendsGroup.showView()
                } else {
                    // 干掉默认
                    initData.clear()
                    // 弹出 应该显示自定义 动态位置一起设置的框
                    showStepTwo()
                }
            }
            // A null highLight hides the row. The complete handler then reports null because it
            // checks this row's visibility.
            if (highLight == null) viewBinding.ht.hideView() else {
                viewBinding.ht.showView()
                viewBinding.highLight.highLightCheck.isChecked = highLight
            }

            // Clearing initData makes fillFields fall back to formatting the current location. The
            // dynamic switch is also turned off.
            viewBinding.resetTv.setDebouncedClickListener {
                initData.clear()
                viewBinding.latEt.selectRange()
                showStepTwo()
                viewBinding.trendsSwitch.isChecked = false
                fillFields()
            }

            viewBinding.tvCancel.setDebouncedClickListener {
                dismiss()
            }


            viewBinding.tvComplete.setDebouncedClickListener {
                // 读取所有为一个type,封装回调
                val highLight =
                    if (viewBinding.ht.visibility == VISIBLE) viewBinding.highLight.highLightCheck.isChecked else null
                val trends: Int?
                val trendsCount: Int?

                // 点击的type有自定义EditText来决定
                val result = if (viewBinding.allEt.visibility == VISIBLE) {
                    // Custom results always carry isCustom true, the trend values -1 and -1, and
                    // trends off, whatever the dynamic inputs hold.
                    LatLngResult(
                        viewBinding.latEt.text.toString(),
                        viewBinding.lngEt.text.toString(),
                        viewBinding.allEt.text.toString(),
                        true,
                        highLight,
                        this@EditLatLngPopup.format,
                        isUnchanged(),
                        -1,
                        -1,
                        false
                    )
                } else {
                    if (viewBinding.trendsSwitch.isChecked) {
                        trends = parseInput(viewBinding.trendsTime.text.toString())
                        trendsCount = parseInput(viewBinding.trendsCount.text.toString())
                        // Only the lower bound is checked here. The text watcher already caps the
                        // interval at 180, and clampValue caps it again below.
                        if (trends == null || trends < 1) {
                            ToastUtils.showShort("动态模式间隔时间必须1~180")
                            return@setDebouncedClickListener
                        }
                        if (trendsCount == null || trendsCount < 1) {
                            ToastUtils.showShort("动态模式刷新数字必须1~4")
                            return@setDebouncedClickListener
                        }
                    } else {
                        trends = null
                        trendsCount = null
                    }
                    // clampValue keeps valid numbers, so an interval of 1 stays 1 and a count of 2
                    // stays 2. When the switch is off, both values are null and become 2 and 3.
                    LatLngResult(
                        viewBinding.latEt.text.toString(),
                        viewBinding.lngEt.text.toString(),
                        viewBinding.latEt.text.toString() + "," + viewBinding.lngEt.text.toString(),
                        false,
                        highLight,
                        this@EditLatLngPopup.format,
                        isUnchanged(),
                        clampValue(trends, 2, 180),
                        clampValue(trendsCount, 3, 4),
                        trends = viewBinding.trendsSwitch.isChecked
                    )
                }
                finishWithResult(result)
            }

            // 第二步 点击 完成按钮 跳转第一步
            viewBinding.confirmBtn.setDebouncedClickListener {
                // Moving to the input stage resets the dynamic values to 2 and 3 and turns the
                // switch off.
                showStepOne()
                setTrendsValues(2, 3)
                viewBinding.trendsSwitch.isChecked = false
            }

            // 开关
            viewBinding.ownerSwitch.isChecked = initCustom
            // When supportCustom is false the custom switch is hidden, so custom mode can be
            // entered only through initCustom.
            if (supportCustom) viewBinding.ownerGroup.showView() else viewBinding.ownerGroup.hideView()

            // Custom mode and dynamic mode cannot both be on. Unchecking the switch here calls
            // this listener again with the switch off.
            viewBinding.ownerSwitch.setOnCheckedChangeListener { _, _ ->
                if (viewBinding.ownerSwitch.isChecked && viewBinding.trendsSwitch.isChecked) {
                    ToastUtils.showLong("请先关闭经纬度动态设置，再进行自定义设置")
                    viewBinding.ownerSwitch.isChecked = false
                    return@setOnCheckedChangeListener
                }
                // Turning the switch off while the normal inputs are already visible does nothing.
                // Otherwise the view swaps and the matching input gets its text selected.
                if (viewBinding.ownerSwitch.isChecked || viewBinding.normalLatLng.visibility != VISIBLE) {
                    applyMode(viewBinding.ownerSwitch.isChecked, true)
                }
            }

            // Resetting the switch to false calls this listener again and reaches the off branch.
            viewBinding.trendsSwitch.setOnCheckedChangeListener { _, _ ->
                if (viewBinding.ownerSwitch.isChecked && viewBinding.trendsSwitch.isChecked) {
                    viewBinding.trendsSwitch.isChecked = false
                    ToastUtils.showLong("请先关闭自定义设置，再进行经纬度动态设置")
                    return@setOnCheckedChangeListener
                }
                // trendsTime 默认2 trendsCount默认3
                if (viewBinding.trendsSwitch.isChecked) {
                    viewBinding.trendsGroup.visibility = VISIBLE
                } else {
                    // This early return skips re-selecting latEt when the group is already GONE,
                    // for example when the call comes from the exclusion revert above.
                    if (viewBinding.trendsGroup.visibility == GONE) return@setOnCheckedChangeListener
                    viewBinding.trendsGroup.visibility = GONE
                    // 动态切回单点 不再判断选中
                    viewBinding.latEt.selectRange()
                }
            }

            viewBinding.trendsTime.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // The text is normalized in place: empty or non-numeric text becomes "0", values
                // above 180 become "180", and leading zeros are stripped ("007" becomes "7"). Each
                // setText calls this watcher again, and the repeat stops once the text equals its
                // parsed value.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val intValue = runCatching {
                        (p0 ?: "0").toString().toInt()
                    }.getOrNull()
                    // Clearing the field parses to null, so emptying the field also shows this
                    // toast.
                    if (intValue == null || intValue < 0 || intValue > 180) {
                        ToastUtils.showShort("输入范围1~180")
                    }
                    if (intValue == null) {
                        viewBinding.trendsTime.setText("0")
                        viewBinding.trendsTime.setSelection(viewBinding.trendsTime.text.length)
                    } else if (intValue > 180) {
                        viewBinding.trendsTime.setText("180")
                        viewBinding.trendsTime.setSelection(viewBinding.trendsTime.text.length)
                    } else if (intValue < 0) {
                        viewBinding.trendsTime.setText("0")
                        viewBinding.trendsTime.setSelection(viewBinding.trendsTime.text.length)
                    } else if (intValue.toString() != viewBinding.trendsTime.text.toString()) {
                        viewBinding.trendsTime.setText(intValue.toString())
                        viewBinding.trendsTime.setSelection(viewBinding.trendsTime.text.length)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
            viewBinding.trendsCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Works the same way as the interval watcher, with a cap of 4: "9" becomes "4" and
                // empty text becomes "0".
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    val intValue = runCatching {
                        (p0 ?: "0").toString().toInt()
                    }.getOrNull()
                    if (intValue == null || intValue < 0 || intValue > 4) {
                        ToastUtils.showShort("输入范围1~4")
                    }
                    if (intValue == null) {
                        viewBinding.trendsCount.setText("0")
                        viewBinding.trendsCount.setSelection(viewBinding.trendsCount.text.length)
                    } else if (intValue > 4) {
                        viewBinding.trendsCount.setText("4")
                        viewBinding.trendsCount.setSelection(viewBinding.trendsCount.text.length)
                    } else if (intValue < 0) {
                        viewBinding.trendsCount.setText("0")
                        viewBinding.trendsCount.setSelection(viewBinding.trendsCount.text.length)
                    } else if (intValue.toString() != viewBinding.trendsCount.text.toString()) {
                        viewBinding.trendsCount.setText(intValue.toString())
                        viewBinding.trendsCount.setSelection(viewBinding.trendsCount.text.length)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            })
        }
    }

    /**
     * Hides the soft keyboard using whichever child still has focus.
     */
    override fun onDismiss() {
        super.onDismiss()
        focusedChild?.let { KeyboardUtils.hideSoftInput(it) }
    }

    override fun getDismissWithOut() = true

    override fun getFocusInFirst() = false

    /**
     * Fills the inputs and swaps to the step2 container, always in normal lat/lng mode.
     */
    private fun showStepOne() {
        fillFields()
        viewBinding.step1.hideView()
        viewBinding.step2.showView()
        viewBinding.allEt.hideView()
        viewBinding.normalLatLng.showView()
        viewBinding.latEt.selectRange()
    }

    /**
     * Both values are clamped before display, so (-1, -1) shows a count of "3" and an interval of
     * "2".
     */
    private fun setTrendsValues(trendsTime: Int?, trendsCount: Int?) {
        viewBinding.trendsCount.setText(clampValue(trendsCount, 3, 4).toString())
        viewBinding.trendsTime.setText(clampValue(trendsTime, 2, 180).toString())
    }

    /**
     * Returns null for null or non-numeric text, for example "" or "1.5".
     */
    private fun parseInput(text: String?): Int? {
        return runCatching { text?.toInt() }.getOrNull()
    }

    /**
     * Saved initData takes priority over the live location. The adapter is updated in both
     * branches.
     */
    private fun fillFields() {
        if (initData.size >= 3) {
            fillInputs(
                initData[0],
                initData[1],
                initData[2]
            )
        } else {
            val latLng = currentLatLng ?: return
            // formatCoord gets the latitude pattern and the longitude pattern separately, while
            // formatJwd gets the whole pair for the combined text.
            val d = this@EditLatLngPopup.format.split(",")[0]
            val d2 = this@EditLatLngPopup.format.split(",")[1]
            fillInputs(
                JwdFormatter.formatCoord(d, latLng.latitude, true),
                JwdFormatter.formatCoord(d2, latLng.longitude, false),
                JwdFormatter.formatJwd(
                    this@EditLatLngPopup.format,
                    latitude = latLng.latitude,
                    longitude = latLng.longitude
                ),
            )
        }
        adapter.updateLatLng(currentLatLng)
    }

    /**
     * A null, zero or negative value becomes the default, and a value above the maximum becomes
     * the maximum. For example, (0, 2, 180) gives 2, (500, 2, 180) gives 180 and (4, 3, 4) gives
     * 4.
     */
    private fun clampValue(value: Int?, defaultValue: Int, maxValue: Int): Int {
        return ((value ?: defaultValue).takeIf { it > 0 } ?: defaultValue)
            .takeIf { it <= maxValue } ?: maxValue
    }

    /**
     * Compares only the two separate inputs with the current location formatted in the current
     * format. The custom text in allEt is not checked, so custom results report unchanged whenever
     * latEt and lngEt still match.
     */
    private fun isUnchanged(): Boolean {
        val latLng = currentLatLng ?: return false
        val d = this@EditLatLngPopup.format.split(",")[0]
        val d2 = this@EditLatLngPopup.format.split(",")[1]
        val newLatLng1 = JwdFormatter.formatCoord(d, latLng.latitude, true)
        val newLatLng2 = JwdFormatter.formatCoord(d2, latLng.longitude, false)
        return viewBinding.latEt.text.toString() == newLatLng1 && viewBinding.lngEt.text.toString() == newLatLng2
    }

    private fun fillInputs(lat: String, lng: String, jwd: String) {
        viewBinding.latEt.setText(lat)
        viewBinding.lngEt.setText(lng)
        viewBinding.allEt.setText(jwd)
    }

    /**
     * selectSwitch is true only when the custom switch is toggled, so the call at startup changes
     * which inputs are visible without selecting text.
     */
    private fun applyMode(ownerSwitch: Boolean, selectSwitch: Boolean = false) {
        if (ownerSwitch) {
            // 自定义
            viewBinding.normalLatLng.hideView()
            viewBinding.allEt.showView()
            if (selectSwitch) viewBinding.allEt.selectRange()
        } else {
            // 普通
            viewBinding.normalLatLng.showView()
            viewBinding.allEt.hideView()
            if (selectSwitch) viewBinding.latEt.selectRange()
        }
    }

    /**
     * Shows the step1 container and hides the dynamic settings group. The dynamic switch keeps its
     * state.
     */
    private fun showStepTwo() {
        viewBinding.step2.hideView()
        viewBinding.step1.showView()
        // 干掉动态框
        viewBinding.trendsGroup.hideView()
    }
}
