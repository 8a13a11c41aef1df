/*
 * Picks the opacity of clCameraMore from a nullable int and the current layout positions.
 */
package com.beltetec.mm.page

import com.beltetec.mm.databinding.ActivityMainBinding
import kotlin.jvm.internal.Lambda

internal class AlphaUpdateLambda(private val binding: ActivityMainBinding) : Lambda<Unit>(1), (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // Only the value 1 with an overlap dims it, e.g. top 800 above bottom 900 gives 0.5; null,
        // other values or no overlap keep it opaque.
        if (it == null || it != 1 || binding.clCameraMore.top >= binding.previewContainer.bottom) {
            binding.clCameraMore.alpha = 1f
        } else {
            binding.clCameraMore.alpha = 0.5f // 可根据需求调整透明度值
        }
    }
}
