/*
 * Shows a bottom popup for setting a watermark item's color. Each preset swatch writes a fixed
 * string from GlobalData into model.value. The custom swatch opens EditColorPickerPop and stores
 * whatever value it returns. After each change, updateSelection repaints every swatch and onChange
 * tells the caller. The chosen color is held only in model.value and compared as a string with the
 * presets, so the highlight is worked out again from the model each time rather than from which
 * button was tapped.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import com.beltetec.mm.R
import com.beltetec.mm.databinding.PopEditColorBinding
import com.beltetec.mm.pop.base.BaseBottomPopup
import com.beltetec.mm.utils.PopupHelper
import com.beltetec.mm.utils.dp2px
import com.beltetec.mm.utils.setDebouncedClickListener
import com.beltetec.mm.watermark.GlobalData
import com.beltetec.mm.watermark.model.MarkItemModel

/**
 * model is changed in place. onChange runs only after model.value has been set and the swatches
 * repainted, so the caller already sees the new value.
 */
class EditColorPop(var model: MarkItemModel, context: Context, val onChange: () -> Unit) :
    BaseBottomPopup(context) {
    /**
     * Inflated against bottomPopupContainer without attaching it; the base class gets the root
     * through getBindingRoot.
     */
    val binding: PopEditColorBinding by lazy {
        PopEditColorBinding.inflate(
            LayoutInflater.from(context),
            bottomPopupContainer,
            false
        )
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // Paints the starting highlight from the value the model already holds, before any tap.
        updateSelection()
        binding.viewDefault.setDebouncedClickListener {
            model.value = GlobalData.color_default
            updateSelection()
            onChange()
        }
        binding.viewCustom.setDebouncedClickListener {
            // The picker's result is stored unchanged. If it equals none of the preset strings,
            // updateSelection highlights the custom swatch.
            PopupHelper.showPopup(EditColorPickerPop(context) {
                model.value = it
                updateSelection()
                onChange()
            })
        }
        binding.viewBlack.setDebouncedClickListener {
            model.value = GlobalData.color_black
            updateSelection()
            onChange()
        }
        binding.viewWhite.setDebouncedClickListener {
            model.value = GlobalData.color_white
            updateSelection()
            onChange()
        }
        binding.viewRed.setDebouncedClickListener {
            model.value = GlobalData.color_red
            updateSelection()
            onChange()
        }
        binding.viewYellow.setDebouncedClickListener {
            model.value = GlobalData.color_yellow
            updateSelection()
            onChange()
        }
        binding.viewBlue.setDebouncedClickListener {
            model.value = GlobalData.color_blue
            updateSelection()
            onChange()
        }
        binding.viewPurple.setDebouncedClickListener {
            model.value = GlobalData.color_purple
            updateSelection()
            onChange()
        }
    }


    /**
     * Gives a rounded fill of the given color, with a 30dp radius converted to pixels. Preset
     * swatches use it when they are not selected.
     */
    private fun createColorDrawable(color: Int): Drawable {
        return GradientDrawable().apply {
            cornerRadius = 30f.dp2px()
            setColor(color)
        }
    }

    /**
     * Each swatch checks model.value.toString() against its preset string. A selected preset gets
     * its drawable resource, and an unselected one gets a plain fill parsed from the matching
     * _value string. For example, with model.value equal to color_red, viewRed gets
     * common_red_btn_bg, the other five presets get flat fills, and both default and custom get
     * their unselected backgrounds.
     */
    private fun updateSelection() {
        binding.viewDefault.setBackgroundResource(if (model.value.toString() == GlobalData.color_default) R.drawable.common_default_btn_bg_selected else R.drawable.common_default_btn_bg)
        // The custom button is marked selected when the value matches none of the preset colors
        binding.viewCustom.setBackgroundResource(if (model.value.toString() != GlobalData.color_black && model.value.toString() != GlobalData.color_blue && model.value.toString() != GlobalData.color_purple && model.value.toString() != GlobalData.color_default && model.value.toString() != GlobalData.color_white && model.value.toString() != GlobalData.color_red && model.value.toString() != GlobalData.color_yellow) R.drawable.common_custom_btn_bg_select else R.drawable.common_custom_btn_bg)
        if (model.value.toString() == GlobalData.color_black) {
            binding.viewBlack.setBackgroundResource(R.drawable.common_black_btn_bg)
        } else {
            // Color.parseColor throws IllegalArgumentException if the _value string is not a color
            // format it recognizes.
            binding.viewBlack.background = createColorDrawable(Color.parseColor(GlobalData.color_black_value))
        }
        if (model.value.toString() == GlobalData.color_white) {
            binding.viewWhite.setBackgroundResource(R.drawable.common_white_btn_bg)
        } else {
            binding.viewWhite.background = createColorDrawable(Color.parseColor(GlobalData.color_white_value))
        }
        if (model.value.toString() == GlobalData.color_red) {
            binding.viewRed.setBackgroundResource(R.drawable.common_red_btn_bg)
        } else {
            binding.viewRed.background = createColorDrawable(Color.parseColor(GlobalData.color_red_value))
        }
        if (model.value.toString() == GlobalData.color_yellow) {
            binding.viewYellow.setBackgroundResource(R.drawable.common_yellow_btn_bg)
        } else {
            binding.viewYellow.background = createColorDrawable(Color.parseColor(GlobalData.color_yellow_value))
        }
        if (model.value.toString() == GlobalData.color_blue) {
            binding.viewBlue.setBackgroundResource(R.drawable.common_blue_btn_bg)
        } else {
            binding.viewBlue.background = createColorDrawable(Color.parseColor(GlobalData.color_blue_value))
        }
        if (model.value.toString() == GlobalData.color_purple) {
            binding.viewPurple.setBackgroundResource(R.drawable.common_purple_btn_bg)
        } else {
            binding.viewPurple.background = createColorDrawable(Color.parseColor(GlobalData.color_purple_value))
        }
    }

}
