/*
 * Shows a full-screen editor that slides in from the right and edits one watermark's style: scale,
 * width, transparency mode or level, primary and secondary theme colors, text color and font size.
 * The editor works on a deepCopy of initData held in liveMarkModel. Most handlers first change an
 * item of the current model in place, and every handler then assigns a fresh copy to
 * liveMarkModel. The single observer registered in onCreate pushes the new state back into the
 * sliders, labels, tab visibility and color lists, then calls renderWaterMark. Save returns the
 * current model through finishWithResult before dismissing, while back only dismisses.
 */
package com.beltetec.mm.page.edit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.beltetec.mm.App
import com.beltetec.mm.R
import com.beltetec.mm.databinding.ActivityEditStyleBinding
import com.beltetec.mm.databinding.ItemEditStyleThemeColorBinding
import com.beltetec.mm.page.edit.common.EditStyleSelectColorPop
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.ReporterUtil
import com.beltetec.mm.utils.ShapeDrawableUtil
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.dpToPx
import com.beltetec.mm.utils.hideView
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.utils.showView
import com.beltetec.mm.watermark.MarkConfig
import com.beltetec.mm.watermark.WaterMarkFactory
import com.beltetec.mm.watermark.WaterMarkManager
import com.beltetec.mm.watermark.model.MarkColorModel
import com.beltetec.mm.watermark.model.WaterMarkModel
import com.beltetec.mm.watermark.modelview.toIntValue
import com.beltetec.wms.core.VBFullScreenPop
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.animator.TranslateAnimator
import com.lxj.xpopup.enums.PopupAnimation

/**
 * The popup's result type is WaterMarkModel, and onSaveClick hands the edited copy back through
 * it.
 */
class EditMarkStylePop(context: Context, initData: WaterMarkModel) :
    VBFullScreenPop<ActivityEditStyleBinding, WaterMarkModel>(context, ActivityEditStyleBinding::inflate) {


    // 条目类型：15 透明模式，16 主题颜色，17 文本颜色，26 透明度，32 字号
    private val liveMarkModel = MutableLiveData(initData.deepCopy())

    /**
     * Sets the offset between scale slider progress and scale percent, where percent = startSize +
     * progress. Because sbX.max is 180, scaleX spans 0.20 to 2.00. For example, progress 80 gives
     * 100% and scaleX 1.0.
     */
    val startSize = 20

    /**
     * These are the pixel bounds of the width slider and are set in init. The width written by the
     * slider is minWidthPx plus its progress.
     */
    private var minWidthPx: Int
    private var maxWidthPx: Int

    //主题颜色
    private val themeColorAdapter by lazy {
        ThemeColorAdapter().apply { setOnItemClickListener { adapter, view, position -> onColorItemClick(adapter, view, position) } }
    }

    //副主题颜色
    private val themeColor2Adapter by lazy {
        ThemeColorAdapter().apply { setOnItemClickListener { adapter, view, position -> onColorItemClick2(adapter, view, position) } }
    }

    //文本颜色
    private val textColorAdapter by lazy {
        TextColorAdapter().apply { setOnItemClickListener { adapter, view, position -> onTextColorItemClick(adapter, view, position) } }
    }

    /**
     * Reads through to liveMarkModel, so every handler reaches the model with safe calls.
     */
    private val markModel: WaterMarkModel?
        get() = liveMarkModel.value

    /**
     * The default bounds are 20% and 75% of the app screen width. For modules 14 and 103, when 20%
     * is below 150dp, the lower bound becomes 150dp and the upper bound becomes the screen width
     * minus 160dp. For example, a 1080px screen at density 3 gives 216 < 450, so min is 450 and
     * max is 1080 − 480 = 600.
     */
    init {
        minWidthPx = (ScreenUtils.getAppScreenWidth() * 0.2).toInt()
        maxWidthPx = (ScreenUtils.getAppScreenWidth() * 0.75).toInt()
        if (initData.moduleId == 14 || initData.moduleId == 103) {
            val minWidth = App.context.dpToPx(150f)
            if (minWidthPx < minWidth) {
                minWidthPx = minWidth
                maxWidthPx = (ScreenUtils.getAppScreenWidth() - App.context.dpToPx((80f + 80f)))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        viewBinding.btComplete.setOnClickListener { onSaveClick(it) }
        // The occlusion option and its divider are shown only for modules 9 and 115. Every other
        // module keeps the layout's own visibility for them.
        if (markModel?.moduleId == 9 || markModel?.moduleId == 115) {
            viewBinding.occLine.showView()
            viewBinding.llAlphaOcc.showView()
        }
        viewBinding.vdh.getMarkerViewContainer().showBoundsTemporarily(3000)
        viewBinding.ivBack.setOnClickListener { onCancelClick(it) }
        viewBinding.tvReset.setOnClickListener { onResetScaleClick(it) }
        viewBinding.themeColorReset.setOnClickListener { onResetColorClick(it) }

        // A model already in occlusion mode opens on the transparency tab with the other panels
        // hidden. This matches onRadioGroupChecked, which refuses the size tab in that mode.
        if (markModel?.isOCCModel == true) {
            viewBinding.rgStyle.check(R.id.rb_alpha)
            viewBinding.llAlpha.showView()
            viewBinding.llTextColor.hideView()
            viewBinding.llThemeColor.hideView()
            viewBinding.rlSize.hideView()
        }

        viewBinding.rgStyle.setOnCheckedChangeListener { group, checkedId ->
            onRadioGroupChecked(viewBinding, group, checkedId)
        }

        // Each transparency button writes a MarkConfig mode into the type-15 item in place, then
        // assigns a new copy so the observer refreshes the ticks and the preview. If there is no
        // type-15 item, only the refresh happens.
        viewBinding.llAlphaAll.setDebouncedClickListener {
            markModel?.items?.firstOrNull { it.type == 15 }?.value = MarkConfig.allMode
            liveMarkModel.value = markModel?.copy()
        }

        viewBinding.llAlphaNone.setDebouncedClickListener {
            markModel?.items?.firstOrNull { it.type == 15 }?.value = MarkConfig.noneMode
            liveMarkModel.value = markModel?.copy()
        }
        viewBinding.llAlphaOcc.setDebouncedClickListener {
            markModel?.items?.firstOrNull { it.type == 15 }?.value = MarkConfig.occlusionKey
            // Choosing occlusion also puts scaleX back to 1 in the same copy.
            liveMarkModel.value = markModel?.copy(scaleX = 1f)

        }
        viewBinding.llAlphaHalf.setDebouncedClickListener {
            markModel?.items?.firstOrNull { it.type == 15 }?.value = MarkConfig.halfMode
            liveMarkModel.value = markModel?.copy()
        }


        viewBinding.recyclerThemeColor.adapter = themeColorAdapter
        viewBinding.recyclerThemeColor.layoutManager = LinearLayoutManager(viewBinding.recyclerThemeColor.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerThemeColor2.layoutManager = LinearLayoutManager(viewBinding.recyclerThemeColor2.context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerThemeColor2.adapter = themeColor2Adapter
        // The secondary color row appears only when WaterMarkManager returns a non-empty secondary
        // color for this module.
        if (WaterMarkManager.secondaryColor(markModel?.moduleId).isNullOrEmpty()) {
            viewBinding.recyclerThemeColor2.hideView()
        } else {
            viewBinding.recyclerThemeColor2.showView()
        }
        viewBinding.recyclerTextColor.adapter = textColorAdapter
        viewBinding.recyclerTextColor.layoutManager = LinearLayoutManager(viewBinding.recyclerTextColor.context, LinearLayoutManager.HORIZONTAL, false)

        viewBinding.deleteTextSize.setOnClickListener { onFontSizeDecrease(it) }
        viewBinding.addTextSize.setOnClickListener { onFontSizeIncrease(it) }
        // Both palettes must be filled before the observer is registered below, because the
        // observer writes into getItem(0) of each adapter.
        themeColorAdapter.setList(MarkConfig.markColorPalette)
        themeColor2Adapter.setList(MarkConfig.markColorPalette)
        textColorAdapter.setList(MarkConfig.markColors)

        // Width written is minWidthPx + progress, so the slider spans minWidthPx up to maxWidthPx.
        viewBinding.sbW.max = maxWidthPx - minWidthPx
        viewBinding.sbW.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.vdh.getMarkerViewContainer().showBoundsTemporarily(3000)
                markModel?.let {
                    // Skips the update when progress already equals the stored width, with
                    // defaultWidthPx used when scaleW is null. That is the case when the observer
                    // itself sets sbW.progress from the model. Without this check, each observer
                    // pass would write a new copy and trigger the observer again.
                    if (progress != (it.scaleW ?: it.defaultWidthPx) - minWidthPx) {
                        val newWidth = minWidthPx + progress
                        liveMarkModel.value = markModel?.copy(scaleW = newWidth)
                        viewBinding.wValue.text = "${(minWidthPx + progress)}"

                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}

        })

        viewBinding.sbX.max = 180
        viewBinding.sbX.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewBinding.vdh.getMarkerViewContainer().showBoundsTemporarily(3000)
                markModel?.let {
                    // Converts scaleX back to a percent by truncating toInt. When progress equals
                    // that percent minus startSize, the change came from the observer and is
                    // ignored. Otherwise, for example, progress 30 stores scaleX 0.5 and shows
                    // 50%.
                    val newScale = (it.scaleX * 100).toInt()
                    if (progress != newScale - startSize) {
                        liveMarkModel.value = markModel?.copy(scaleX = (startSize + progress) / 100f)
                        viewBinding.scaleValue.text = "${(startSize + progress)}%"
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // This 0–100 level slider writes into the type-26 item and has no equality guard. The
        // observer's updateFontSizeProgress sets the same progress back, and a SeekBar does not
        // call its listener when the progress is unchanged, so the cycle stops there.
        viewBinding.alphaSb.max = 100
        viewBinding.alphaSb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                markModel?.items?.firstOrNull { it.type == 26 }?.value = progress.toString()
                liveMarkModel.value = markModel?.copy()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // This is the one sync point between the model and the screen. It runs on every assignment
        // to liveMarkModel while this popup's lifecycle is active.
        liveMarkModel.observe(this) {
            viewBinding.sbX.progress = (it.scaleX * 100).toInt() - startSize
            viewBinding.scaleValue.text = "${(it.scaleX * 100).toInt()}%"
            viewBinding.wValue.text = "${(it.scaleW ?: it.defaultWidthPx)}"
            //默认宽度和选择中的宽度都判定为可调
            viewBinding.sbWLl.visibility = if (it.defaultWidthPx > 0) View.VISIBLE else View.INVISIBLE
            // The width label follows the slider row. The row shows only when defaultWidthPx is
            // positive, and INVISIBLE keeps its space in the layout. Progress is set only while
            // the row is visible.
            viewBinding.wValue.visibility = viewBinding.sbWLl.visibility
            if (viewBinding.sbWLl.visibility == View.VISIBLE) {
                viewBinding.sbW.progress = (it.scaleW ?: it.defaultWidthPx) - minWidthPx
            }

            // Tabs follow which item types are present. Type 15 shows the mode list through
            // updateAlphaSelectionState. Only when type 15 is absent does type 26 swap in the
            // level slider and hide the mode list. With neither type, the transparency tab is
            // hidden.
            val items = it.items?.map { it.type } ?: emptyList()
            if (items.contains(15)) {
                viewBinding.rbAlpha.showView()
                updateAlphaSelectionState()
            } else if (items.contains(26)) {
                viewBinding.rbAlpha.showView()
                viewBinding.alphaSbGroup.showView()
                viewBinding.llAlphaNormal.hideView()
                updateFontSizeProgress()
            } else {
                viewBinding.rbAlpha.hideView()
            }
            if (items.contains(16)) {
                viewBinding.rbThemeColor.showView()
            } else {
                viewBinding.rbThemeColor.hideView()
            }
            if (items.contains(17)) {
                viewBinding.rbTextColor.showView()
            } else {
                viewBinding.rbTextColor.hideView()
            }
            if (items.contains(32)) {
                viewBinding.rbTextSize.showView()
            } else {
                viewBinding.rbTextSize.hideView()
            }

            // Mirrors the type-16 color into the first theme entry and marks it selected. value2
            // is mirrored only when it is non-empty, so a null secondary color leaves the second
            // list as it was.
            it.items?.firstOrNull { it.type == 16 }?.let { item ->
                themeColorAdapter.getItem(0).colorValue = item.value as String
                themeColorAdapter.selectedColor = item.value as String
                themeColorAdapter.notifyItemRangeChanged(0, themeColorAdapter.itemCount)
                if (item.value2 != null && item.value2 != "") {
                    themeColor2Adapter.getItem(0).colorValue = item.value2 as String
                    themeColor2Adapter.selectedColor = item.value2 as String
                    themeColor2Adapter.notifyItemRangeChanged(0, themeColor2Adapter.itemCount)
                }
            }
            // Mirrors the type-17 color into the first text color entry in the same way, and
            // mTextColor drives the tick in convert.
            it.items?.firstOrNull { it.type == 17 }?.let { item ->
                textColorAdapter.getItem(0).colorValue = item.value as String
                textColorAdapter.mTextColor = item.value as String
                textColorAdapter.notifyItemRangeChanged(0, textColorAdapter.itemCount)
            }
            it.items?.firstOrNull { it.type == 32 }?.let { item ->
                viewBinding.itemCodeTextSize.text = item.value.toString()
            }
            // The preview is rebuilt last, after every control shows the new state.
            renderWaterMark(it)

        }
    }

    /**
     * Builds the preview from the factory view for style.moduleId, and does nothing for a null
     * style. In occlusion mode, one created view goes into occWaterView and vdh is hidden. In both
     * modes, a separately created view is bound into vdh.
     */
    fun renderWaterMark(style: WaterMarkModel?) {
        style ?: return
        if (style.isOCCModel) {
            viewBinding.occModel.visibility = View.VISIBLE
            viewBinding.vdh.visibility = View.GONE
            val view = WaterMarkFactory.createWaterMarkById(style.moduleId)?.bindView(context, style, viewBinding.vdh)
            viewBinding.occWaterView.removeAllViews()
            viewBinding.occWaterView.addView(view)
        } else {
            viewBinding.occModel.visibility = View.GONE
            viewBinding.vdh.visibility = View.VISIBLE
        }
        viewBinding.vdh.bindMarkView(WaterMarkFactory.createWaterMarkById(style.moduleId)?.bindView(context, style, viewBinding.vdh))
    }

    /**
     * In occlusion mode the size tab is refused. The check goes back to whichever of the
     * transparency, text color or theme color panels is visible, tested in that order, and a toast
     * is shown. That re-check fires this listener again with the restored id, which redraws that
     * panel.
     */
    private fun onRadioGroupChecked(binding: ActivityEditStyleBinding, group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.rb_size && markModel?.isOCCModel == true) {
            if (binding.llAlpha.visibility == View.VISIBLE) {
                binding.rgStyle.check(R.id.rb_alpha)
            } else if (binding.llTextColor.visibility == View.VISIBLE) {
                binding.rgStyle.check(R.id.rb_text_color)
            } else if (binding.llThemeColor.visibility == View.VISIBLE) {
                binding.rgStyle.check(R.id.rb_theme_color)
            }
            ToastUtils.showLong("无遮挡模式不能改变大小")
            return
        }
        // Outside that case, every panel is hidden first so only the chosen tab's panel ends up
        // shown.
        binding.llAlpha.hideView()
        binding.llTextColor.hideView()
        binding.llThemeColor.hideView()
        binding.rlSize.hideView()
        binding.rlTextSize.hideView()

        when (checkedId) {
            R.id.rb_alpha -> {
                binding.llAlpha.showView()
            }

            R.id.rb_size -> {
                binding.rlSize.showView()
            }

            R.id.rb_theme_color -> {
                binding.llThemeColor.showView()
            }

            R.id.rb_text_size -> {
                binding.rlTextSize.showView()
            }

            R.id.rb_text_color -> {
                binding.llTextColor.showView()
            }
        }


    }

    /**
     * Shows the single tick that matches the type-15 mode, and an empty value counts as none. A
     * non-empty value that equals no MarkConfig mode leaves all four ticks hidden.
     */
    private fun updateAlphaSelectionState() {
        val alphaItem = markModel?.items?.firstOrNull { it.type == 15 } ?: return
        val alphaValue = alphaItem.value as String
        viewBinding.ivAlphaNoneSelect.hideView()
        viewBinding.ivAlphaHalfSelect.hideView()
        viewBinding.ivAlphaAllSelect.hideView()
        viewBinding.ivAlphaOccSelect.hideView()
        if (alphaValue.isNotEmpty()) {
            if (alphaValue == MarkConfig.noneMode) {
                viewBinding.ivAlphaNoneSelect.showView()
            } else if (alphaValue == MarkConfig.halfMode) {
                viewBinding.ivAlphaHalfSelect.showView()
            } else if (alphaValue == com.beltetec.mm.watermark.MarkConfig.allMode) {
                viewBinding.ivAlphaAllSelect.showView()
            } else if (alphaValue == MarkConfig.occlusionKey) {
                viewBinding.ivAlphaOccSelect.showView()
            }
        } else {
            viewBinding.ivAlphaNoneSelect.showView()
        }
    }

    /**
     * Reads the type-26 level into alphaSb. A null or non-numeric value falls back to 100.
     */
    private fun updateFontSizeProgress() {
        val alphaItem = markModel?.items?.firstOrNull { it.type == 26 } ?: return
        val progressValue = runCatching { (alphaItem.value as String?)?.toInt() ?: 100 }.getOrDefault(100)
        viewBinding.alphaSb.progress = progressValue
    }

    //点击保存事件
    private fun onSaveClick(view: View) {
        // Reports the event, then hands back the working model as the result. onCancelClick
        // dismisses without a result.
        ReporterUtil.reportEvent("shuiyin.daxiaosave.CK")
        finishWithResult(markModel)
        dismiss()
    }

    //点击取消事件
    private fun onCancelClick(view: View) {
        dismiss()
    }

    //还原默认大小
    private fun onResetScaleClick(view: View) {
        // Sets the scale back to 100% and clears scaleW, so the observer shows and uses
        // defaultWidthPx again.
        liveMarkModel.value = markModel?.copy(scaleX = 1f, scaleW = null)
    }

    //还原默认颜色
    private fun onResetColorClick(view: View) {
        // Does nothing when the module has no primary color. The secondary color may be null and
        // is written to value2 as it is. The second list is reset only when the secondary color is
        // non-null.
        val primaryColor = WaterMarkManager.primaryColor(markModel?.moduleId)
        if (primaryColor.isNullOrEmpty()) return
        val secondaryColor = WaterMarkManager.secondaryColor(markModel?.moduleId)
        markModel?.items?.firstOrNull { it.type == 16 }?.let { item ->
            item.value = primaryColor
            item.value2 = secondaryColor
        }
        if (secondaryColor != null) {
            themeColor2Adapter.getItem(0).colorValue = ""
            themeColor2Adapter.selectedColor = secondaryColor
            themeColor2Adapter.notifyItemRangeChanged(0, themeColor2Adapter.itemCount)
        }
        themeColorAdapter.getItem(0).colorValue = ""
        themeColorAdapter.selectedColor = primaryColor
        themeColorAdapter.notifyItemRangeChanged(0, themeColorAdapter.itemCount)
        liveMarkModel.value = markModel?.copy()
    }

    /**
     * Lowers the type-32 size by one, stopping at 10. A value that toIntValue cannot read counts
     * as 12, so it becomes 11. At the limit, the return inside the inline let leaves the whole
     * method, so no refresh runs. With no type-32 item, the refresh still runs.
     */
    private fun onFontSizeDecrease(view: View) {
        val item = markModel?.items?.firstOrNull { it.type == 32 }
        item?.let {
            val old = it.value.toIntValue() ?: 12
            if (old <= 10) {
                ToastUtils.showLong("字体最小10")
                return
            }
            it.value = (old - 1).toString()
        }
        liveMarkModel.value = markModel?.copy()
    }

    /**
     * Mirrors onFontSizeDecrease with an upper limit of 30, so an unreadable value becomes 13.
     */
    private fun onFontSizeIncrease(view: View) {
        val item = markModel?.items?.firstOrNull { it.type == 32 }
        item?.let {
            val old = it.value.toIntValue() ?: 12
            if (old >= 30) {
                ToastUtils.showLong("字体最大30")
                return
            }
            it.value = (old + 1).toString()
        }
        liveMarkModel.value = markModel?.copy()
    }




    //点击颜色事件
    fun onColorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A custom entry opens a color picker seeded with the current primary color. The callback
        // ignores a null or empty result, and otherwise stores the color in the type-16 item and
        // in that entry. A preset with a null color is ignored. Otherwise its color is stored and
        // entry 0 is cleared, and the observer then writes the stored type-16 color back into
        // entry 0.
        val item = themeColorAdapter.getItem(position)
        if (item.isCustom) {
            val currentColor = markModel?.items?.firstOrNull { it.type == 16 }?.value?.toString()
            PopupHelper.showPopup(EditStyleSelectColorPop(context, currentColor) { color: String? ->
                if (!color.isNullOrEmpty()) {
                    markModel?.items?.firstOrNull { it.type == 16 }?.value = color
                    item.colorValue = color
                    themeColorAdapter.selectedColor = color
                    themeColorAdapter.notifyItemRangeChanged(0, themeColorAdapter.itemCount)
                    liveMarkModel.value = markModel?.copy()
                }
            })
        } else {
            val colorValue = item.colorValue
            if (colorValue != null) {
                markModel?.items?.firstOrNull { it.type == 16 }?.value = colorValue
                themeColorAdapter.getItem(0).colorValue = ""
                themeColorAdapter.selectedColor = colorValue
                themeColorAdapter.notifyItemRangeChanged(0, themeColorAdapter.itemCount)
                liveMarkModel.value = markModel?.copy()
            }
        }
    }

    //副主题颜色点击事件
    fun onColorItemClick2(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Follows the same flow as onColorItemClick, but targets value2 of the type-16 item and
        // the secondary list.
        val item = themeColor2Adapter.getItem(position)
        if (item.isCustom) {
            val currentColor = markModel?.items?.firstOrNull { it.type == 16 }?.value2?.toString()
            PopupHelper.showPopup(EditStyleSelectColorPop(context, currentColor) { color: String? ->
                if (!color.isNullOrEmpty()) {
                    markModel?.items?.firstOrNull { it.type == 16 }?.value2 = color
                    item.colorValue = color
                    themeColor2Adapter.selectedColor = color
                    themeColor2Adapter.notifyItemRangeChanged(0, themeColor2Adapter.itemCount)
                    liveMarkModel.value = markModel?.copy()
                }
            })
        } else {
            val colorValue = item.colorValue
            if (colorValue != null) {
                markModel?.items?.firstOrNull { it.type == 16 }?.value2 = colorValue
                themeColor2Adapter.getItem(0).colorValue = ""
                themeColor2Adapter.selectedColor = colorValue
                themeColor2Adapter.notifyItemRangeChanged(0, themeColor2Adapter.itemCount)
                liveMarkModel.value = markModel?.copy()
            }
        }
    }

    //点击颜色事件
    fun onTextColorItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Follows the same flow for the type-17 text color. A custom pick is written into the
        // clicked entry, looked up by position.
        val item = textColorAdapter.getItem(position)
        if (item.isCustom) {
            val currentColor = markModel?.items?.firstOrNull { it.type == 17 }?.value?.toString()
            PopupHelper.showPopup(EditStyleSelectColorPop(context, currentColor) { color: String? ->
                if (!color.isNullOrEmpty()) {
                    markModel?.items?.firstOrNull { it.type == 17 }?.value = color
                    textColorAdapter.getItem(position).colorValue = color
                    textColorAdapter.mTextColor = color
                    textColorAdapter.notifyItemRangeChanged(0, textColorAdapter.itemCount)
                    liveMarkModel.value = markModel?.copy()
                }
            })
        } else {
            val colorValue = item.colorValue
            if (colorValue != null) {
                markModel?.items?.firstOrNull { it.type == 17 }?.value = colorValue
                textColorAdapter.getItem(0).colorValue = ""
                textColorAdapter.mTextColor = colorValue
                textColorAdapter.notifyItemRangeChanged(0, textColorAdapter.itemCount)
                liveMarkModel.value = markModel?.copy()
            }
        }
    }

    /**
     * Slides the popup in from the right over 300 ms.
     */
    override fun getPopupAnimator(): PopupAnimator {
        return TranslateAnimator(contentView, 300, PopupAnimation.TranslateFromRight)
    }

    /**
     * Lists the text colors. mTextColor holds the selected color string, and convert compares it
     * by exact string equality, so hex strings that differ only in case do not match.
     */
    inner class TextColorAdapter : BaseQuickAdapter<MarkColorModel, TextColorAdapter.TextColorViewHolder>(R.layout.item_edit_style_theme_color) {
        var mTextColor: String = ""

        inner class TextColorViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val binding by lazy { ItemEditStyleThemeColorBinding.bind(itemView) }
        }

        override fun convert(holder: TextColorViewHolder, item: MarkColorModel) {
            val binding = holder.binding
            // A custom entry's color can be empty, for example after a reset, or not parseable.
            // Parsing is therefore wrapped, and on failure the swatch falls back to the custom
            // button background.
            if (item.isCustom) {
                try {
                    binding.colorView.background = ShapeDrawableUtil.createRoundRectDrawable(
                        Color.parseColor(item.colorValue),
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px()
                    )
                } catch (e: Exception) {
                    binding.colorView.setBackgroundResource(R.drawable.common_custom_btn_bg)
                }
            } else {
                // Only the exact string "#FFFFFF" gets a 2dp black outline. Every other preset
                // gets a plain rounded swatch with a 25dp radius.
                if (item.colorValue == "#FFFFFF") {
                    binding.colorView.background = ShapeDrawableUtil.createStrokeRoundDrawable(
                        Color.parseColor(item.colorValue),
                        2.dp2px(),
                        Color.BLACK,
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px()
                    )
                } else {
                    binding.colorView.background = ShapeDrawableUtil.createRoundRectDrawable(
                        Color.parseColor(item.colorValue),
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px(),
                        25f.dp2px()
                    )
                }
            }
            // The selected entry shows a tick icon, light or dark depending on
            // ColorUtils.isLightColor for the swatch color.
            if (mTextColor == item.colorValue) {
                if (ColorUtils.isLightColor(Color.parseColor(item.colorValue))) {
                    binding.ivSelect.setImageResource(R.mipmap.style_select_on_light)
                } else {
                    binding.ivSelect.setImageResource(R.mipmap.style_select_on_dark)
                }
                binding.ivSelect.showView()
            } else {
                binding.ivSelect.hideView()
            }
        }
    }
}
