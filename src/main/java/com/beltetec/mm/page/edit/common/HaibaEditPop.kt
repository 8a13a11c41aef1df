/*
 * Shows a top popup for editing an item's value and its animated "trends" settings, pre-filled
 * from the MarkItemModel passed in. onCreate wires the widgets and then fills them from the model.
 * The colour pickers and the highlight checkbox write into the model as soon as they change. The
 * text value, range, step, interval and decimal flag are only written when the complete button is
 * tapped, and cancel just dismisses without undoing the earlier writes.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.PopEditHaibaInputBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.luck.picture.lib.utils.ValueOf
import org.json.JSONObject

class HaibaEditPop(
    var model: MarkItemModel,
    context: Context,
    var markModel: WaterMarkModel? = null
) :
    TopPopupView(context) {

    /**
     * Built lazily against topPopupContainer but not attached to it; getBindingRoot hands the root
     * to TopPopupView.
     */
    val binding by lazy {
        PopEditHaibaInputBinding.inflate(
            LayoutInflater.from(context),
            topPopupContainer,
            false
        )
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun onCreate() {
        super.onCreate()
        val mm = model
        binding.highLight.highColor.setOnClickListener {
            PopupHelper.showPopup(
                EditStyleSelectColorPop(context, mm.highlightColor?.toString() ?: "#F3D200") {
                    mm.highlightColor = it
                }
            )
        }

        // A null markModel counts as false here, so the text-colour picker stays hidden.
        if (markModel?.isTextColorSelect() == true) {
            binding.highLight.highTitleColor.showView()
            binding.highLight.highTitleColor.setOnClickListener {
                PopupHelper.showPopup(
                    EditStyleSelectColorPop(
                        context,
                        mm.highlightTextColor?.toString() ?: "#FFFFFF"
                    ) {
                        mm.highlightTextColor = it
                    }
                )
            }
        } else {
            binding.highLight.highTitleColor.hideView()
        }

        // Reads the switch itself rather than isChecked, so trendsGroup shows only while trends
        // are on.
        binding.trendsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.trendsSwitch.isChecked) {
                binding.trendsGroup.visibility = View.VISIBLE
            } else if (binding.trendsGroup.visibility == View.GONE) {
            } else {
                binding.trendsGroup.visibility = View.GONE
            }
        }

        if (model.isTrends) {
            binding.trendsGroup.visibility = View.VISIBLE
        } else {
            binding.trendsGroup.visibility = View.GONE
        }

        if (!model.isSupportFeature("highlight")) {
            binding.highLight.root.hideView()
        } else {
            binding.highLight.root.showView()
            // The checkbox starts checked only when the feature value is exactly true, and each
            // toggle is written to the model at once.
            binding.highLight.highLightCheck.isChecked = (model.getFeatureValue("highlight") == true)
            binding.highLight.highLightCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                model.setFeatureValue("highlight", isChecked)
            }
        }

        // The edit box shows the value without its "米" suffix, which complete adds back.
        val text = removeUnit(model.getValue()?.toString())
        binding.editText.setText(text)
        binding.trendsTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Calling setText here runs this watcher again. The loop stops once the text equals
            // the parsed number: "" or "-" becomes "0", "250" becomes "180", and "007" becomes
            // "7". The toast appears for any input outside 0..180, even though 0 is then kept.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var itemV = s?.toString() ?: "0"
                var value = itemV.toIntOrNull()
                if (value != null && value in 0..180) {
                } else {
                    ToastUtils.showShort("输入范围1~180")
                }
                if (value == null) {
                    binding.trendsTime.setText("0")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else if (value > 180) {
                    binding.trendsTime.setText("180")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else if (value < 0) {
                    binding.trendsTime.setText("0")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                } else {
                    if (value.toString() != binding.trendsTime.text.toString()) {
                        binding.trendsTime.setText(value.toString())
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.trendsSwitch.isChecked = model.isTrends
        binding.haibaMin.setText(model.trendsMin.toString())
        binding.haibaMax.setText(model.trendsMax.toString())
        // getBoolean throws when the key is missing, which gives null. A present key of either
        // true or false is non-null and selects the divided display.
        val decimal = runCatching {
            model.extra?.getBoolean("isDecimalModel")
        }.getOrNull()

        if (decimal == null) {
            binding.haibaStep.setText(model.trendsStep.toString())
        } else {
            // When the key exists, a stored step of 15 is shown as "1.5". This matches complete,
            // which always saves the step times ten.
            binding.haibaStep.setText((model.trendsStep / 10.0f).toString())
        }
        // Runs after the watcher is added, so an out-of-range trendsTime is clamped before it is
        // shown.
        binding.trendsTime.setText(model.trendsTime.toString())
        binding.decimalMode.isChecked = decimal == true

        binding.tvComplete.setOnClickListener {
            val time = ValueOf.toInt(binding.trendsTime.text.toString())
            // A time of 0 is only rejected while the trends switch is on.
            if (time < 1 && binding.trendsSwitch.isChecked) {
                ToastUtils.showShort("动态模式间隔时间必须1~180")
                return@setOnClickListener
            }
            // 保存编辑
            val value = binding.editText.text.toString()
            if (value.isEmpty()) {
                model.value = value
            } else {
                // For example, "1200" is stored as "1200米". An empty entry is stored as empty with
                // no suffix.
                model.value = "${value}米"
            }
            model.isTrends = binding.trendsSwitch.isChecked
            // Unparsable min, max or step text falls back to 0.
            model.trendsMin = binding.haibaMin.text.toString().toIntOrNull() ?: 0
            model.trendsMax = binding.haibaMax.text.toString().toIntOrNull() ?: 0
            // "1.5" is stored as 15. Fractions beyond one decimal place are truncated, so "1.57"
            // becomes 15.
            model.trendsStep = ((binding.haibaStep.text.toString().toFloatOrNull() ?: 0f) * 10).toInt()
            if (model.extra == null) {
                model.extra = JSONObject()
            }
            model.extra?.put("isDecimalModel", binding.decimalMode.isChecked)
            if (model.trendsMax < model.trendsMin) {
                // If min is 500 and max is 100, both end up as 500.
                model.trendsMax = model.trendsMin
            }
            model.defaultValue = model.value
            model.trendsTime = time
            if (model.isTrends) {
                // tempValue is cleared before refreshTrends, but only when trends are on.
                model.tempValue = null
                model.refreshTrends()
            }
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            // 取消编辑
            dismiss()
        }
    }

    // Strips the trailing "米" unit from a stored value
    fun removeUnit(value: String?): String? {
        // Null and empty input are returned unchanged.
        if (value.isNullOrEmpty()) {
            return value
        }
        var text: String = value
        if (text.endsWith("米")) {
            text = text.substring(0, text.length - 1)
        }
        return text
    }

}
