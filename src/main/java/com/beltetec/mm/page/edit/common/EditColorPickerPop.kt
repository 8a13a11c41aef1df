/*
 * A centred popup shows a colour picker that is reset on creation. On confirm, it passes the
 * picked colour as an RGB string from ColorUtils.int2RgbString to onComplete and closes.
 */
package com.beltetec.mm.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.beltetec.mm.databinding.PopEditColorPickerBinding
import com.beltetec.mm.pop.base.BaseCenterPopup

class EditColorPickerPop(
    context: Context,
    val onComplete: (color: String) -> Unit,
) : BaseCenterPopup(context) {
    private val binding by lazy { PopEditColorPickerBinding.inflate(LayoutInflater.from(context), centerPopupContainer, false) }

    override fun onCreate() {
        super.onCreate()
        binding.colorPicker.reset()
        binding.tvConfirm.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    private fun onConfirmClicked(it: View?) {
        LogUtils.dTag(
            "colorPickerView",
            ColorUtils.int2RgbString(binding.colorPicker.getColor()),
        )
        // The colour is read and converted a second time for the result, separately from the debug
        // log, and both reads happen before dismiss.
        val result = ColorUtils.int2RgbString(binding.colorPicker.getColor())
        onComplete(result)
        dismiss()
    }

    override fun getBindingRoot(): View = binding.root
}
