/*
 * Runnable that moves the alpha value bubble along the seek bar to follow the thumb, using the
 * bar's current measured width.
 */
package com.beltetec.wms.fields.brand.views

import android.view.View
import com.beltetec.mm.App
import com.beltetec.mm.databinding.WmsBrandImageStyleBinding
import com.beltetec.mm.utils.dpToPx

/**
 * 让滑杆数值气泡跟随拇指位置移动的任务，只处理可视反馈，不改变品牌参数。
 */
internal class AdjustSeekBarThumb(
    private val view: View,
    private val binding: WmsBrandImageStyleBinding,
) : Runnable {
    /**
     * 根据当前 progress 和滑杆宽度重新摆放气泡位置。
     */
    override fun run() {
        // Treats progress as a 0–100 share of the bar width less 42dp; e.g. progress 50 with 216
        // px of usable width gives an offset of 108.
        binding.alphaProgressValueGroup.translationX =
            (binding.alphaSeek.progress * (binding.alphaSeek.width - App.context.dpToPx(
                42f
            )) / 100).toFloat()
    }
}
