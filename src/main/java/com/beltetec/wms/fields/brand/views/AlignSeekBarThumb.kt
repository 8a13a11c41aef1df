/*
 * Runnable that positions the alpha value bubble over the seek bar thumb, using the same
 * calculation as AdjustSeekBarThumb.
 */
package com.beltetec.wms.fields.brand.views

import android.view.View
import com.beltetec.mm.App
import com.beltetec.mm.databinding.WmsBrandImageStyleBinding
import com.beltetec.mm.utils.dpToPx

/**
 * 滑杆拇指位置同步任务，把 seekbar 的进度映射到气泡坐标。
 */
internal class AlignSeekBarThumb(
    private val view: View,
    private val binding: WmsBrandImageStyleBinding,
) : Runnable {
    /**
     * 根据当前 progress 和控件宽度计算气泡 translationX。
     */
    override fun run() {
        // The usable width is the bar width minus 42dp; e.g. a 300 px bar where 42dp is 84 px
        // leaves 216 px, so progress 25 puts the bubble at 54.
        binding.alphaProgressValueGroup.translationX =
            (binding.alphaSeek.progress * (binding.alphaSeek.width - App.context.dpToPx(
                42f
            )) / 100).toFloat()
    }
}
