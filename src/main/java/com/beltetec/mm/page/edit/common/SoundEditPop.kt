/*
 * A top popup that edits a sound-level watermark item: onCreate fills its inputs from the
 * MarkItemModel, wires nested color pickers and the highlight toggle, and shows or hides the
 * dynamic-mode group. Color picks and the highlight checkbox write into the model at once, so
 * cancelling does not undo them. Value, default, dynamic flag, step and interval are written only
 * when the complete button is tapped.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.beltetec.mm.databinding.PopEditSoundInputBinding
import com.beltetec.mm.pop.base.TopPopupView
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.model.MarkItemModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.luck.picture.lib.utils.ValueOf

class SoundEditPop(
  var model: MarkItemModel,
  context: Context,
  var markModel: WaterMarkModel? = null
) : TopPopupView(context) {

  /**
   * Inflated against topPopupContainer without attaching, so getBindingRoot hands the base class a
   * detached root to place.
   */
  val binding by lazy {
    PopEditSoundInputBinding.inflate(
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
    val highLightBinding = binding.highLight
    val flColor = highLightBinding.highColor
    val flTextColor = highLightBinding.highTitleColor
    flColor.setOnClickListener {
      PopupHelper.showPopup(
        EditStyleSelectColorPop(
          context,
          mm.highlightColor?.toString() ?: "#F3D200"
        ) {
          // The picker callback stores the chosen color in the model immediately.
          mm.highlightColor = it
        }
      )
    }
    // A null markModel compares as not true, so the text color row is hidden.
    if (markModel?.isTextColorSelect() == true) {
      flTextColor.showView()
      flTextColor.setOnClickListener {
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
      flTextColor.hideView()
    }

    // Hides the group only when it is not already GONE, which avoids a redundant visibility
    // change.
    binding.trendsSwitch.setOnCheckedChangeListener { _, isChecked ->
      if (binding.trendsSwitch.isChecked) {
        binding.trendsGroup.visibility = View.VISIBLE
      } else {
        if (binding.trendsGroup.visibility == View.GONE) {
          return@setOnCheckedChangeListener
        }
        binding.trendsGroup.visibility = View.GONE
      }
    }


    // Sets the starting visibility directly because the switch assignment at the end of setup
    // fires the listener only if the checked state changes.
    if (model.isTrends) {
      binding.trendsGroup.visibility = View.VISIBLE
    } else {
      binding.trendsGroup.visibility = View.GONE
    }
    val isSupportHighlight = model.isSupportFeature("highlight")
    if (!isSupportHighlight) {
      highLightBinding.root.hideView()
    } else {
      highLightBinding.root.showView()

      var highlight = highLightBinding.highLightCheck
      // Comparing with true makes a missing or non-Boolean feature value show as unchecked.
      highlight.isChecked = model.getFeatureValue("highlight") == true
      highlight.setOnCheckedChangeListener { buttonView, isChecked ->
        model.setFeatureValue("highlight", isChecked)
      }
    }

    // 初始化回填属性值

    val v = kotlin.runCatching { model.defaultValue.toString().toInt() }.getOrDefault(50)
    // A default value that does not parse as an integer, null included, shows as 50.
    binding.et.setText(v.toString())

    // 动态模式时间
    var trendsTime = model.trendsTime
    // A stored interval of zero or less shows as 2, and a step of zero or less shows as 10.
    if (trendsTime <= 0) {
      trendsTime = 2
    }
    if (model.trendsStep <= 0) {
      binding.haibaStep.setText("10")
    } else {
      binding.haibaStep.setText(model.trendsStep.toString())
    }

    // trendsTime
    binding.trendsTime.setText(trendsTime.toString())
    binding.trendsTime.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Empty text fails to parse and is reset to "0"; zero passes here and is rejected on
        // complete only when dynamic mode is on.
        val i = runCatching { (s?.toString() ?: "0").toInt() }.getOrNull()
        // 输入范围1~180
        if (i == null || i < 0 || i > 180) {
          ToastUtils.showShort("输入范围1~180")
        }
        if (i == null) {
          // setText re-enters this listener; "0" then parses and matches the text, so the
          // recursion stops.
          binding.trendsTime.setText("0")
          binding.trendsTime.setSelection(binding.trendsTime.text.length)
          return
        }
        if (i > 180) {
          // For example "250" becomes "180", and the re-entered call sees matching text and
          // returns.
          binding.trendsTime.setText("180")
          binding.trendsTime.setSelection(binding.trendsTime.text.length)
          return
        }
        if (i < 0) {
          binding.trendsTime.setText("0")
          binding.trendsTime.setSelection(binding.trendsTime.text.length)
          return
        }
        // Strips leading zeros, so "007" is rewritten to "7".
        if (i.toString() != binding.trendsTime.text.toString()) {
          binding.trendsTime.setText(i.toString())
          binding.trendsTime.setSelection(binding.trendsTime.text.length)
        }
      }

      override fun afterTextChanged(s: Editable?) {

      }

    })
    binding.trendsSwitch.isChecked = model.isTrends

    // Value, dynamic flag, step and default are stored before the interval check, so a rejected
    // interval still leaves them changed.
    binding.tvComplete.setOnClickListener {
      val tempValue = binding.et.text.toString()
      if (tempValue.isEmpty()) {
        ToastUtils.showLong("请输入声音分贝大小")
        return@setOnClickListener
      }
      model.value = 
        tempValue.describeVolumeText()
      

      model.isTrends = binding.trendsSwitch.isChecked
      // An unparseable step falls back to 10.
      model.trendsStep = kotlin.runCatching { binding.haibaStep.text.toString().toInt() }.getOrDefault(10)
      model.defaultValue = 
        kotlin.runCatching {
          tempValue.toInt()
        }.getOrDefault(50)
      
      val trendsTime_ = binding.trendsTime.text.toString()
      val inputTime = ValueOf.toInt(trendsTime_)
      // 最小1 最大 180秒
      if (inputTime < 1 && model.isTrends) {
        ToastUtils.showShort("动态模式间隔时间必须1~180")
        return@setOnClickListener
      }
      model.trendsTime = inputTime
      if (model.isTrends) {
        // 变化清空临时值
        model.tempValue = null
        model.refreshTrends()
      }

      dismiss()
    }
    binding.tvCancel.setOnClickListener {
      dismiss()
    }

  }
}
