/*
 * Popup for editing a speed watermark item. It shows the stored speed without its unit, offers
 * highlight colors and a highlight flag, toggles dynamic mode, takes an interval and lets the user
 * pick one of six rate items. Colors and the highlight flag go into model as soon as they change.
 * Confirm writes the speed, validates the interval and the rate choice, stores trendsType and
 * trendsTime, calls refreshTrends when dynamic mode is on, and then dismisses.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.PopEditSpeedInputBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.watermark.modelview.toIntValue

class SpeedEditPop(var model: MarkItemModel,context: Context,var markModel: WaterMarkModel? = null) : TopPopupView(context) {
    val binding by lazy { PopEditSpeedInputBinding.inflate(LayoutInflater.from(context), topPopupContainer, false) }

    override fun getBindingRoot(): View = binding.root
    /**
     * Holds the rate item that is marked selected. It is set in onCreate and must not be null when
     * the user confirms.
     */
    var selectItemView:View? = null


    override fun onCreate() {
        super.onCreate()
        val mm = model
        //高亮颜色
        binding.highLight.highColor.setOnClickListener {
            // mm is the same object as model. The picked color is written to it at once, so cancel
            // does not undo it, and #F3D200 is the starting color when none is set.
            val pop = EditStyleSelectColorPop(context, mm.highlightColor?.toString()?:"#F3D200"){
                mm.highlightColor = it
            }
            PopupHelper.showPopup(pop)
        }
        // A null markModel hides the text-color picker.
        if (markModel?.isTextColorSelect() == true){
            binding.highLight.highTitleColor.showView()
            binding.highLight.highTitleColor.setOnClickListener {
                val pop = EditStyleSelectColorPop(context, mm.highlightTextColor?.toString()?:"#FFFFFF"){
                    mm.highlightTextColor = it
                }
                PopupHelper.showPopup(pop)
            }
        }else{
            binding.highLight.highTitleColor.hideView()

        }
        //动态开关
        binding.trendsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.trendsSwitch.isChecked){
                binding.trendsGroup.visibility = View.VISIBLE
            }else{
                if (binding.trendsGroup.visibility == View.GONE){
                    return@setOnCheckedChangeListener
                }
                binding.trendsGroup.visibility = View.GONE
            }
        }

        if (!model.isSupportFeature("highlight")){
            binding.highLight.root.hideView()
        }else{
            binding.highLight.root.showView()
            // The check state is set before its listener is attached, so this first value is not
            // written back to the feature.
            binding.highLight.highLightCheck.isChecked = (model.getFeatureValue("highlight") == true)
            binding.highLight.highLightCheck.setOnCheckedChangeListener { buttonView, isChecked ->
                model.setFeatureValue("highlight",isChecked)
            }
        }

        // The unit suffix is stripped so that only the number is edited. defaultValue is used
        // first, and value is the fallback when it is null or empty. For example, "60公里/小时" shows
        // as "60".
        binding.et.setText( (model.defaultValue?.toString()?.replace("公里/小时","")).let {
            if (it.isNullOrEmpty()){
                return@let model.value?.toString()?.replace("公里/小时","")
            }
            it
        })

        binding.tvComplete.setOnClickListener {
            model.isTrends = binding.trendsSwitch.isChecked
            var  sp = binding.et.text.toString()
            if (sp.isEmpty()){
                sp = "0.0"
            }
            // isTrends, value and defaultValue are written before the checks below. They stay
            // changed even when a check rejects the tap and the popup stays open.
            model.value = "$sp" + "公里/小时"
            model.defaultValue = "$sp" + "公里/小时"
            val time = parseTrendsTime(binding.trendsTime.text.toString())
            if (time == null || time < 1){
                ToastUtils.showShort("动态模式间隔时间必须1~180")
                return@setOnClickListener
            }
            if(selectItemView == null){
                ToastUtils.showShort("请选择速率")
                return@setOnClickListener
            }
            model.trendsType = selectItemView!!.tag.toIntValue() ?: 0
            model.trendsTime = time
            if (model.isTrends){
                model.refreshTrends()
            }
            dismiss()

        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // This runs before the TextWatcher is added, so the stored time is not clamped. A time of
        // zero or less shows as 2.
        binding.trendsTime.setText(if (model.trendsTime <= 0)  "2" else model.trendsTime.toString())
        // This fires the switch listener above. The next line sets visibility anyway for the case
        // where the state does not change.
        binding.trendsSwitch.isChecked = model.isTrends
        binding.trendsGroup.visibility = if(model.isTrends) View.VISIBLE else View.GONE

        binding.trendsTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val content = runCatching {
                    // Null text counts as "0". Text that is not an integer, including an empty
                    // field, gives null and resets the field to "0".
                    val value = s?.toString() ?: "0"
                    value.toInt()
                }.getOrNull()

                if (content == null || content < 0 || content > 180){
                    ToastUtils.showShort("输入范围1~180")
                }
                // setText inside onTextChanged calls this watcher again. Every branch writes text
                // that parses in range, and the last branch stops once the text equals the parsed
                // number. For example, "007" becomes "7", and the second pass changes nothing.
                if (content == null){
                    binding.trendsTime.setText("0")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                }else if (content > 180){
                    binding.trendsTime.setText("180")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                }else if (content < 0){
                    binding.trendsTime.setText("0")
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                }else if (binding.trendsTime.text.toString() != content.toString()){
                    binding.trendsTime.setText(content.toString())
                    binding.trendsTime.setSelection(binding.trendsTime.text.length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })


        binding.item0.setOnClickListener {
            selectItem(it)
        }
        binding.item1.setOnClickListener {
            selectItem(it)
        }
        binding.item2.setOnClickListener {
            selectItem(it)
        }
        binding.item3.setOnClickListener {
            selectItem(it)
        }
        binding.item4.setOnClickListener {
            selectItem(it)
        }
        binding.item5.setOnClickListener {
            selectItem(it)
        }
        // A negative trendsType falls back to 0, and a missing tag falls back to item0.
        val index = if (model.trendsType >= 0) model.trendsType else 0
        val view = binding.root.findViewWithTag<View>("$index") ?: binding.item0
        selectItem(view)

    }

    /**
     * Clears the old item before marking the new one, so only one item is selected. Tapping the
     * current item changes nothing.
     */
    fun selectItem(view: View) {
        if (view == selectItemView){
            return
        }
        selectItemView?.isSelected = false
        view.isSelected = true
        selectItemView = view
    }

    fun parseTrendsTime(value: String?) :Int? {
       return runCatching {
            value?.toInt()
        }.getOrNull()
    }

}
