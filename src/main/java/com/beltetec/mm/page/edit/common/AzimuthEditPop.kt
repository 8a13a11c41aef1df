/*
 * Shows a top popup that edits an azimuth watermark item: its degree text, its highlight switch
 * and colours, and a dynamic mode with an interval and one of seventeen rate items. onCreate fills
 * the views from the model and wires the listeners. The highlight colours and the highlight
 * feature are written to the model as soon as they change. The model's value, defaultValue,
 * isTrends, trendsType and trendsTime are written only when the complete button is tapped.
 * selectItem tracks the chosen rate view in selectItemView, and that view's tag becomes
 * trendsType.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isGone

import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.PopEditAzimuthInputBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.watermark.modelview.toIntValue

// 方位编辑
class AzimuthEditPop(
    var model: MarkItemModel,
    context: Context,
    var markModel: WaterMarkModel? = null
) : TopPopupView(context) {

    /**
     * Holds the currently selected rate view. onCreate always ends by selecting one, falling back
     * to item0, and a completion tap is refused while it is null.
     */
    var selectItemView: View? = null

    /**
     * Inflated on first access into topPopupContainer without attaching it; getBindingRoot hands
     * its root to the base popup.
     */
    val binding by lazy {
        PopEditAzimuthInputBinding.inflate(LayoutInflater.from(context), topPopupContainer, false)
    }

    override fun onCreate() {
        super.onCreate()
        val mm = model
        // 颜色选择
        binding.highlight.highColor.setOnClickListener {
            // Opens the colour picker with the current highlight colour, or "#F3D200" when none is
            // set, and stores the picked value straight into the model.
            PopupHelper.showPopup(
                EditStyleSelectColorPop(context, mm.highlightColor?.toString() ?: "#F3D200") {
                    mm.highlightColor = it
                }
            )
        }
        // 文字颜色选择
        if (markModel?.isTextColorSelect() == true) {
            // The text-colour button is shown only when markModel reports isTextColorSelect() as
            // true; a null markModel hides it.
            binding.highlight.highTitleColor.showView()
            binding.highlight.highTitleColor.setOnClickListener {
                PopupHelper.showPopup(
                    EditStyleSelectColorPop(context, mm.highlightTextColor?.toString() ?: "#FFFFFF") {
                        mm.highlightTextColor = it
                    }
                )
            }
        } else {
            binding.highlight.highTitleColor.hideView()
        }
        // 动态方位开关状态
        binding.trendsSwitch.setOnCheckedChangeListener { _, _ ->
            if (binding.trendsSwitch.isChecked) {
                binding.trendsGroup.visibility = View.VISIBLE
            } else {
                if (binding.trendsGroup.isGone) return@setOnCheckedChangeListener
                binding.trendsGroup.visibility = View.GONE
            }
        }
        // The highlight section is shown only for items that support the "highlight" feature. Its
        // checkbox reads and writes that feature at once, and any stored value other than true
        // shows as unchecked.
        if (model.isSupportFeature("highlight")) {
            binding.highlight.root.showView()
            binding.highlight.highLightCheck.isChecked = model.getFeatureValue("highlight") == true
            binding.highlight.highLightCheck.setOnCheckedChangeListener { _, isChecked ->
                model.setFeatureValue("highlight", isChecked)
            }
        } else {
            binding.highlight.root.hideView()
        }
        // Prefers defaultValue over value, each with one trailing degree sign removed, so "15°"
        // shows as "15". value is used only when defaultValue gives null or empty text.
        var text: CharSequence? = removeDegreeSuffix(model.defaultValue?.toString())
        if (text.isNullOrEmpty()) {
            text = removeDegreeSuffix(model.value?.toString())
        }
        binding.editText.setText(text)
        binding.tvComplete.setOnClickListener {
            // isTrends and the text are stored before the interval and rate checks below, so a
            // refused tap still leaves them changed on the model.
            model.isTrends = binding.trendsSwitch.isChecked
            // 文本
            val str = binding.editText.text.toString()
            // Empty input clears defaultValue and sets value to "北15°" in dynamic mode or to empty
            // text otherwise. Non-empty input such as "23" stores "23°" in both fields.
            if (str.isEmpty()) {
                if (model.isTrends) {
                    model.value = "北15°"
                } else {
                    model.value = ""
                }
                model.defaultValue = ""
            } else {
                model.value = "${str}°"
                model.defaultValue = "${str}°"
            }
            // 动态
            val interval = parseTrendsTime(binding.trendsTime.text.toString())
            // Unparsable input and zero are refused here. The watcher below caps the field at 180,
            // so the accepted intervals are 1 to 180.
            if (interval == null || interval < 1) {
                ToastUtils.showShort("动态模式间隔时间必须1~180")
                return@setOnClickListener
            }
            val selectView = selectItemView
            if (selectView == null) {
                ToastUtils.showShort("请选择速率")
                return@setOnClickListener
            }
            // The selected view's tag, converted with toIntValue, becomes trendsType, or 0 when
            // that conversion gives null.
            model.trendsType = selectView.tag.toIntValue() ?: 0
            model.trendsTime = interval
            // refreshTrends runs only in dynamic mode, and only after trendsTime and trendsType
            // have been set.
            if (model.isTrends) {
                model.refreshTrends()
            }
            dismiss()
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        // The field is filled before the watcher is added, so this first text is neither clamped
        // nor toasted. A stored time of zero or less shows "2".
        binding.trendsTime.setText(if (model.trendsTime <= 0) "2" else model.trendsTime.toString())
        // Setting isChecked after the switch listener is registered may fire it. The next line
        // then sets the group's visibility directly, so it matches isTrends even when no change
        // fires.
        binding.trendsSwitch.isChecked = model.isTrends
        binding.trendsGroup.visibility = if (model.isTrends) View.VISIBLE else View.GONE
        binding.trendsTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun afterTextChanged(s: Editable?) = Unit

            // Clamps the typed interval by rewriting the field, which calls this method again; the
            // rewriting stops once the text equals its parsed number. For example, "250" becomes
            // "180", "-3" or an emptied field becomes "0", and "007" becomes "7". Zero passes here
            // without a toast and is refused at completion.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val d = s?.toString() ?: "0"
                val t = d.toIntOrNull()
                if (t == null || t < 0 || t > 180) {
                    ToastUtils.showShort("输入范围1~180")
                }
                when {
                    t == null -> {
                        binding.trendsTime.setText("0")
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }

                    t > 180 -> {
                        binding.trendsTime.setText("180")
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }

                    t < 0 -> {
                        binding.trendsTime.setText("0")
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }

                    t.toString() == binding.trendsTime.text.toString() -> {}
                    else -> {
                        binding.trendsTime.setText(t.toString())
                        binding.trendsTime.setSelection(binding.trendsTime.text.length)
                    }
                }
            }

        })
        // Each of the seventeen rate views selects itself when tapped, and its tag is the value
        // trendsType stores.
        setItemClickListener(binding.item0)
        setItemClickListener(binding.item1)
        setItemClickListener(binding.item2)
        setItemClickListener(binding.item3)
        setItemClickListener(binding.item4)
        setItemClickListener(binding.item5)
        setItemClickListener(binding.item6)
        setItemClickListener(binding.item7)
        setItemClickListener(binding.item8)
        setItemClickListener(binding.item9)
        setItemClickListener(binding.item10)
        setItemClickListener(binding.item11)
        setItemClickListener(binding.item12)
        setItemClickListener(binding.item13)
        setItemClickListener(binding.item14)
        setItemClickListener(binding.item15)
        setItemClickListener(binding.item16)
        // 选中模式
        selectItem(binding.root.findViewWithTag<View>((model.trendsType.let { if (it < 0) 0 else it }).toString()) ?: binding.item0)
    }

    // item的点击事件
    private fun setItemClickListener(view: View) {
        view.setOnClickListener {
            selectItem(it)
        }
    }

    // 选中item
    private fun selectItem(view: View) {
        // Tapping the view that is already selected does nothing. Otherwise the previous view is
        // deselected first, so only one view stays selected.
        if (view === selectItemView) return
        selectItemView?.isSelected = false
        view.isSelected = true
        selectItemView = view
    }

    // 去掉末尾的度数符号
    fun removeDegreeSuffix(value: String?): String? {
        // Null or empty input is returned as it is. Only one trailing "°" is removed, so "北15°"
        // gives "北15".
        if (value.isNullOrEmpty()) return value
        var result: String = value
        if (result.endsWith("°")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    // 解析间隔时间，无法解析时返回null
    private fun parseTrendsTime(value: String?): Int? = runCatching { value?.toInt() }.getOrNull()

    override fun getBindingRoot(): View {
        return binding.root
    }

}
